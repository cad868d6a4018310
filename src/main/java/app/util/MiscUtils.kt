/*
 * Gathers independent top-level helpers, exposed to Java as MiscUtils. They cover unsigned and
 * range-checked number conversion, ARGB blending in linear light, an operator-precedence folder
 * that turns a flat token list into an expression tree, and a Lottie transform reader that drops
 * default-valued properties. They also cover crash-report key building, signing-certificate
 * hashing, and small collection and Result accessors. The functions keep no mutable state of their
 * own; ReportContext supplies the app data that addUniqueKey reads. interpolateArgb relies on
 * srgbToLinear and linearToSrgb, and asReadOnlyList and toIntArray both work with IntArrayView.
 */
@file:JvmName("MiscUtils")

package app.util

import android.graphics.PointF
import android.util.JsonReader
import android.util.JsonToken
import animatable.AnimatableScale
import animatable.KeyframeAnimation
import animatable.Layer
import animatable.ShapeAnimation
import animatable.StaticShapeAnimation
import compose.LerpHelper
import com.airbnb.lottie.LottieComposition
import converter.ScaleXYConverter
import crash.CrashPayload
import crashreport.CrashRecord
import expression.BinaryExpression
import expression.ExpressionNode
import expression.TernaryExpression
import expression.AdditionExpression
import org.json.JSONException
import parsing.ParserUtils
import primitives.DigitTable
import primitives.IntArrayView
import parsing.AnimatableValueParser
import report.ReportContext
import report.ReportInfo
import result.ApiError
import result.ErrorState
import result.Result
import result.SuccessState
import shape.AnimatableShape
import ast.TokenNode
import tokentypes.OperatorType
import tokentypes.ParenType
import transform.TransformParser
import com.airbnb.lottie.value.Keyframe
import com.airbnb.lottie.value.ScaleXY
import java.util.AbstractList
import java.util.Arrays
import java.util.Deque
import java.util.LinkedHashMap
import java.util.LinkedList

/**
 * Start index that asReadOnlyList passes to IntArrayView, so the view covers the whole vararg
 * array.
 */
const val ZERO_INDEX: Int = 0

const val ZERO_OFFSET: Int = 0

/**
 * Formats y in radix x as if its 64 bits were unsigned; non-negative values go straight to
 * Long.toString.
 */
fun unsignedLongToString(x: Int, y: Long): String {
    if (y >= 0L) {
        return y.toString(x)
    } else {
        // Halve first so the division works on the unsigned value.
        val i = (y ushr 1) / x.toLong() shl 1
        // The wrapping subtraction still gives the true unsigned remainder, which lies in [0, 2x)
        // because the quotient estimate is at most one too small. Example with x = 10 and y = -1
        // (unsigned 18446744073709551615): i = 1844674407370955160 and j = 15.
        val j = y - i * x.toLong()
        // When j >= x the quotient is bumped by one and x is taken off j, leaving a single digit;
        // the example becomes "1844674407370955161" followed by "5".
        val yy = if (j >= x.toLong()) {
            (i + 1L).toString(x) + (j - x.toLong()).toString(x)
        } else {
            i.toString(x) + j.toString(x)
        }
        return yy
    }
}

/**
 * A transform takes priority. Otherwise CharSequence and null go through append(CharSequence?),
 * which writes "null" for null, a Char is appended as a character, and anything else is appended
 * via toString.
 */
fun StringBuilder.appendTo(element: Any?, transform: ((Any?) -> CharSequence)?) {
    if (transform != null) {
        append(transform(element))
    } else if (element == null || element is CharSequence) {
        append(element as CharSequence?)
    } else if (element is Char) {
        append(element.toChar())
    } else {
        append(element.toString())
    }
}

/**
 * Encodes a linear-light channel in 0..1 with the sRGB curve: linear at or below 0.0031308,
 * otherwise the power curve inverse to srgbToLinear.
 */
fun linearToSrgb(x: Float): Float {
    if (x <= 0.0031308f) {
        return x * 12.92f
    } else {
        return (Math.pow(x.toDouble(), 0.4166666567325592) * 1.055f - 0.055f).toFloat()
    }
}

/**
 * Decodes an sRGB channel in 0..1 to linear light; inputs at or below 0.04045 use the linear
 * segment.
 */
fun srgbToLinear(x: Float): Float {
    if (x <= 0.04045f) {
        return x / 12.92f
    } else {
        return Math.pow(((x + 0.055f) / 1.055f).toDouble(), 2.4f.toDouble()).toFloat()
    }
}

