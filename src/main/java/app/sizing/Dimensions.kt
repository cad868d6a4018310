package app.sizing

import coil.size.Dimension
import coil.size.Scale
import coil.size.pxOrElse

/** Coil's `Dimension.toPx` (internal in Coil): an undefined side is the smallest or largest size, by [Scale]. */
object Dimensions {

    /**
     * A defined pixel value passes through unchanged; only an undefined side takes these bounds.
     */
    fun toPx(dimension: Dimension, scale: Scale): Int = dimension.pxOrElse {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
