/*
 * Runs one of many unrelated zero-argument actions chosen by the numeric kind, casting the stored
 * target to the type that branch expects. The branches inflate view bindings, build serial
 * descriptors, open SQLite connections and helpers, create a saved-state controller, launch
 * pickers, or move a settings screen's UI state to a dialog state. Two descriptor branches pass an
 * OnBackAction, built with another kind number, into the descriptor builder. The bitmap branch
 * reads one buffered stream three times: two non-consuming peeks for header and EXIF, then one
 * consuming decode, so these steps must stay in that order.
 */
package app.dispatch

import app.audio.AudioDialog
import app.audio.AudioPreferencesUiState
import app.builders.DescriptorBuilders
import app.buffer.SourceInputStream
import app.common.AppearanceDialog
import app.common.AppearancePreferencesUiState
import app.common.ImageMetadata
import app.decode.BitmapDecoder
import coil.decode.DecodeResult
import app.decode.ExceptionCatchingSource
import app.decode.ExifData
import app.decode.ExifInterfaceInputStream
import app.decode.ExifUtils
import app.decode.Paints
import coil.decode.ResourceMetadata
import app.decoder.DecoderDialog
import app.decoder.DecoderPreferencesUiState
import app.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import app.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import app.io.Sources
import kotlinx.serialization.KSerializer
import app.serialization.PluginHelpers
import kotlin.reflect.KType
import kotlinx.serialization.PolymorphicSerializer
import coil.size.Size
import app.sizing.Dimensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.NavBackStackEntry
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import app.db.AndroidSQLiteDriverConnectionPool
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import app.db.FrameworkSQLiteOpenHelper
import androidx.viewbinding.ViewBindings

import coil.compose.AsyncImagePainter

import com.google.android.material.progressindicator.LinearProgressIndicator
import com.bradelin.goplayer.feature.player.PlayerActivity
import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesViewModel
import com.bradelin.goplayer.settings.screens.audio.AudioPreferencesViewModel
import com.bradelin.goplayer.settings.screens.decoder.DecoderPreferencesViewModel
import com.thsseek.share.R
import com.thsseek.share.databinding.ThsseekActivityStoreBinding
import com.thsseek.share.databinding.ThsseekActivityWebviewBinding
import com.thsseek.shared.subscribe.StoreActivity
import com.thsseek.shared.ui.webview.WebViewActivity

import java.util.concurrent.Callable

import kotlin.math.roundToInt

