package builders

/** Hilt's generated component builders and entry points: markers on the components. */
interface ActivityComponentBuilder

interface ActivityRetainedComponentBuilder

interface ServiceEntryPoint
