package app.util.lock

/** The owner a lock was taken with. */
class LockToken(val token: Any?)