/**
 * Blends two packed ARGB colours by fraction; identical colours return at once and skip all
 * conversions.
 */
fun interpolateArgb(fraction: Float, startColor: Int, endColor: Int): Int {
    if (startColor == endColor) {
        return startColor
    }
    // Colour channels are interpolated in linear space, alpha as is.
    val oldAlpha = (startColor shr 24 and 255) / 255f
    val oldR = srgbToLinear((startColor shr 16 and 255) / 255f)
    val oldG = srgbToLinear((startColor shr 8 and 255) / 255f)
    val oldB = srgbToLinear((startColor and 255) / 255f)
    val newR = srgbToLinear((endColor shr 16 and 255) / 255f)
    val newG = srgbToLinear((endColor shr 8 and 255) / 255f)
    val newB = srgbToLinear((endColor and 255) / 255f)
    // Each pair is handed to LerpHelper.lerp as end, start, fraction, start; the blended colour
    // channels are re-encoded and scaled back to 0..255 below.
    val alpha = LerpHelper.lerp((endColor shr 24 and 255) / 255f, oldAlpha, fraction, oldAlpha)
    val red = LerpHelper.lerp(newR, oldR, fraction, oldR)
    val green = LerpHelper.lerp(newG, oldG, fraction, oldG)
    val blue = LerpHelper.lerp(newB, oldB, fraction, oldB)
    val redOut = linearToSrgb(red) * 255f
    val greenOut = linearToSrgb(green) * 255f
    val blueOut = linearToSrgb(blue) * 255f
    // Rounded channels are packed from the high byte down as alpha, red, green, blue; the OR
    // relies on each rounded value staying within 0..255.
    return Math.round(alpha * 255f) shl 24 or
           (Math.round(redOut) shl 16) or
           (Math.round(greenOut) shl 8) or
           Math.round(blueOut)
}

/**
 * Returns i unchanged when x is false or f is zero, the latter avoiding a division by zero.
 * Otherwise i is taken relative to 512 and wrapped into [0, f) for a positive f. For f = 10: i =
 * 530 gives 8, i = 500 gives 12 % 10 = 2 and then 10 - 2 = 8, and i = 502 gives 0.
 */
fun wrapModulo(x: Boolean, i: Int, f: Int): Int {
    if (f == 0 || !x) {
        return i
    }
    val value = Math.abs(i - 512)
    val result = value % f
    // abs then % yields only a magnitude, so a negative offset with a non-zero remainder is
    // mirrored to f - result.
    if (i - 512 < 0 && result != 0) {
        return f - result
    }
    return result
}

/**
 * Turns a parenthesis-free infix token list into one tree; a ParenType token throws with arg up to
 * endIndex as message. Within a level, operators fold left to right, so a - b - c becomes (a - b)
 * - c; then ?: triples fold, and exactly one node must remain.
 */
