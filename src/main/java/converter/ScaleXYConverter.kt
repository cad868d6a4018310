package converter

import parsing.ValueConverter
import value.Vector2

/** Lottie's ScaleXYParser: [x, y] in percent. */
class ScaleXYConverter : ValueConverter<Vector2> {
    override fun convert(values: List<Double>, scale: Float): Vector2 =
        Vector2((values[0] / 100.0 * scale).toFloat(), (values.getOrElse(1) { values[0] } / 100.0 * scale).toFloat())

    companion object {
        @JvmField
        val CONVERTER = ScaleXYConverter()
    }
}
