/*
 * Collects helpers that share no mutable state: locale language lookups, low-level coroutine start
 * and interception helpers, a channel factory keyed on capacity and overflow policy, string
 * parsers that fall back to a default, a name for the active network, HTTP header checks,
 * polymorphic serializer lookups, and formatters for durations, bit rates and file sizes. Some
 * build on others. headersOf trims its strings and runs validateHeaderName and validateHeaderValue
 * on each pair. formatSignedDuration formats the absolute value through formatDuration, and
 * getMantissaBits first checks isNormalValue. rememberPermissionState relies on findActivity, and
 * createDefaultBuffer starts a ListBuilder that markCompleted finishes.
 */
@file:JvmName("CommonUtilsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_RECEIVER_TYPE")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionLifecycleCheckerEffect
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.collections.builders.ListBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.math.abs
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered
import mapping.NetworkTypeMappings
import network.NetworkTypeResolver
import okhttp3.Headers
import okhttp3.internal.format
import okhttp3.internal.isSensitiveHeader
import policy.ThresholdRule

/**
 * 获取可用的语言列表
 * @return 包含语言显示名称和ISO 639-2代码的Pair列表
 */
fun getAvailableLanguages(): List<Pair<String, String>> {
    // Pairs each locale's display language, in the default locale, with its ISO 639-2 code.
    // distinctBy keeps the first locale seen per code, so en_US and en_GB give one entry, and the
    // list is sorted by display name.
    return try {
        Locale.getAvailableLocales()
            // isO3Language throws MissingResourceException for a locale without a three-letter
            // code; only that locale is left out.
            .mapNotNull { locale -> runCatching { Pair(locale.displayLanguage, locale.isO3Language) }.getOrNull() }
            .distinctBy { it.second }
            .sortedBy { it.first }
    } catch (e: Exception) {
        // Any other failure while listing is printed and becomes an empty list instead of
        // propagating.
        e.printStackTrace()
        emptyList()
    }
}

/**
 * 根据ISO 639-2代码获取语言名称
 * @param key ISO 639-2/T三字母语言代码
 * @return 语言显示名称，如果找不到则返回空字符串
 */
fun getLanguageNameByIso3(key: String): String {
    return try {
        // Takes the first locale whose three-letter code equals key exactly. Only the language
        // name is read, so it does not matter which matching locale comes first. With no match,
        // first throws NoSuchElementException, which the catch turns into the empty result.
        Locale.getAvailableLocales()
            .first { locale -> locale.isO3Language == key }
            .displayLanguage
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}


const val ZERO_A = 0
const val ZERO_B = 0
const val ZERO_C = 0


@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).invokeUndispatched(
    receiver: R,
    completion: Continuation<T>
): Any? {

    // Wrap the completion in a continuation implementation before invoking the function
    val context = completion.context
    // This is an identity check. Only the EmptyCoroutineContext object selects
    // SimpleRestrictedContinuation, and every other context is handed to SimpleContinuation.
    val wrapperCompletion: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
        SimpleRestrictedContinuation(completion)
    } else {
        SimpleContinuation(context, completion)
    }

    // Calls the suspend lambda as a plain two-argument function with the wrapper as its
    // continuation, so it starts at once on the calling thread. The return is its result, or the
    // coroutine-suspended marker if it suspended.
    return (this as Function2<R, Continuation<Any?>, Any?>).invoke(receiver, wrapperCompletion)
}


/**
 * SUSPEND gives a BufferedChannel and any other policy gives a ConflatedBufferedChannel, except
 * that UNLIMITED ignores the policy and CONFLATED has its own rule. For example, createChannel(5)
 * gives BufferedChannel(5), while createChannel(5, DROP_OLDEST) gives ConflatedBufferedChannel(5,
 * DROP_OLDEST).
 */
