package app.ui.util

import android.os.Handler

/** Runs delayed tasks on its handler; a pending task is cancelled by removing it from there. */
class DelayedRunner(val handler: Handler)

/**
 * A DelayedTask is any Runnable.
 */
typealias DelayedTask = Runnable
