package app.di

/** Hilt's generated activity component contract and module marker. */
interface AppComponentContract

/**
 * Declares no members and serves only as a type marker.
 */
interface ModuleMarker
