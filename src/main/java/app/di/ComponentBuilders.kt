package app.di

/** Hilt's generated view builders and view-model entry point: markers on the components. */
interface ViewComponentBuilder

interface ViewWithFragmentBuilder

/**
 * Declares no members and serves only as a type marker.
 */
interface ViewModelEntryPoint
