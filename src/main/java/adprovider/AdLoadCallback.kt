package adprovider

/** Called when an ad's load or show is through. */
fun interface AdLoadCallback : () -> Unit