fun buildExpressionTree(
    outTokens: AbstractList<TokenNode>,
    arg: String,
    endIndex: Int
): TokenNode {
    if (outTokens.any { it.type is ParenType }) {
        throw IllegalArgumentException(arg.substring(0, endIndex))
    }
    var queue: Deque<TokenNode> = LinkedList(outTokens)
    // Binary operators are folded from the highest precedence level down to the lowest.
    for (level in 5 downTo 1) {
        // When the last queued token is an operator of this level, it and the operand before it
        // are popped and joined with the current token as right operand. Operators of other levels
        // pass through, and precedences outside 1..5 are never folded here.
        val newQueue = LinkedList<TokenNode>()
        queue.forEach { obj ->
            if (newQueue.isEmpty() || newQueue.peekLast().type !is OperatorType || (newQueue.peekLast().type as OperatorType).precedence != level) {
                newQueue.addLast(obj)
                return@forEach
            }
            val operator = newQueue.pollLast()
            val left = newQueue.pollLast()
            // Two adjacent operators, such as a + * b, would leave an operator as an operand and
            // are rejected.
            if (left.type is OperatorType || obj.type is OperatorType) {
                throw IllegalArgumentException(arg.substring(0, endIndex))
            }
            // Each operator type gets its own node; the second constructor argument is passed
            // through as given, and a type without a case throws.
            val expr: ExpressionNode = when (operator.type as OperatorType) {
                OperatorType.MINUS -> BinaryExpression(OperatorType.MINUS, 1)
                OperatorType.PLUS -> AdditionExpression(OperatorType.PLUS)
                OperatorType.DIVISION -> BinaryExpression(OperatorType.DIVISION, 0)
                OperatorType.MULTI -> BinaryExpression(OperatorType.MULTI, 7)
                OperatorType.MOD -> BinaryExpression(OperatorType.MOD, 6)
                OperatorType.EQ -> BinaryExpression(OperatorType.EQ, 3)
                OperatorType.NOT_EQ -> BinaryExpression(OperatorType.NOT_EQ, 2)
                OperatorType.GT -> BinaryExpression(OperatorType.GT, 9)
                OperatorType.LT -> BinaryExpression(OperatorType.LT, 8)
                OperatorType.GT_EQ -> BinaryExpression(OperatorType.GT_EQ, 11)
                OperatorType.LT_EQ -> BinaryExpression(OperatorType.LT_EQ, 4)
                OperatorType.DOUBLE_AMP -> BinaryExpression(OperatorType.DOUBLE_AMP, 5)
                OperatorType.DOUBLE_BAR -> BinaryExpression(OperatorType.DOUBLE_BAR, 10)
                else -> throw UnsupportedOperationException(operator.type.toString())
            }
            expr.left = left
            expr.right = obj
            newQueue.addLast(expr)
        }
        queue = newQueue
    }
    val resultQueue = LinkedList<TokenNode>()
    // A ternary folds when the token after a COLON arrives; the queue must end in condition,
    // QUESTION, then-value, COLON. For a ? b : c, the colon and b are popped, the QUESTION is
    // checked and a is popped, and one TernaryExpression replaces all five tokens.
    queue.forEach { obj ->
        if (resultQueue.isEmpty() || resultQueue.peekLast().type != OperatorType.COLON) {
            resultQueue.addLast(obj)
            return@forEach
        }
        resultQueue.pollLast()
        val thenValue = resultQueue.pollLast()
        if (resultQueue.pollLast().type != OperatorType.QUESTION) {
            throw IllegalStateException()
        }
        val condition = resultQueue.pollLast()
        val ternary = TernaryExpression()
        ternary.condition = condition
        ternary.thenValue = thenValue
        ternary.elseValue = obj
        resultQueue.addLast(ternary)
    }
    // Leftovers such as a dangling operator or an unmatched QUESTION leave more than one node and
    // raise IllegalStateException.
    if (resultQueue.size == 1) {
        return resultQueue.first
    }
    throw IllegalStateException()
}

/**
 * Reads transform keys into a Layer and skips unknown keys. If the reader is not at an object
 * start, it must already be inside one. The object is closed only when it was opened here.
 */
