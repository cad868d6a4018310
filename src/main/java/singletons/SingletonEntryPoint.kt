package singletons

/** Hilt's generated application entry point: a marker on the activity component. */
interface SingletonEntryPoint
