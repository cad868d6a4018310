package compose.calls

import androidx.compose.ui.text.style.TextOverflow as Overflow

/** Compose's `TextOverflow.Ellipsis` as Java calls it (`getEllipsis-gIe3tQ8`): an index into [overflows]. */
class TextOverflow private constructor() {
    companion object {
        /**
         * Positions are the indices Java passes: ellipsis returns 1, so Ellipsis must stay second.
         */
        internal val overflows = arrayOf(Overflow.Clip, Overflow.Ellipsis)

        @get:JvmName("getEllipsis_gIe3tQ8")
        val ellipsis: Int get() = 1
    }
}