fun parseLayer(reader: JsonReader, composition: LottieComposition): Layer {
    val isNested = reader.peek() == JsonToken.BEGIN_OBJECT
    if (isNested) {
        reader.beginObject()
    }
    var rotation: KeyframeAnimation? = null
    var skew: KeyframeAnimation? = null
    var skewAngle: KeyframeAnimation? = null
    var anchorPoint: AnimatableShape? = null
    var position: ShapeAnimation? = null
    var scale: AnimatableScale? = null
    var opacity: AnimatableScale? = null
    var startOpacity: KeyframeAnimation? = null
    var endOpacity: KeyframeAnimation? = null
    while (reader.hasNext()) {
        when (val name = reader.nextName()) {
            "a" -> {
                reader.beginObject()
                while (reader.hasNext()) {
                    if (reader.nextName() == "k") {
                        anchorPoint = TransformParser.parsePoint(reader, composition)
                    } else {
                        reader.skipValue()
                    }
                }
                reader.endObject()
            }
            "o" -> opacity = AnimatableValueParser.parseOpacity(reader, composition)
            "p" -> position = TransformParser.parsePosition(reader, composition)
            "r", "rz" -> {
                // A 3D rotation only adds a warning and is then parsed exactly like r; a later key
                // overwrites an earlier one.
                if (name == "rz") {
                    composition.addWarning("Lottie doesn't support 3D layers.")
                }
                val parsedRotation = AnimatableValueParser.parseFloatKeyframes(reader, composition, false)
                rotation = parsedRotation
                val keyframes = parsedRotation.keyframes
                // The first rotation keyframe always needs a start value.
                if (keyframes.isEmpty()) {
                    // Mutates the parsed list in place, so it must be mutable. An empty list gains
                    // a zero keyframe ending at the composition's end frame, and a first keyframe
                    // without a start value is replaced by one.
                    keyframes.add(Keyframe(composition, 0.0f, 0.0f, null, 0.0f, composition.endFrame))
                } else if (keyframes[0].startValue == null) {
                    keyframes[0] = Keyframe(composition, 0.0f, 0.0f, null, 0.0f, composition.endFrame)
                }
            }
            "s" -> {
                // Scale keyframes are turned into ScaleXY values through ScaleXYConverter before
                // being wrapped.
                val parsedScale = ParserUtils.parseKeyframes(reader, composition, 1.0f, ScaleXYConverter.CONVERTER, false)
                scale = AnimatableScale(parsedScale, 3)
            }
            "eo" -> endOpacity = AnimatableValueParser.parseFloatKeyframes(reader, composition, false)
            "sa" -> skewAngle = AnimatableValueParser.parseFloatKeyframes(reader, composition, false)
            "sk" -> skew = AnimatableValueParser.parseFloatKeyframes(reader, composition, false)
            "so" -> startOpacity = AnimatableValueParser.parseFloatKeyframes(reader, composition, false)
            else -> reader.skipValue()
        }
    }
    if (isNested) {
        reader.endObject()
    }
    // Values that only hold their default are dropped.
    val adjustedAnchor = if (anchorPoint != null && (!anchorPoint.isAnimated() || !(anchorPoint.keyframes[0].startValue as PointF).equals(0f, 0f))) {
        anchorPoint
    } else {
        null
    }
    // Position is dropped when absent, or when it is an animated, non-static animation starting at
    // (0, 0); any StaticShapeAnimation is kept.
    val adjustedPosition = if (position == null || position !is StaticShapeAnimation && position.isAnimated() && (position.getKeyframes()[0].startValue as PointF).equals(0f, 0f)) {
        null
    } else {
        position
    }
    // Rotation, skew and skew angle use the anchor's rule with 0 as default: static values are
    // kept, and animated ones only if their first start value is non-zero.
    val adjustedRotation = if (rotation != null && (!rotation.isAnimated() || (rotation.keyframes[0].startValue as Float) != 0.0f)) {
        rotation
    } else {
        null
    }
    // Scale is the reverse case: a static scale is kept even at (1, 1), and an animated one is
    // dropped only when it starts at exactly 1 on both axes.
    val adjustedScale = if (scale != null && scale.isAnimated()) {
        val vec = (scale.keyframes[0].startValue as ScaleXY)
        if (vec.scaleX == 1.0f && vec.scaleY == 1.0f) null else scale
    } else {
        scale
    }
    val adjustedSkew = if (skew != null && (!skew.isAnimated() || (skew.keyframes[0].startValue as Float) != 0.0f)) {
        skew
    } else {
        null
    }
    val adjustedSkewAngle = if (skewAngle != null && (!skewAngle.isAnimated() || (skewAngle.keyframes[0].startValue as Float) != 0.0f)) {
        skewAngle
    } else {
        null
    }
    // Opacity, start opacity and end opacity pass through unchanged and stay null when absent.
    return Layer(adjustedAnchor, adjustedPosition, adjustedScale, adjustedRotation, opacity, startOpacity, endOpacity, adjustedSkew, adjustedSkewAngle)
}

/**
 * Writes unique_key as android_<aid>_<version>_<crashTime>_<packageName> into customData's JSON;
 * aid "12", version "3.1", crash_time 5000 and package "a.b" give android_12_3.1_5000_a.b. It does
 * nothing when crashInfo has no JSON or any part is missing.
 */
