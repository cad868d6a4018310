/*
 * Reads Lottie animatable JSON into keyframe lists, turning each value's numbers into a typed
 * value through a ValueConverter. parseKeyframes finds the "k" entry, and readValue decides
 * between a static value and a list of keyframes. AnimatableValueParser supplies the converters
 * and scales for opacity, floats and points.
 */
package parsing

import android.content.res.Resources
import android.graphics.PointF
import android.util.JsonReader
import android.util.JsonToken
import animatable.AnimatableScale
import animatable.KeyframeAnimation
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.value.Keyframe
import com.google.common.base.Strings
import kotlin.math.roundToInt

// The Lottie parsers that MiscUtils.parseLayer calls, over android.util.JsonReader: Lottie's own
// (KeyframesParser, AnimatableValueParser.parseInteger) are not public.

/** Turns the numbers of one JSON value (a number or an array of numbers) into a value. */
fun interface ValueConverter<T> {
    fun convert(values: List<Double>, scale: Float): T
}

object ParserUtils {

    /** Guava's Strings.lenientFormat. */
    @JvmStatic
    fun formatMessage(template: String?, vararg args: Any?): String = Strings.lenientFormat(template, *args)

    /** Reads an animatable object and returns the keyframes of its "k". */
    @JvmStatic
    fun <T> parseKeyframes(reader: JsonReader, context: LottieComposition, scale: Float, converter: ValueConverter<T>, multiDimensional: Boolean): MutableList<Keyframe<T>> {
        // Stays empty when the object has no "k". If "k" appears twice, the last one wins.
        var keyframes = ArrayList<Keyframe<T>>()
        reader.beginObject()
        while (reader.hasNext()) {
            if (reader.nextName() == "k") keyframes = readValue(reader, context, scale, converter) else reader.skipValue()
        }
        reader.endObject()
        return keyframes
    }

    /** Reads a "k" value: a static value, or keyframes with start frame "t" and start value "s". */
    @JvmStatic
    fun <T> readValue(reader: JsonReader, context: LottieComposition, scale: Float, converter: ValueConverter<T>): ArrayList<Keyframe<T>> {
        val keyframes = ArrayList<Keyframe<T>>()
        // A bare number becomes one static keyframe, e.g. 50 with FLOAT and scale 2 gives 100.
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            keyframes.add(Keyframe(converter.convert(listOf(reader.nextDouble()), scale)))
            return keyframes
        }
        reader.beginArray()
        // An array of numbers is one static value, e.g. [10, 20] with POINT and scale 1 gives
        // PointF(10, 20). An empty array also lands here and hands the converter an empty list.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            val values = ArrayList<Double>()
            while (reader.hasNext()) values.add(reader.nextDouble())
            reader.endArray()
            keyframes.add(Keyframe(converter.convert(values, scale)))
            return keyframes
        }
        while (reader.hasNext()) {
            // A keyframe object without "t" starts at frame 0, and one without "s" keeps a null
            // start value.
            var startFrame = 0f
            var startValue: T? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "t" -> startFrame = reader.nextDouble().toFloat()
                    "s" -> startValue = converter.convert(readNumbers(reader), scale)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            keyframes.add(Keyframe(context, startValue, null, null, startFrame, null))
        }
        reader.endArray()
        // Each keyframe ends where the next one starts.
        for (i in 0 until keyframes.size - 1) {
            // E.g. keyframes at t 0 and t 30 with s 0 and 100 give the first keyframe end frame 30
            // and end value 100. The last keyframe keeps null ends.
            keyframes[i].endValue = keyframes[i + 1].startValue
            keyframes[i].endFrame = keyframes[i + 1].startFrame
        }
        return keyframes
    }

    private fun readNumbers(reader: JsonReader): List<Double> {
        // "s" may be a single number or an array, so both shapes are read into a list.
        if (reader.peek() != JsonToken.BEGIN_ARRAY) return listOf(reader.nextDouble())
        val values = ArrayList<Double>()
        reader.beginArray()
        while (reader.hasNext()) values.add(reader.nextDouble())
        reader.endArray()
        return values
    }
}

/** Lottie's AnimatableValueParser. */
object AnimatableValueParser {

    private val FLOAT = ValueConverter { values, scale -> (values[0] * scale).toFloat() }

    /**
     * Opacity rounds the first number to the nearest Int with scale 1, e.g. 99.6 becomes 100.
     */
    @JvmStatic
    fun parseOpacity(reader: JsonReader, context: LottieComposition): AnimatableScale =
        AnimatableScale(ParserUtils.parseKeyframes(reader, context, 1f, { values, _ -> values[0].roundToInt() }, false), 0)

    /**
     * With isDp the numbers are multiplied by the system display density, e.g. 10 becomes 27.5 at
     * density 2.75.
     */
    @JvmStatic
    fun parseFloatKeyframes(reader: JsonReader, context: LottieComposition, isDp: Boolean): KeyframeAnimation =
        KeyframeAnimation(ParserUtils.parseKeyframes(reader, context, if (isDp) Resources.getSystem().displayMetrics.density else 1f, FLOAT, false))

    /**
     * Needs at least two numbers; both are multiplied by the same scale.
     */
    val POINT = ValueConverter { values, scale -> PointF((values[0] * scale).toFloat(), (values[1] * scale).toFloat()) }
}
