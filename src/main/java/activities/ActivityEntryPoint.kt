package activities

/** Hilt's generated activity entry point: a marker on the activity component. */
interface ActivityEntryPoint
