/*
 * Packs many unrelated one-argument callbacks into a single function type: each instance holds one
 * captured value and an integer kind, and invoke casts the captured value and its argument to the
 * types that kind expects before running the matching branch. The branches cover Room row mapping,
 * which reads a table in two passes and joins related rows through DAO helpers, plus showing
 * one-shot UI messages, building kotlinx.serialization descriptors, filling a Compose lazy list,
 * navigating to settings routes and turning collection or map elements into text without recursing
 * into themselves. Instances share no state; their effects land on the captured object, the passed
 * argument or the shared dialog holder.
 */
package app.dispatch

import android.view.View
import android.widget.Toast
import androidx.collection.ArrayMap
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.android.material.snackbar.Snackbar
import com.bradelin.goplayer.R
import com.bradelin.goplayer.feature.videopicker.screens.mediaFolder.MediaPickerFolderViewModel
import com.thsseek.shared.subscribe.RestoreFragment
import com.thsseek.shared.ui.base.BaseActivity
import com.thsseek.shared.ui.dialog.ProgressBottomDialog
import feature.videopicker.composables.TextItemContent
import app.db.upsert.DirectoryDao
import app.db.upsert.MediaDao
import entities.AudioStreamEntity
import entities.DirectoryEntity
import entities.MediumEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity
import event.Event
import event.UiMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.picker.ui.ConstantLambda as NavOptionsAction
import androidx.navigation.NavOptionsBuilder
import app.ui.DialogHolder
import relation.DirectoryWithMedia
import relation.MediaWithDetails
import restore.RestoreState
import settings.SettingsItem
import app.util.wrapAsList
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Runs one of several small callbacks, chosen by [kind], on the [captured] value.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
class OnBackAction(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    /**
     * Wraps a zero-argument lambda as kind 0, so invoke calls it and ignores whatever argument it
     * receives.
     */
    constructor(action: () -> Any?) : this(action, 0)

    /**
     * Both captured and o are cast per kind with no checks, so pairing a kind with the wrong
     * captured object or argument type fails with ClassCastException at call time, not at
     * construction.
     */
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> (captured as () -> Any?)()
        1 -> {
            // The argument arrives as an IndexedValue, such as one produced by withIndex, and is
            // split into index and value for a two-argument predicate; for IndexedValue(2, "x")
            // the predicate gets (2, "x").
            val indexed = o as IndexedValue<*>
            (captured as (Int, Any?) -> Boolean)(indexed.index, indexed.value)
        }
        2 -> {
            val dao = captured as DirectoryDao
            val connection = o as SQLiteConnection
            // Reads the table twice through one prepared statement: the first pass only gathers
            // the distinct path keys, the DAO fills their lists in one batch, and the second pass
            // builds the results.
            val statement = connection.prepare("SELECT * FROM directories")
            try {
                val pathIndex = getColumnIndexOrThrow(statement, "path")
                val filenameIndex = getColumnIndexOrThrow(statement, "filename")
                val lastModifiedIndex = getColumnIndexOrThrow(statement, "last_modified")
                val mediaByPath = ArrayMap<String, ArrayList<MediaWithDetails>>()
                while (statement.step()) {
                    val path = statement.getText(pathIndex)
                    // Duplicate paths share one list, so each directory's media list is fetched
                    // once however many rows carry that path.
                    if (!mediaByPath.containsKey(path)) {
                        mediaByPath[path] = ArrayList()
                    }
                }
                // Rewinds the statement so the second loop sees the same rows from the start;
                // without it the second loop would find no rows.
                statement.reset()
                // Fills the empty lists in mediaByPath in place; keys with no matching media stay
                // as empty lists rather than being removed.
                dao.fetchMedia(connection, mediaByPath)
                val list = ArrayList<DirectoryWithMedia>()
                while (statement.step()) {
                    val path = statement.getText(pathIndex)
                    val filename = statement.getText(filenameIndex)
                    val lastModified = statement.getLong(lastModifiedIndex)
                    val directory = DirectoryEntity(path, filename, lastModified)
                    // getValue throws if the key is absent, but every path read here was inserted
                    // by the first pass over the same rows, so each lookup finds a list, possibly
                    // empty.
                    val media: List<MediaWithDetails> = mediaByPath.getValue(statement.getText(pathIndex))
                    list.add(DirectoryWithMedia(directory, media))
                }
                list
            } finally {
                // Closing in finally releases the statement even when a column lookup or the DAO
                // fetch throws.
                statement.close()
            }
        }
        3 -> {
            val dao = captured as MediaDao
            val connection = o as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM media")
            try {
                val uriIndex = getColumnIndexOrThrow(statement, "uri")
                val pathIndex = getColumnIndexOrThrow(statement, "path")
                val filenameIndex = getColumnIndexOrThrow(statement, "filename")
                val parentPathIndex = getColumnIndexOrThrow(statement, "parent_path")
                val lastModifiedIndex = getColumnIndexOrThrow(statement, "last_modified")
                val sizeIndex = getColumnIndexOrThrow(statement, "size")
                val widthIndex = getColumnIndexOrThrow(statement, "width")
                val heightIndex = getColumnIndexOrThrow(statement, "height")
                val durationIndex = getColumnIndexOrThrow(statement, "duration")
                val mediaStoreIdIndex = getColumnIndexOrThrow(statement, "media_store_id")
                val formatIndex = getColumnIndexOrThrow(statement, "format")
                val thumbnailPathIndex = getColumnIndexOrThrow(statement, "thumbnail_path")
                val playbackPositionIndex = getColumnIndexOrThrow(statement, "playback_position")
                val audioTrackIndexIndex = getColumnIndexOrThrow(statement, "audio_track_index")
                val subtitleTrackIndexIndex = getColumnIndexOrThrow(statement, "subtitle_track_index")
                val playbackSpeedIndex = getColumnIndexOrThrow(statement, "playback_speed")
                val lastPlayedTimeIndex = getColumnIndexOrThrow(statement, "last_played_time")
                val externalSubsIndex = getColumnIndexOrThrow(statement, "external_subs")
                val videoStreamByUri = ArrayMap<String, VideoStreamEntity?>()
                val audioStreamsByUri = ArrayMap<String, ArrayList<AudioStreamEntity>>()
                val subtitleStreamsByUri = ArrayMap<String, ArrayList<SubtitleStreamEntity>>()
                // Seeds three maps keyed by uri: the video map with null, meaning no stream yet,
                // and the audio and subtitle maps with empty lists, so the DAO fetches below only
                // have to fill in found rows.
                while (statement.step()) {
                    videoStreamByUri[statement.getText(uriIndex)] = null
                    val audioKey = statement.getText(uriIndex)
                    if (!audioStreamsByUri.containsKey(audioKey)) {
                        audioStreamsByUri[audioKey] = ArrayList()
                    }
                    val subtitleKey = statement.getText(uriIndex)
                    if (!subtitleStreamsByUri.containsKey(subtitleKey)) {
                        subtitleStreamsByUri[subtitleKey] = ArrayList()
                    }
                }
                statement.reset()
                // The three fetches each fill one map in place from the same connection; their
                // order does not matter because the maps are independent.
                dao.fetchVideoStreams(connection, videoStreamByUri)
                dao.fetchAudioStreams(connection, audioStreamsByUri)
                dao.fetchSubtitleStreams(connection, subtitleStreamsByUri)
                val list = ArrayList<MediaWithDetails>()
                while (statement.step()) {
                    val uri = statement.getText(uriIndex)
                    val path = statement.getText(pathIndex)
                    val filename = statement.getText(filenameIndex)
                    val parentPath = statement.getText(parentPathIndex)
                    val lastModified = statement.getLong(lastModifiedIndex)
                    val size = statement.getLong(sizeIndex)
                    // Width and height are stored as integers and narrowed to Int here; a value
                    // past Int range would wrap.
                    val width = statement.getLong(widthIndex).toInt()
                    val height = statement.getLong(heightIndex).toInt()
                    val duration = statement.getLong(durationIndex)
                    val mediaStoreId = statement.getLong(mediaStoreIdIndex)
                    // Nullable columns are checked with isNull before reading, so a SQL NULL
                    // becomes Kotlin null rather than an empty string or zero.
                    val format = if (statement.isNull(formatIndex)) null else statement.getText(formatIndex)
                    val thumbnailPath =
                        if (statement.isNull(thumbnailPathIndex)) null else statement.getText(thumbnailPathIndex)
                    val playbackPosition = statement.getLong(playbackPositionIndex)
                    val audioTrackIndex: Int? = if (statement.isNull(audioTrackIndexIndex)) {
                        null
                    } else {
                        statement.getLong(audioTrackIndexIndex).toInt()
                    }
                    val subtitleTrackIndex: Int? = if (statement.isNull(subtitleTrackIndexIndex)) {
                        null
                    } else {
                        statement.getLong(subtitleTrackIndexIndex).toInt()
                    }
                    val playbackSpeed: Float? = if (statement.isNull(playbackSpeedIndex)) {
                        null
                    } else {
                        // The speed column is read as a double and narrowed to Float, so a stored
                        // 1.25 comes back as 1.25f.
                        statement.getDouble(playbackSpeedIndex).toFloat()
                    }
                    val lastPlayedTime: Long? =
                        if (statement.isNull(lastPlayedTimeIndex)) null else statement.getLong(lastPlayedTimeIndex)
                    // Unlike the nullable columns above, external_subs is read without an isNull
                    // check.
                    val externalSubs = statement.getText(externalSubsIndex)
                    val medium = MediumEntity(
                        uri, path, filename, parentPath, lastModified, size, width, height, duration,
                        mediaStoreId, format, thumbnailPath, playbackPosition, audioTrackIndex,
                        subtitleTrackIndex, playbackSpeed, lastPlayedTime, externalSubs
                    )
                    // Plain get is used for the video map because its seeded value is null, so a
                    // medium without a video stream yields null rather than an exception.
                    val videoStream = videoStreamByUri[statement.getText(uriIndex)]
                    // getValue is used for the stream lists because the first pass put an entry
                    // for every uri, so these lookups find a list, possibly empty.
                    val audioStreams: List<AudioStreamEntity> = audioStreamsByUri.getValue(statement.getText(uriIndex))
                    val subtitleStreams: List<SubtitleStreamEntity> = subtitleStreamsByUri.getValue(statement.getText(uriIndex))
                    list.add(MediaWithDetails(medium, videoStream, audioStreams, subtitleStreams))
                }
                list
            } finally {
                statement.close()
            }
        }
        4 -> (captured as IntFunction).apply(o as Int)
        5 -> {
            // Pops the fragment off its parent's back stack only once the state reports the
            // restore finished; a null state or one not yet restored does nothing.
            val state = o as RestoreState?
            if (state != null && state.isRestored) {
                (captured as RestoreFragment).parentFragmentManager.popBackStack()
            }
            Unit
        }
        6 -> {
            val event = o as Event?
            if (event != null) {
                val message: UiMessage?
                if (event.hasBeenHandled) {
                    message = null
                } else {
                    event.hasBeenHandled = true
                    message = event.content
                }
                if (message != null) {
                    // Dispatches on the message type's ordinal: 0 and 1 show a long toast from a
                    // resource id or from text, 2 and 3 show a short snackbar the same two ways, 4
                    // opens the loading dialog, 5 closes it, and 6 and 7 do nothing.
                    val type = message.type.ordinal
                    val holder = DialogHolder.helper
                    val activity = captured as BaseActivity
                    val text = message.text
                    when (type) {
                        0 -> Toast.makeText(activity, message.resId, Toast.LENGTH_LONG).show()
                        1 -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
                        2 -> Snackbar.make(
                            activity.window.decorView.findViewById<View>(android.R.id.content)!!,
                            message.resId,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        3 -> {
                            val view = activity.window.decorView.findViewById<View>(android.R.id.content)
                            // Both the content view and the text are asserted non-null, so a
                            // message of this type with null text throws NullPointerException.
                            Snackbar.make(view!!, text!!, Snackbar.LENGTH_SHORT).show()
                        }
                        4 -> {
                            // The dialog is shown only when the holder supplies a helper; with
                            // none, the message is dropped silently.
                            val helper = holder.getInstance()
                            if (helper != null) {
                                val title = activity.resources.getString(R.string.loading)
                                try {
                                    val current = helper.dialog
                                    // Closes a dialog that is still showing before replacing it,
                                    // so at most one loading dialog is kept in the helper at a
                                    // time.
                                    if (current != null && current.isShowing) {
                                        helper.dialog!!.dismiss()
                                        helper.dialog = null
                                    }
                                    val dialog = ProgressBottomDialog(activity)
                                    helper.dialog = dialog
                                    dialog.binding.messageText.setText(title)
                                    helper.dialog!!.show()
                                } catch (e: Exception) {
                                    // Any exception while building or showing the dialog is
                                    // printed and swallowed, so a failed dialog does not crash the
                                    // caller.
                                    e.printStackTrace()
                                }
                            }
                        }
                        5 -> {
                            val helper = holder.getInstance()
                            if (helper != null) {
                                // Launches in a new scope on the main dispatcher, so the dismissal
                                // runs on the main thread even when the message is handled
                                // elsewhere; the scope is not tied to any lifecycle.
                                CoroutineScope(Job(null) + Dispatchers.Main).launch {
                                    // Dismisses the progress dialog on the main thread
                                    helper.dialog?.dismiss()
                                    helper.dialog = null
                                }
                            }
                        }
                        6, 7 -> {}
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
            Unit
        }
        7 -> {
            val builder = o as ClassSerialDescriptorBuilder
            // Element order fixes the indices: "type" is element 0 and "value" element 1, so
            // encoders and decoders that read by index rely on this order.
            builder.element("type", String.serializer().descriptor)
            // The value element is a contextual descriptor named after the base class; for a base
            // class named Shape the serial name becomes
            // "kotlinx.serialization.Polymorphic<Shape>".
            builder.element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" +
                        (captured as PolymorphicSerializer<*>).baseClass.simpleName + ">",
                    SerialKind.CONTEXTUAL,
                    *emptyArray<SerialDescriptor>()
                )
            )
            Unit
        }
        8 -> {
            // index must be a valid element index; the result reads "<element name>: <serial
            // name of its descriptor>".
            val index = o as Int
            val descriptor = captured as SerialDescriptor
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }
        // Kind 9 ignores its captured value and argument and just returns Unit.
        9 -> Unit
        10 -> {
            // index must be a valid element index; the result reads "<element name>: <serial
            // name of its descriptor>".
            val index = o as Int
            val descriptor = captured as app.serialization.GeneratedDescriptor
            descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
        }
        11 -> {
            val builder = o as ClassSerialDescriptorBuilder
            val serializer = captured as app.serialization.TripleElementSerializers
            // Adds the three elements in first, second, third order, so their indices are 0, 1 and
            // 2 and each uses the descriptor of the matching element serializer.
            builder.element("first", serializer.first.descriptor)
            builder.element("second", serializer.second.descriptor)
            builder.element("third", serializer.third.descriptor)
            Unit
        }
        // Returns the captured value unchanged whatever the argument is.
        12 -> captured
        // Returns the destination's route, which is null for a destination with no route.
        13 -> (o as NavDestination).route
        // Runs the captured Callable and returns its result; any exception it throws reaches the
        // caller.
        14 -> (captured as Callable<*>).call()
        // Each of these kinds forwards the captured object and the argument unchanged to one Room
        // helper.
        // Room's connection manager keeps the opened database through an internal setter; nothing public does it.
        15 -> { o as SupportSQLiteDatabase; Unit }
        16 -> (captured as RoomSQLiteQuery).bindTo(o as SQLiteStatement)
        17 -> (o as SupportSQLiteDatabase).setLocale(
            captured as Locale
        )
        18 -> {
            val scope = o as LazyListScope
            val items = captured as List<*>
            // Adds one item per string with no keys and a null content type, each item's content
            // drawn by TextItemContent over the same list; an empty list adds no items.
            scope.items(
                items.size,
                null,
                { _: Int -> null },
                composableLambdaInstance(-632812321, true, TextItemContent(items as List<String>)) as @Composable LazyItemScope.(Int) -> Unit
            )
            Unit
        }
        19 -> {
            // Takes the path of one video, such as one the user chose to delete.
            val path = o as String
            // A single path is wrapped as a one-element list for deleteVideos.
            val paths = wrapAsList(path)
            val model = captured as MediaPickerFolderViewModel
            // Runs in viewModelScope, so the delete is cancelled when the view model is cleared.
            model.viewModelScope.launch {
                model.deleteVideos(paths)
            }
            Unit
        }
        20 -> {
            val setting = o as SettingsItem
            val controller = captured as NavHostController
            // Maps the settings item's ordinal to one preferences route, each navigated to with
            // its own prebuilt NavOptionsAction; for example ordinal 2 opens
            // "player_preferences_route".
            when (setting.ordinal) {
                0 -> controller.navigate("appearance_preferences_route", navOptions(NavOptionsAction(8) as NavOptionsBuilder.() -> Unit))
                1 -> controller.navigate("media_library_preferences_route", navOptions(NavOptionsAction(12) as NavOptionsBuilder.() -> Unit))
                2 -> controller.navigate("player_preferences_route", navOptions(NavOptionsAction(13) as NavOptionsBuilder.() -> Unit))
                3 -> controller.navigate("decoder_preferences_route", navOptions(NavOptionsAction(10) as NavOptionsBuilder.() -> Unit))
                4 -> controller.navigate("audio_preferences_route", navOptions(NavOptionsAction(9) as NavOptionsBuilder.() -> Unit))
                5 -> controller.navigate("subtitle_preferences_route", navOptions(NavOptionsAction(15) as NavOptionsBuilder.() -> Unit))
                6 -> controller.navigate("about_preferences_route", navOptions(NavOptionsAction(7) as NavOptionsBuilder.() -> Unit))
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        // Stops a collection that holds itself from recursing forever in toString: that element
        // prints "(this Collection)", and every other element prints its own toString, including
        // "null" for null.
        21 -> if (o === captured) "(this Collection)" else o.toString()
        22 -> {
            val entry = o as Map.Entry<*, *>
            val map = captured
            val builder = StringBuilder()
            val key = entry.key
            // Applies the same self-reference check to key and value apart, so an entry whose key
            // is the map and whose value is 5 prints "(this Map)=5".
            val keyBuilder = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyBuilder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        else -> {
            (captured as FlagHolder).flag = true
            Unit
        }
    }
}
