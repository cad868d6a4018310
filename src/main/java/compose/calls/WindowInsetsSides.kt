package compose.calls

import androidx.compose.foundation.layout.WindowInsetsSides as Sides

/** Compose's `WindowInsetsSides.Start` as Java calls it (`getStart-JoeWqyM`): an index into [sides]. */
class WindowInsetsSides private constructor() {
    companion object {
        /**
         * start returns 0, so Start must stay first.
         */
        internal val sides = arrayOf(Sides.Start)

        @get:JvmName("getStart_JoeWqyM")
        val start: Int get() = 0
    }
}
