package restore

/** The restore screen's state: true once a purchase code restored the membership. */
class RestoreState(val isRestored: Boolean)
