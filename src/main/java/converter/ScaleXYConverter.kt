/*
 * Turns a Lottie scale value list into a ScaleXY.
 */
package converter

import parsing.ValueConverter
import com.airbnb.lottie.value.ScaleXY

/** Lottie's ScaleXYParser: [x, y] in percent. */
class ScaleXYConverter : ValueConverter<ScaleXY> {
    /**
     * A single value sets both axes: [50] at scale 2 gives ScaleXY(1.0, 1.0).
     */
    override fun convert(values: List<Double>, scale: Float): ScaleXY =
        ScaleXY((values[0] / 100.0 * scale).toFloat(), (values.getOrElse(1) { values[0] } / 100.0 * scale).toFloat())

    companion object {
        @JvmField
        val CONVERTER = ScaleXYConverter()
    }
}