fun <E> createChannel(
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
): BufferedChannel<E> = when (capacity) {
    // A dropping policy turns rendezvous into a one-slot buffer with that policy, e.g. DROP_LATEST
    // gives ConflatedBufferedChannel(1, DROP_LATEST).
    Channel.RENDEZVOUS -> { // rendezvous channel
        if (onBufferOverflow == BufferOverflow.SUSPEND) {
            BufferedChannel<E>(Channel.RENDEZVOUS)
        } else {
            ConflatedBufferedChannel<E>(1, onBufferOverflow)
        }
    }
    else -> when (capacity) {
        Channel.UNLIMITED -> { // unlimited
            // onBufferOverflow is not read for UNLIMITED.
            BufferedChannel<E>(Channel.UNLIMITED)
        }
        Channel.CONFLATED -> { // conflated
            // Only the default SUSPEND is accepted, and it is replaced by a one-slot DROP_OLDEST
            // buffer. Any other policy throws IllegalArgumentException.
            if (onBufferOverflow != BufferOverflow.SUSPEND) throw IllegalArgumentException(
                "CONFLATED capacity cannot be used with non-default onBufferOverflow")
            ConflatedBufferedChannel<E>(1, BufferOverflow.DROP_OLDEST)
        }
        Channel.BUFFERED -> { // buffered with the default capacity
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                // Only SUSPEND gets the default capacity. A dropping policy falls back to a single
                // slot.
                BufferedChannel<E>(Channel.CHANNEL_DEFAULT_CAPACITY)
            else
                ConflatedBufferedChannel<E>(1, onBufferOverflow)
        }
        else -> { // other
            if (onBufferOverflow == BufferOverflow.SUSPEND)
                BufferedChannel<E>(capacity)
            else
                ConflatedBufferedChannel<E>(capacity, onBufferOverflow)
        }
    }
}

/**
 * On NumberFormatException the stack trace is printed and default is returned. ("0", "1.5") gives
 * 1.5, while ("0", "abc") gives 0.0.
 */
inline fun parseFloatOrDefault(default: Float, value: String): Float {
    return try {
        value.toFloat()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        default
    }
}

/**
 * "42".parseIntOrDefault(0) gives 42. "4.2" or "3000000000", which is beyond Int range, gives 0
 * after printing the stack trace.
 */
inline fun String.parseIntOrDefault(default: Int): Int {
    return try {
        toInt()
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        default
    }
}

@Suppress("DEPRECATION")
fun getNetworkTypeName(context: Context): String {
    // Network kind as an unboxed enum value
    val networkType: Int = try {
        // A null ConnectivityManager, or no available active network, yields 1.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
        if (connectivityManager != null) {
            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                val type = activeNetworkInfo.type
                // Wi-Fi yields 5. For mobile, the listed 3G radio types yield 4, LTE yields 6 and
                // any other radio type 2. Non-mobile, non-Wi-Fi networks also yield 2.
                if (ConnectivityManager.TYPE_WIFI == type) {
                    5
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // A missing or wrong-typed telephony service makes this cast throw, and the
                    // Throwable catch below turns that into 2.
                    when ((context.getSystemService("phone") as TelephonyManager).networkType) {
                        // 3G network types
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> 4
                        // LTE
                        TelephonyManager.NETWORK_TYPE_LTE -> 6
                        else -> 2
                    }
                } else {
                    2
                }
            } else {
                1
            }
        } else {
            1
        }
    } catch (e: Throwable) {
        // Any Throwable while querying gives 2, the same value as an unrecognised network.
        2
    }
    try {
        // The raw value passes through NetworkTypeResolver.ordinalOf and then
        // NetworkTypeMappings.mapping. Only a mapped result of 1 to 5 produces a name.
        when (NetworkTypeMappings.mapping[NetworkTypeResolver.ordinalOf(networkType)]) {
            1 -> return "wifi"
            2 -> return "2g"
            3 -> return "3g"
            4 -> return "4g"
            5 -> return "mobile"
            else -> {}
        }
    } catch (e: Exception) {
        // fall through to the empty name
    }
    // Reached for a mapped value outside 1..5 or when the lookup throws.
    return ""
}

