package app.util.lock

/** The coroutine mutex whose holder releases it with its owner token. */
typealias OwnedLock = kotlinx.coroutines.sync.Mutex

/** The owner a lock was taken with. */
class LockToken(val token: Any?)
