/*
 * Routes each value given to emit through one of several behaviours chosen by mode, and reads
 * downstream and state as whatever that behaviour needs: a collector, a predicate, a shared Ref
 * or, in the media and verifier cases, a synchronizer, view model and activity. Modes 2 and 3 stop
 * the upstream by throwing an AbortFlowException that names this collector, so the caller has to
 * catch it and compare its owner, as TransformingFlow does. Mode 6 reads a stored medium, extracts
 * its streams and a thumbnail, and writes them back. The last branch reacts to the result of a
 * config lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mediasync

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import com.bradelin.goplayer.MainActivity
import com.thsseek.shared.viewmodel.AppVerifierViewModel
import io.github.anilbeesetti.nextlib.mediainfo.MediaInfoBuilder
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import app.media.MediaInfoSynchronizer
import app.model.ConfigModel
import result.Result
import result.ErrorState
import result.SuccessState
import entities.MediumEntity
import entities.AudioStreamEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity
import relation.MediaWithDetails

// One collector class serving several operators; `mode` selects the behaviour of emit.
class DispatchingCollector(
    val downstream: Any?,
    val state: Any?,
    val mode: Int
) : FlowCollector<Any?> {

    /**
     * Reorders the arguments for the primary constructor, so state comes first here but still
     * lands in the state field.
     */
    constructor(state: Serializable, downstream: FlowCollector<Any?>, mode: Int) : this(downstream, state, mode)

    /**
     * Builds the mode 3 collector: the predicate is stored in downstream, and the Ref receives the
     * first value the predicate accepts.
     */
    constructor(failure: Ref.ObjectRef<Any?>, predicate: suspend (Any?) -> Boolean) : this(predicate, failure, 3)

    /**
     * Builds the mode 2 collector used by TransformingFlow: the predicate is stored in state, and
     * values pass to downstream while it holds.
     */
    constructor(predicate: suspend (Any?) -> Boolean, downstream: FlowCollector<Any?>) : this(downstream, predicate, 2)

    /**
     * Sends SharingCommand.START at most once per shared flag: with counts 0, 1, 2, only the 1
     * triggers it, because later positive counts find the flag already set.
     */
    suspend fun emitStartOnce(count: Int) {
        if (count > 0) {
            val started = state as Ref.BooleanRef
            if (!started.element) {
                started.element = true
                (downstream as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    suspend fun syncMediaInfo(uri: Uri) {
        val synchronizer = downstream as MediaInfoSynchronizer
        val dao = synchronizer.mediumDao
        val existing: MediaWithDetails? = dao.findByUri(uri.toString())
        // A URI with no stored row is ignored, and nothing is inserted for it.
        if (existing == null) return
        val medium: MediumEntity = existing.medium
        val thumbnailPath = medium.thumbnailPath
        Log.d("MediaInfoSynchronizer", "sync: " + uri.toString() + " - " + thumbnailPath)
        // If the stored thumbnail still exists on disk, the medium counts as synced and no
        // extraction runs.
        if (thumbnailPath != null && File(thumbnailPath).exists()) return
        Log.d("MediaInfoSynchronizer", "sync: " + uri)
        // Any failure, including a null build, is logged and turned into null, so the method
        // returns without touching the database.
        val mediaInfo = try {
            val builder = MediaInfoBuilder()
            builder.from(synchronizer.context, uri)
            builder.build() ?: throw NullPointerException()
        } catch (th: Throwable) {
            th.printStackTrace()
            Log.d("MediaInfoSynchronizer", "sync: MediaInfoBuilder exception", th)
            null
        }
        if (mediaInfo == null) return
        val videoStream = mediaInfo.video
        var thumbnail: Bitmap? = null
        if (videoStream != null) {
            // Non-positive dimensions fall back to 1080 wide by 1920 high, so createBitmap always
            // gets a valid size.
            var height = videoStream.height
            if (height <= 0) height = 1920
            var width = videoStream.width
            if (width <= 0) width = 1080
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val loaded = mediaInfo.frameLoader?.loadFrameInto(bitmap)
            // The frame is rotated by the stream's rotation, so a 1080x1920 frame with rotation 90
            // becomes a 1920x1080 thumbnail. If loading fails, thumbnail stays null.
            if (loaded == true) {
                thumbnail = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    Matrix().apply { postRotate(videoStream.rotation.toFloat()) },
                    true
                )
            }
        }
        // The frame loader is released whether or not a frame was read. It is then cleared so it
        // cannot be used again.
        mediaInfo.frameLoader?.release()
        mediaInfo.frameLoader = null
        // Each stream entity carries medium.uri, which ties it to the medium row written below.
        val videoStreamEntity = videoStream?.let {
            VideoStreamEntity(
                it.index,
                it.title,
                it.codecName,
                it.language,
                it.disposition,
                it.bitRate,
                it.frameRate,
                it.width,
                it.height,
                medium.uri
            )
        }
        val audioStreamEntityList = mediaInfo.audios.map {
            AudioStreamEntity(
                it.index,
                it.title,
                it.codecName,
                it.language,
                it.disposition,
                it.bitRate,
                it.sampleFormat,
                it.sampleRate,
                it.channels,
                it.channelLayout,
                medium.uri
            )
        }
        val subtitleStreamEntityList = mediaInfo.subtitles.map {
            SubtitleStreamEntity(
                it.index,
                it.title,
                it.codecName,
                it.language,
                it.disposition,
                medium.uri
            )
        }
        // This stays null when no frame was loaded. The medium is then saved without a thumbnail,
        // so a later sync finds no file and tries again.
        var savedThumbnailPath: String? = null
        if (thumbnail != null) {
            val thumbnailDir = File(
                synchronizer.context.cacheDir,
                "thumbnails"
            )
            if (!thumbnailDir.exists()) thumbnailDir.mkdir()
            // Writes the thumbnail into the cache folder and yields its path
            savedThumbnailPath = withContext(Dispatchers.IO) {
                // The file is named after the current time in milliseconds with a .jpg extension.
                // It is written at full JPEG quality on the IO dispatcher.
                val thumbnailFile = File(thumbnailDir, System.currentTimeMillis().toString() + ".jpg")
                thumbnailFile.outputStream().use { thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                thumbnailFile.path
            }
        }
        // The medium row is written first, then each stream with its own upsert.
        val mediumEntity = medium.copy(format = mediaInfo.format, thumbnailPath = savedThumbnailPath)
        dao.upsertMedium(mediumEntity)
        videoStreamEntity?.let { dao.upsertVideoStreamInfo(it) }
        audioStreamEntityList.forEach { dao.upsertAudioStreamInfo(it) }
        subtitleStreamEntityList.forEach { dao.upsertSubtitleStreamInfo(it) }
    }

    override suspend fun emit(value: Any?) {
        when (this.mode) {
            // Remember a failure thrown downstream before passing it on
            0 -> try {
                (downstream as FlowCollector<Any?>).emit(value)
            } catch (th: Throwable) {
                (state as Ref.ObjectRef<Any?>).element = th
                throw th
            }
            // Drops the first value: with the counter at 0, that value only raises it to 1, and
            // every later value is forwarded.
            1 -> {
                val intRef = state as Ref.IntRef
                if (intRef.element >= 1) {
                    (downstream as FlowCollector<Any?>).emit(value)
                } else {
                    intRef.element++
                }
            }
            // Forwards values while the predicate holds; the first value that fails is not emitted
            // and ends collection.
            2 -> if ((state as suspend (Any?) -> Boolean).invoke(value)) {
                (downstream as FlowCollector<Any?>).emit(value)
            } else {
                throw AbortFlowException(this)
            }
            // Stores the first value the predicate accepts and then stops; rejected values are
            // skipped.
            3 -> if ((downstream as suspend (Any?) -> Boolean).invoke(value)) {
                (state as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            // Runs the side action on each value before forwarding it.
            4 -> {
                (state as suspend (Any?) -> Unit).invoke(value)
                (downstream as FlowCollector<Any?>).emit(value)
            }
            5 -> emitStartOnce((value as Number).toInt())
            6 -> syncMediaInfo(value as Uri)
            else -> {
                // An enabled config, an error, or a success with no value leads to onVerified. A
                // disabled config goes to handleDisabledConfig, and any other Result does nothing.
                val resource = value as Result<*>
                val dlViewModel = downstream as AppVerifierViewModel
                val dlActivity = state as MainActivity
                if (resource is SuccessState && resource.value != null) {
                    val sv = resource.value as ConfigModel?
                    if (sv != null && sv.enabled) {
                        AppVerifierViewModel.onVerified(dlViewModel, dlActivity)
                    } else {
                        val sv2 = resource.value as ConfigModel?
                        if (sv2 != null) {
                            AppVerifierViewModel.handleDisabledConfig(dlActivity, sv2)
                        }
                    }
                } else if (resource is ErrorState) {
                    AppVerifierViewModel.onVerified(dlViewModel, dlActivity)
                } else if (resource is SuccessState && resource.value == null) {
                    AppVerifierViewModel.onVerified(dlViewModel, dlActivity)
                }
            }
        }
    }
}
