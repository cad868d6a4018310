/*
 * Reads Lottie position JSON into animations. parsePoint reads a "k" value as point keyframes
 * scaled by the system display density. parsePosition walks one JSON object, reading "k" that way
 * and reading "x" and "y" separately as float keyframes while skipping any other key. The reader
 * must start at the object's opening brace, and it is left just after the closing brace.
 */
package transform

import android.content.res.Resources
import android.graphics.PointF
import android.util.JsonReader
import animatable.KeyframeAnimation
import animatable.ShapeAnimation
import animatable.StaticShapeAnimation
import com.airbnb.lottie.LottieComposition
import parsing.AnimatableValueParser
import parsing.ParserUtils
import shape.AnimatableShape

/** Lottie's AnimatablePathValueParser. */
object TransformParser {

    /** A "k" value of points. */
    @JvmStatic
    fun parsePoint(reader: JsonReader, context: LottieComposition): AnimatableShape =
        AnimatableShape(ParserUtils.readValue(reader, context, Resources.getSystem().displayMetrics.density, AnimatableValueParser.POINT))

    /** A position object: one path "k", or "x" and "y" animated apart. */
    @JvmStatic
    fun parsePosition(reader: JsonReader, context: LottieComposition): ShapeAnimation {
        // Each branch assigns, so a repeated key overwrites the value read earlier.
        var path: AnimatableShape? = null
        var x: KeyframeAnimation? = null
        var y: KeyframeAnimation? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "k" -> path = parsePoint(reader, context)
                "x" -> x = AnimatableValueParser.parseFloatKeyframes(reader, context, true)
                "y" -> y = AnimatableValueParser.parseFloatKeyframes(reader, context, true)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // A "k" entry takes precedence over "x" and "y". Without "k", both "x" and "y" must have
        // appeared, or the !! throws a NullPointerException.
        return path ?: StaticShapeAnimation(x!!, y!!)
    }
}