/** Zero-argument function whose body is chosen by [kind] and works on [target]. */
class SwitchSupplier(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Each branch assumes target has its matching type, and a mismatched pair fails with
     * ClassCastException at the cast. Kind 0 returns target unchanged, and any value outside 1 to
     * 20 falls into the decoder-preferences branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> target
            1 -> {
                // Inflates with no parent and without attaching, so the returned root is the
                // layout root itself and must be the FrameLayout the binding takes.
                val view = (target as StoreActivity).layoutInflater
                    .inflate(R.layout.thsseek_activity_store, null, false)
                    ?: throw NullPointerException("rootView")
                ThsseekActivityStoreBinding(view as FrameLayout)
            }
            2 -> {
                val serializer = target as PolymorphicSerializer<*>
                // Describes open polymorphism with no element descriptors, and hands the builder
                // an OnBackAction holding this serializer with kind 7.
                val descriptor = DescriptorBuilders.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    arrayOf<SerialDescriptor>(),
                    OnBackAction(serializer, 7)
                )
                // Pairs the built descriptor with the serializer's base class.
                ContextDescriptor(descriptor, serializer.baseClass)
            }
            // Takes the first list element as a KType and returns its classifier; an empty list
            // throws IndexOutOfBoundsException.
            3 -> ((target as ArrayList<*>)[0] as KType).classifier
            4 -> {
                val view = (target as WebViewActivity).layoutInflater
                    .inflate(R.layout.thsseek_activity_webview, null, false)
                // Id reported when a required child view is missing
                var missingId = R.id.progress_indicator
                // missingId is advanced before each lookup, so the exception names the first child
                // not found. For example, a found indicator with no web view reports web_view.
                val indicator = ViewBindings.findChildViewById<LinearProgressIndicator>(view, R.id.progress_indicator)
                if (indicator != null) {
                    missingId = R.id.web_view
                    val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
                    if (webView != null) {
                        return ThsseekActivityWebviewBinding(view as ConstraintLayout, indicator, webView)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            5 -> {
                // Joins the descriptor with its own type-parameter descriptors.
                val descriptor = target as SerialDescriptorImpl
                PluginHelpers.combineWithTypeParameters(descriptor, descriptor.typeParameterDescriptors)
            }
            // Opens the subtitle picker with common subtitle MIME types, plus octet-stream and any
            // text type as broader fallbacks, and returns Unit.
            6 -> {
                (target as PlayerActivity).openSubtitlePicker.launch(
                    arrayOf(
                        "application/x-subrip", "application/ttml+xml", "text/vtt",
                        "text/x-ssa", "application/octet-stream", "text/*"
                    )
                )
                Unit
            }
            // Describes kotlin.Unit as an object with no elements; the builder gets an
            // OnBackAction holding the serializer with kind 9.
            7 -> DescriptorBuilders.buildSerialDescriptor(
                "kotlin.Unit",
                StructureKind.OBJECT,
                arrayOf<SerialDescriptor>(),
                OnBackAction(target as KSerializer<*>, 9)
            )
            8 -> (target as NavBackStackEntry).savedStateHandle
            9 -> (target as Runnable).run()
            // Returns the callable's result, and anything it throws propagates out of invoke.
            10 -> (target as Callable<*>).call()
            11 -> (target as SharedSQLiteStatement).acquire()
            12 -> AndroidSQLiteDriverConnectionPool.openConnection(target as AndroidSQLiteDriverConnectionPool)
            13 -> SavedStateRegistryController.create(target as SavedStateRegistryOwner)
            14 -> FrameworkSQLiteOpenHelper.openHelper(target as FrameworkSQLiteOpenHelper)
            15 -> {
                (target as ManagedActivityResultLauncher<String, *>).launch("video/*")
                Unit
            }
            16 -> (target as Array<*>).iterator()
            17 -> {
                val model = target as AppearancePreferencesViewModel
                // Compare-and-set loop: it rereads the current state and swaps in the dialog state
                // only if no other writer changed it in between, retrying after a lost race.
                while (true) {
                    val flow = model.uiState
                    val value = flow.value
                    // Throws if the flow holds a value of another type.
                    value as AppearancePreferencesUiState
                    if (flow.compareAndSet(value, AppearancePreferencesUiState(AppearanceDialog))) break
                }
                Unit
            }
            18 -> (target as AsyncImagePainter).state as AsyncImagePainter.State
            19 -> {
                val model = target as AudioPreferencesViewModel
                // Same compare-and-set loop as kind 17, for the audio dialog.
                while (true) {
                    val flow = model.uiState
                    val value = flow.value
                    value as AudioPreferencesUiState
                    if (flow.compareAndSet(value, AudioPreferencesUiState(AudioDialog))) break
                }
                Unit
            }
            20 -> decodeBitmap(target as BitmapDecoder)
            else -> {
                val model = target as DecoderPreferencesViewModel
                // Same compare-and-set loop, for the decoder dialog.
                while (true) {
                    val flow = model.uiState
                    val value = flow.value
                    value as DecoderPreferencesUiState
                    if (flow.compareAndSet(value, DecoderPreferencesUiState(DecoderDialog))) break
                }
                Unit
            }
        }
    }

    /**
     * Fills BitmapFactory options in stages: bounds, EXIF, colour space and config, then sampling
     * and density scaling to fit the requested size. After decoding, it draws any EXIF flip or
     * rotation onto a new bitmap. The wrapper's recorded exception is rethrown after every read.
     */
    private fun decodeBitmap(decoder: BitmapDecoder): DecodeResult {
        val options = BitmapFactory.Options()
        val imageSource = decoder.source
        // The wrapper keeps errors raised while BitmapFactory reads, so they can be checked and
        // thrown after each pass.
        val catchingSource = ExceptionCatchingSource(imageSource.source())
        val bufferedSource = Sources.buffer(catchingSource)

        // First pass: read only the bounds and mime type
        options.inJustDecodeBounds = true
        // peek() reads ahead without consuming, so later passes still start at the image's first
        // byte.
        BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, options)
        catchingSource.exception?.let { throw it }
        options.inJustDecodeBounds = false

        val outMimeType = options.outMimeType
        // Policy ordinal 0 never reads EXIF, 1 reads it only for supported MIME types, and 2
        // always reads it.
        val readExif = when (decoder.exifPolicy.ordinal) {
            0 -> false
            1 -> outMimeType != null && ExifUtils.SUPPORTED_MIME_TYPES.contains(outMimeType)
            2 -> true
            else -> throw NoWhenBranchMatchedException()
        }
        val exifData = if (readExif) {
            // A second peek, which leaves the buffer intact for the full decode.
            val exif = ExifInterface(ExifInterfaceInputStream(SourceInputStream(bufferedSource.peek(), 1)))
            ExifData(exif.isFlipped, exif.rotationDegrees)
        } else {
            ExifData.NONE
        }
        catchingSource.exception?.let { throw it }

        options.inMutable = false
        val sdkInt = Build.VERSION.SDK_INT
        val requestOptions = decoder.options
        // A preferred colour space is applied only on API 26 and newer.
        if (sdkInt >= Build.VERSION_CODES.O) {
            val colorSpace = requestOptions.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
        }
        options.inPremultiplied = requestOptions.premultipliedAlpha

        val rotation = exifData.rotationDegrees
        val flipped = exifData.isFlipped
        var config = requestOptions.config
        // Transformed bitmaps are drawn on a canvas, which needs a software config
        if ((flipped || rotation > 0) && (config == null || ImageMetadata.isHardware(config))) {
            config = Bitmap.Config.ARGB_8888
        }
        // Runs after the software fallback, so a flipped or rotated JPEG that allows RGB_565 ends
        // up with RGB_565.
        if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 &&
            options.outMimeType == "image/jpeg"
        ) {
            config = Bitmap.Config.RGB_565
        }
        // Keeps RGBA_F16 when the header pass reports it on API 26+ and the request is not
        // HARDWARE; otherwise uses the computed config, which may be null.
        options.inPreferredConfig =
            if (sdkInt >= Build.VERSION_CODES.O && options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

        val metadata = imageSource.metadata
        val size = requestOptions.size
        // An original-size resource decode scales from the resource density to the display density
        // instead of sampling.
        if (metadata is ResourceMetadata && size == Size.ORIGINAL) {
            options.inSampleSize = 1
            options.inScaled = true
            options.inDensity = metadata.density
            options.inTargetDensity = requestOptions.context.resources.displayMetrics.densityDpi
        } else {
            val outWidth = options.outWidth
            val outHeight = options.outHeight
            if (outWidth > 0 && outHeight > 0) {
                // For 90 or 270 degrees, width and height are swapped because rotation happens
                // after decoding; a 4000x3000 header rotated 90 gives a 3000x4000 source.
                val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                val scale = requestOptions.scale
                val dstWidth = if (size == Size.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scale)
                val dstHeight = if (size == Size.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scale)

                // highestOneBit rounds each integer ratio down to a power of two. For a 4000x3000
                // source and a 1000x1000 target, the ratios 4 and 3 become 4 and 2; ordinal 0
                // keeps 2 and ordinal 1 keeps 4.
                val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSampleSize, heightSampleSize)
                    1 -> Math.max(widthSampleSize, heightSampleSize)
                    else -> throw NoWhenBranchMatchedException()
                }
                // A target larger than the source gives a ratio of 0, so the sample size is raised
                // to 1.
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize

                // Remaining scale after sampling, applied through the densities
                val sampled = sampleSize.toDouble()
                // With sample 2, the source becomes 2000x1500, so a 1000x1000 target gives 0.5 and
                // about 0.667; ordinal 0 keeps the larger, 0.667.
                val widthPercent = dstWidth / (srcWidth / sampled)
                val heightPercent = dstHeight / (srcHeight / sampled)
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthPercent, heightPercent)
                    1 -> Math.min(widthPercent, heightPercent)
                    else -> throw NoWhenBranchMatchedException()
                }
                // With inexact sizes allowed, the decode never scales up.
                if (requestOptions.allowInexactSize && scaleFactor > 1.0) {
                    scaleFactor = 1.0
                }
                val unscaled = scaleFactor == 1.0
                options.inScaled = !unscaled
                // The scale becomes a density ratio with one side pinned at Int.MAX_VALUE, keeping
                // the most precision. A factor of 0.667 sets inDensity to MAX and inTargetDensity
                // to about two thirds of MAX.
                if (!unscaled) {
                    if (scaleFactor > 1.0) {
                        options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                    }
                }
            } else {
                // Without a usable header size, the decode runs at full size with no scaling.
                options.inSampleSize = 1
                options.inScaled = false
            }
        }

        // use closes the buffered source when the decode ends, even if it throws.
        val decoded = bufferedSource.use {
            BitmapFactory.decodeStream(SourceInputStream(it, 1), null, options)
        }
        catchingSource.exception?.let { throw it }
        var bitmap: Bitmap = decoded ?: throw IllegalStateException(
            "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
        )
        // Sets the bitmap to the display density so the drawable does not rescale it again.
        bitmap.density = requestOptions.context.resources.displayMetrics.densityDpi

        if (flipped || rotation > 0) {
            // Flip and rotation are applied about the centre, then the mapped bounds are shifted
            // to the origin. For example, a 200x100 bitmap rotated 90 maps to left 50 and top -50,
            // and the translate moves that to 0,0.
            val matrix = Matrix()
            val centerX = bitmap.width / 2.0f
            val centerY = bitmap.height / 2.0f
            if (flipped) {
                matrix.postScale(-1.0f, 1.0f, centerX, centerY)
            }
            if (rotation > 0) {
                matrix.postRotate(rotation.toFloat(), centerX, centerY)
            }
            val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
            matrix.mapRect(bounds)
            val left = bounds.left
            if (left != 0.0f || bounds.top != 0.0f) {
                matrix.postTranslate(-left, -bounds.top)
            }
            // Quarter turns swap the new bitmap's dimensions, and a null config falls back to
            // ARGB_8888.
            val transformed = if (rotation != 90 && rotation != 270) {
                Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            } else {
                Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
            }
            Canvas(transformed).drawBitmap(bitmap, matrix, Paints.paint)
            // The untransformed bitmap is recycled because only the transformed copy is returned.
            bitmap.recycle()
            bitmap = transformed
        }

        val drawable = BitmapDrawable(requestOptions.context.resources, bitmap)
        // The result is marked sampled whenever sampling or density scaling changed the decoded
        // size.
        return DecodeResult(drawable, options.inSampleSize > 1 || options.inScaled)
    }
}