fun addUniqueKey(crashInfo: CrashRecord, customData: CrashPayload, innerCrashInfo: ReportInfo) {
    val json = crashInfo.json ?: return
    val crashTime = json.optLong("crash_time")
    val appHelper = ReportContext.appHelper
    val appVersion = appHelper?.getAppVersionInfo()
    // aid counts only when it is a String holding a positive integer; a non-numeric string, like
    // any non-String value, leaves aid at 0, which blocks the key.
    val aidObj = appVersion?.get("aid")
    var aid = 0
    if (!android.text.TextUtils.isEmpty(aidObj?.toString())) {
        try {
            if (aidObj is String) {
                aid = aidObj.toInt()
            }
        } catch (e: NumberFormatException) {
        }
    }
    val appVersionName = ReportContext.getInfo().version
    // optLong gives 0 for a missing crash_time, which fails the positive check; the version must
    // be non-empty and not "0".
    if (crashTime > 0L && aid > 0 && !android.text.TextUtils.isEmpty(appVersionName) && appVersionName != "0") {
        val packageName = innerCrashInfo.packageName
        if (!android.text.TextUtils.isEmpty(packageName)) {
            try {
                val str = "android_${aid}_${appVersionName}_${crashTime}_${packageName}"
                val crashJson = customData.json
                // The key goes into customData rather than crashInfo; a null JSON there skips the
                // write.
                crashJson?.put("unique_key", str)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Numbers are compared after toFloat, so 0, 0.0 and -0.0 are false while NaN is true; any other
 * non-null value is true.
 */
fun isTruthy(x: Any?): Boolean = when (x) {
    null -> false
    is Boolean -> x
    is Number -> x.toFloat() != 0f
    else -> true
}

/**
 * An empty call returns the shared empty list; otherwise IntArrayView gets the vararg array with
 * range 0 until size.
 */
fun asReadOnlyList(vararg values: Int): List<Int> {
    return if (values.size == 0) java.util.Collections.emptyList() else IntArrayView(values, ZERO_INDEX, values.size)
}

/**
 * Narrows to Int and throws when the round trip changes the value: 2147483648L becomes
 * -2147483648, which differs, so it throws.
 */
fun toIntChecked(x: Long): Int {
    val value = x.toInt()
    if (value.toLong() != x) {
        throw IllegalArgumentException(ParserUtils.formatMessage("Out of range: %s", x))
    }
    return value
}

/**
 * Raises currentValue to at least minValue and caps it at 1073741823, so clampToMax(5, 10) gives
 * 10. A minValue above the cap would leave an empty range, so that case throws first.
 */
fun clampToMax(currentValue: Int, minValue: Int): Int {
    if (minValue > 1073741823) {
        val msg = ParserUtils.formatMessage("min (%s) must be less than or equal to max (%s)", minValue, 1073741823)
        throw IllegalArgumentException(msg)
    }
    return Math.min(Math.max(currentValue, minValue), 1073741823)
}

/**
 * Checks identity first, then Kotlin ==, which treats two nulls as equal and one null as unequal
 * without calling equals.
 */
fun objectsEqual(obj: Any?, other: Any?): Boolean {
    return obj === other || obj == other
}

/**
 * Walks the baseContext chain until an Application appears. A chain that ends in a non-wrapper or
 * a null base throws, naming the original context.
 */
fun findApplication(context: android.content.Context): android.app.Application {
    if (context is android.app.Application) {
        return context
    }
    var currentContext = context
    while (currentContext is android.content.ContextWrapper) {
        val baseContext = currentContext.baseContext
        if (baseContext is android.app.Application) {
            return baseContext
        }
        currentContext = baseContext
    }
    throw IllegalStateException(StringBuilder().append("Could not find an Application in the given context: ").append(context).toString())
}

/**
 * Returns null for any non-success state and also for a success holding null; hasValue tells these
 * two apart.
 */
fun Result<*>.getSuccessValue(): Any? {
    return (this as? SuccessState<*>)?.value
}

/**
 * Returns null unless the result is an ErrorState.
 */
fun Result<*>.getFailureValue(): ApiError? {
    return (this as? ErrorState)?.error
}

/**
 * Hashes only the first signer's certificate bytes with SHA-256 and renders them as upper-case hex
 * pairs joined by colons, so bytes 0x0A, 0xFF give "0A:FF". The flags and signer source switch at
 * API 28. No signers, an empty array or any exception yield null, and the exception is printed.
 */
fun getSigningCertSha256(packageManager: android.content.pm.PackageManager, packageName: String): String? {
    try {
        val packageInfo = if (android.os.Build.VERSION.SDK_INT >= 28) {
            packageManager.getPackageInfo(packageName, 0x8000000)
        } else {
            packageManager.getPackageInfo(packageName, 0x40)
        }
        val signatures = if (android.os.Build.VERSION.SDK_INT >= 28) {
            packageInfo.signingInfo?.apkContentsSigners
        } else {
            packageInfo?.signatures
        }
        if (signatures != null) {
            val iterator = signatures.iterator()
            if (iterator.hasNext()) {
                val signature = iterator.next()
                val digest = java.security.MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
                return digest.joinToString(":") { "%02X".format(it) }
            }
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    return null
}

/**
 * Joins entries as key=value with & in sorted key order and skips entries whose key or value is
 * empty; nothing is encoded. For {b=2, a=1, c=} the result is "a=1&b=2".
 */
fun buildQueryString(params: HashMap<String, String>): String {
    val builder = StringBuilder()
    var count = 0
    val keys = params.keys.toMutableList()
    keys.sort()
    for (key in keys) {
        val value = params[key]
        val setOfParams = listOf(key, value)
        var isValid = true
        for (param in setOfParams) {
            if (param == null || param.isEmpty()) {
                isValid = false
                break
            }
        }
        if (!isValid) continue
        // count tracks written pairs, so skipped entries never cause a leading or doubled
        // separator.
        if (count != 0) builder.append("&")
        builder.append(key)
        builder.append("=")
        builder.append(value)
        count++
    }
    return builder.toString()
}

/**
 * Scans [startIndex, endIndex) and returns the first matching index, or -1 when there is none.
 */
fun indexOfInRange(array: IntArray, element: Int, startIndex: Int, endIndex: Int): Int {
    for (i in startIndex until endIndex) {
        if (array[i] == element) {
            return i
        }
    }
    return -1
}

/**
 * True only for a SuccessState whose value is non-null.
 */
fun Result<*>.hasValue(): Boolean {
    return this is SuccessState<*> && this.value != null
}

/**
 * An IntArrayView yields a copy of its start-until-end range. Any other collection must hold only
 * non-null Numbers, each converted with toInt (2.9 becomes 2), or a cast fails.
 */
fun Collection<*>.toIntArray(): IntArray {
    return if (this is IntArrayView) {
        Arrays.copyOfRange(array, start, end)
    } else {
        @Suppress("UNCHECKED_CAST")
        val objArray = (this as Collection<Any?>).toTypedArray()
        IntArray(objArray.size) { index ->
            (objArray[index] as Number).toInt()
        }
    }
}

/**
 * Sizes 0 and 1 use compact empty and singleton lists; larger lists are copied first, so later
 * changes to the source do not show through.
 */
fun <T> unmodifiableCopy(list: ArrayList<T>): List<T> {
    return when (list.size) {
        0 -> emptyList()
        1 -> java.util.Collections.singletonList(list.first())
        else -> java.util.Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Uses the same scheme as unmodifiableCopy; the LinkedHashMap copy keeps the source's iteration
 * order.
 */
fun <K, V> unmodifiableMapCopy(map: Map<K, V>): Map<K, V> {
    return when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            java.util.Collections.singletonMap(entry.key, entry.value)
        }
        else -> java.util.Collections.unmodifiableMap(LinkedHashMap(map))
    }
}

/**
 * Accepts an optional leading '-' followed only by characters below 0x80 that DigitTable maps to
 * 0..9. It returns null for empty input, a lone sign, any other character, or a value outside Int.
 */
fun parseIntOrNull(str: String): Int? {
    // Digits are accumulated as a negative number so that Long.MIN_VALUE fits.
    val longValue: Long? = run parse@{
        if (str.isEmpty()) {
            return@parse null
        }
        val start = if (str[0] == '-') 1 else 0
        if (start == str.length) {
            return@parse null
        }
        var index = start + 1
        val firstChar = str[start]
        val firstDigit = if (firstChar < '\u0080') DigitTable.table[firstChar.code].toInt() else -1
        if (firstDigit < 0 || firstDigit >= 10) {
            return@parse null
        }
        // "-12" gives -1, then -1 * 10 - 2 = -12, which is kept as is because of the sign.
        var accumulator = -firstDigit.toLong()
        // Before multiplying, accumulator < limit means *10 would overflow. After multiplying,
        // accumulator < digit + MIN_VALUE means subtracting the digit would pass MIN_VALUE.
        val limit = Long.MIN_VALUE / 10
        while (index < str.length) {
            val ch = str[index]
            val digit = if (ch < '\u0080') DigitTable.table[ch.code].toInt() else -1
            if (digit < 0 || digit >= 10 || accumulator < limit) {
                return@parse null
            }
            accumulator *= 10
            if (accumulator < digit + Long.MIN_VALUE) {
                return@parse null
            }
            accumulator -= digit
            index++
        }
        if (start != 0) {
            accumulator
        } else if (accumulator == Long.MIN_VALUE) {
            null
        } else {
            -accumulator
        }
    }
    // Narrows by round trip, so "3000000000" parses as a Long but then gives null.
    return if (longValue != null && longValue == longValue.toInt().toLong()) {
        longValue.toInt()
    } else {
        null
    }
}

/**
 * Converts the 64 bits as an unsigned value: the top 53 bits are scaled by 2048 and the low 11
 * bits added back, so -1L gives about 1.8446744073709552E19 rather than -1.0.
 */
fun longToUnitDouble(longValue: Long): Double {
    return (longValue ushr 11).toDouble() * 2048 + (longValue and 0x7ffL)
}
