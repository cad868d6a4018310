package fragments

/** Hilt's generated fragment component builder and entry point: markers on the components. */
interface FragmentComponentBuilder

/**
 * An empty marker, like FragmentComponentBuilder; it declares no members.
 */
interface FragmentEntryPoint