/**
 * "TRUE".parseBooleanOrDefault(false) gives true. "yes" or "1" gives the default after printing
 * the stack trace.
 */
fun String.parseBooleanOrDefault(default: Boolean): Boolean {
    return try {
        // Only "true" or "false", in any case, is a boolean; anything else throws.
        lowercase().toBooleanStrict()
    } catch (e: IllegalArgumentException) {
        e.printStackTrace()
        default
    }
}


/**
 * Finishes a buffer from createDefaultBuffer by calling build(), returning its contents as a List.
 */
fun <E> ListBuilder<E>.markCompleted(): List<E> = build()


/**
 * Names must be non-empty and use only visible ASCII, 33..126. "X Id" fails at index 1, and the
 * message reports 0x20.
 */
fun validateHeaderName(name: String) {
    require(name.isNotEmpty()) {
        "name is empty"
    }
    for (i in name.indices) {
        // The code is a UTF-16 unit, so any non-ASCII character exceeds 126 and is rejected.
        val c = name[i].code

        require(c in 33..126) {
            format("Unexpected char %#04x at %d in header name: %s", c, i, name)
        }
    }
}

/**
 * Throws NullPointerException with a fixed message when result is null, and otherwise does
 * nothing.
 */
fun <T> requireNonNullResult(result: T?) {
    if (result == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}


/**
 * Tab and the range 32..126, space included, are allowed, so an empty value passes. headerType is
 * the header name used in the error.
 */
fun validateHeaderValue(value: String, headerType: String) {
    for (i in value.indices) {
        val c = value[i].code
        if (c == '\t'.code) continue

        require(c >= 32 && c < 127) {
            // The value is appended to the message only when okhttp's isSensitiveHeader does not
            // flag headerType. Values of flagged names stay out of exception text.
            format("Unexpected char %#04x at %d in %s value", c, i, headerType) +
                if (isSensitiveHeader(headerType)) "" else ": $value"
        }
    }
}

/**
 * Creates a coroutine from this suspend function without intercepting it.
 * The [completion] continuation is invoked when the coroutine completes.
 */
@Suppress("UNCHECKED_CAST")
fun <R : Continuation<*>, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {

    // A suspend lambda object's create builds a fresh coroutine instance bound to receiver and
    // completion without running it.
    return if (this is BaseContinuationImpl)
        create(receiver, completion)
    else {
        val context = completion.context
        // The Restricted wrapper is chosen only for the EmptyCoroutineContext object itself. The
        // two constructors take receiver and function in different argument positions.
        val wrapperCompletion: Continuation<Unit> = if (context === EmptyCoroutineContext)
            RestrictedFunctionCoroutine(completion, receiver, this as (Any?, Continuation<Any?>) -> Any?) as Continuation<Unit>
        else
            FunctionCoroutine(completion, context, this as (Any?, Continuation<Any?>) -> Any?, receiver) as Continuation<Unit>
        wrapperCompletion
    }
}


/**
 * Starts with room for 10 elements before growing.
 */
fun <E> createDefaultBuffer(): ListBuilder<E> = ListBuilder(10)

/**
 * Finds the deserializer registered for [klassName] or throws if there is none.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicSerializer(
    decoder: CompositeDecoder,
    klassName: String?
): DeserializationStrategy<T> {
    // Looks up the subclass of baseClass registered under klassName in the decoder's
    // serializersModule. A null klassName is passed on as is.
    val s = decoder.serializersModule.getPolymorphic(baseClass, klassName)
    // throwSubtypeNotRegistered returns Nothing, so s is non-null after this line.
    s ?: throwSubtypeNotRegistered(klassName, baseClass)
    return s
}

/**
 * Finds the serializer registered for the class of [value] or throws if there is none.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
fun <T : Any> AbstractPolymorphicSerializer<T>.findPolymorphicEncoder(encoder: Encoder, value: T): SerializationStrategy<T> {
    val s = encoder.serializersModule.getPolymorphic(baseClass, value)
    // Local and anonymous classes have no simpleName, so the class's toString is used in the error
    // instead.
    s ?: throwSubtypeNotRegistered(value::class.simpleName ?: value::class.toString(), baseClass)
    return s
}


/**
 * 将毫秒数格式化为时分秒格式
 *
 * @param milliseconds 毫秒数
 * @return 格式化后的时分秒字符串，如 "05:30" 或 "25:05:30"
 */
fun formatDuration(milliseconds: Long): String {
    // Splits into whole hours, leftover minutes and leftover seconds, dropping milliseconds.
    // 90,061,000 ms is 25 h, 1 min and 1 s, printed "25:01:01", while 90,500 ms prints "01:30".
    // Hours are not capped at 24.
    val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(hours)
    val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) - 
                  TimeUnit.MINUTES.toSeconds(minutes) - 
                  TimeUnit.HOURS.toSeconds(hours)

    // The hours field appears only once there is at least one whole hour.
    return if (hours > 0) {
        String.format("%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%02d:%02d", minutes, seconds)
    }
}


/**
 * 将毫秒数转换为带正负符号的时间格式
 * @param milliseconds 毫秒数
 * @return 带正负符号的时间字符串
 */
fun formatSignedDuration(milliseconds: Long): String {
    // Zero counts as positive. 0 gives "+00:00" and -90,500 gives "-01:30".
    val formattedTime = formatDuration(abs(milliseconds))
    return if (milliseconds >= 0) {
        "+$formattedTime"
    } else {
        "-$formattedTime"
    }
}

/**
 * 将比特率（bps）转换为带单位的字符串
 * @param bitRate 比特率，单位为 bps
 * @return 转换后的比特率字符串
 */
fun formatBitRate(bitRate: Long): String? {
    // Zero and negative rates give null rather than a string.
    if (bitRate <= 0) return null
    
    // Units step by 1000, and the first unit whose value reaches 1 wins. 1,500,000 gives "1.5
    // Mbps", 999 gives "999 bps" and exactly 1000 gives "1.0 kbps".
    val kbps = bitRate / 1000.0
    val mbps = kbps / 1000.0
    val gbps = mbps / 1000.0
    return when {
        gbps >= 1 -> String.format("%.1f Gbps", gbps)
        mbps >= 1 -> String.format("%.1f Mbps", mbps)
        kbps >= 1 -> String.format("%.1f kbps", kbps)
        else -> String.format("%d bps", bitRate)
    }
}

/**
 * 将文件大小（字节）转换为带单位的字符串
 * @param fileSize 文件大小，单位为字节
 * @return 转换后的文件大小字符串
 */
fun formatFileSize(fileSize: Long): String {
    // Units step by 1024. 1023 gives "1023 B", 1536 gives "1.50 KB" and 1,572,864 gives "1.50 MB".
    return when {
        fileSize < 1024 -> "$fileSize B"
        fileSize < 1024 * 1024 -> String.format("%.2f KB", fileSize / 1024.0)
        fileSize < 1024 * 1024 * 1024 -> String.format("%.2f MB", fileSize / (1024.0 * 1024))
        else -> String.format("%.2f GB", fileSize / (1024.0 * 1024 * 1024))
    }
}


/**
 * Returns the significand as an integer. For normal numbers that is the 52 stored fraction bits
 * plus the implicit leading bit; when Math.getExponent reports -1023, it is the fraction shifted
 * left once.
 */
fun Double.getMantissaBits(): Long {
    // Only NaN and the infinities fail this check. Zero and subnormals pass.
    com.google.common.base.Preconditions.checkArgument(isNormalValue(), "not a normal value")
    val exponent = Math.getExponent(this)
    // Keep the 52 significand bits
    val mantissa = java.lang.Double.doubleToRawLongBits(this) and 0xfffffffffffffL
    // Subnormal values have no implicit leading bit
    return if (exponent == -1023) mantissa shl 1 else {
        // Adds the implicit bit 2^52. 1.0 gives 0x10000000000000 and 1.5 gives 0x18000000000000.
        mantissa or 0x10000000000000L
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> {
    // Only a ContinuationImpl is intercepted. intercepted() asks the context's
    // ContinuationInterceptor, such as a dispatcher, for a wrapped continuation and caches it.
    // Anything else is returned unchanged.
    val intercepted = (this as? ContinuationImpl)?.intercepted()
    if (intercepted != null) {
        return intercepted as Continuation<T>
    }
    return this
}

fun Double.isNormalValue(): Boolean {
    // Math.getExponent returns 1024 for NaN and infinities and -1023 for zero and subnormals, so
    // this is false only for NaN and the infinities.
    return Math.getExponent(this) <= 1023
}


/**
 * Wraps a single object into an immutable List.
 */
fun <T> wrapAsList(element: T): List<T> {
    // A null element is allowed and gives a one-element list holding null.
    return Collections.singletonList(element)
}

@Suppress("UNCHECKED_CAST", "SENSELESS_COMPARISON")
fun headersOf(vararg namesAndValues: String): Headers {
    // An odd count means a name without a value, and it is rejected before anything else runs.
    require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }
  
    // Copies the array so the trimming below leaves the caller's array untouched.
    val namesAndValues = namesAndValues.clone() as Array<String>
    for (i in namesAndValues.indices) {
        // Covers Java callers, whose String elements can still be null.
        require(namesAndValues[i] != null) { "Headers cannot be null" }
        namesAndValues[i] = namesAndValues[i].trim()
    }
  
    // Check for malformed headers.
    for (i in namesAndValues.indices step 2) {
        val name = namesAndValues[i]
        val value = namesAndValues[i + 1]
        validateHeaderName(name)
        validateHeaderValue(value, name)
    }
  
    return Headers.headersOf(*namesAndValues)
}

@Composable
fun rememberPermissionState(
    permission: String,
    onPermissionResult: (Boolean) -> Unit = {}
): MutablePermissionState {
    // findActivity throws IllegalStateException when no Activity is found in this context's
    // wrapper chain.
    val context = LocalContext.current

    // Keyed on permission, so a new state is built whenever the permission string changes.
    val permissionState = remember(permission) {
        MutablePermissionState(
            permission = permission,
            context = context,
            activity = context.findActivity()
        )
    }
    PermissionLifecycleCheckerEffect(permissionState)

    val launchPermissionRequest = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        permissionState.refreshPermissionStatus()
        // The status was refreshed just above, so this callback already sees the updated
        // permissionState.
        onPermissionResult(isGranted)
    }

    // The launcher is attached to the state only while this effect is active and is cleared on
    // dispose. A change to either key re-runs the effect.
    DisposableEffect(permissionState, launchPermissionRequest) {
        permissionState.launcher = launchPermissionRequest
        onDispose { permissionState.launcher = null }
    }

    return permissionState
}

fun ThresholdRule.matches(value: Long): Boolean {
    // Branches on the mode's ordinal, so results follow the declaration order of its constants.
    // Ordinal 0 compares inclusively, so threshold 100 matches 100 but not 99. Ordinal 1 matches
    // everything, 2 matches nothing, and any higher ordinal throws.
    return when (mode.ordinal) {
        0 -> value >= threshold
        1 -> true
        2 -> false
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Walks down baseContext from this context. Activity is itself a ContextWrapper, so the check runs
 * inside the loop. Reaching a context that is not a wrapper ends the search with
 * IllegalStateException.
 */
private fun Context.findActivity(): Activity {
    var current = this
    while (current is ContextWrapper) {
        if (current is Activity) {
            return current
        }
        current = current.baseContext
    }
    throw IllegalStateException("Permissions should be called in the context of an Activity")
}
