/*
 * Serves as many small lambdas in one class: invoke casts its input to the type its kind expects
 * and runs that branch. The branches read database rows into entity lists, configure JsonBuilder
 * flags, look up serializers, format bytes as hex, build Compose enter and exit transitions, and
 * delegate to navigation helpers. Kinds 11 and 12 create a kind 13 instance as their offset
 * function. A wrong input type for the chosen kind throws ClassCastException.
 */
package app.dispatch

import app.serialization.PluginHelpers
import app.json.escape.StringEscaper

import android.content.Context

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActivityNavigator
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import app.dispatch.NavControllerViewModelKt
import app.dispatch.NavDeepLinkBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.PopUpToBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import app.model.SerializerProvider
import kotlinx.serialization.PolymorphicSerializer
import entities.DirectoryEntity
import entities.MediumEntity
import kotlin.reflect.KClass
import kotlin.collections.IndexedValue
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializerOrNull
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import app.json.RecursiveDescriptor
import app.builtins.BuiltinSerializersKt

/**
 * Single function object whose body is chosen by [kind].
 */
@OptIn(InternalSerializationApi::class)
class LambdaAdapter(@JvmField val kind: Int) : Function1<Any?, Any?> {
  /**
   * Kinds are matched exactly from 0 to 28. Every other value, negatives included, falls to the
   * final branch, which treats input as a NavDestination.
   */
  override fun invoke(input: Any?): Any? = when (kind) {
    0 -> {
      val it: Sequence<Any?> = input as Sequence<Any?>
      it.iterator()
    }
    1 -> {
      // Returns only the wrapped value and drops the index.
      val it: IndexedValue<*> = input as IndexedValue<*>
      it.value
    }
    2 -> {
      // Returns a Boolean that is true only for null input.
      input == null
    }
    3 -> {
      val connection: SQLiteConnection = input as SQLiteConnection
      // Each call prepares its own statement on the given connection, and the finally block closes
      // it even when a column lookup or a read throws.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM directories")
      try {
        // Columns are resolved by name, so their order in the table does not matter. A missing
        // column throws before any row is read.
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "last_modified")
        val _result: MutableList<DirectoryEntity> = mutableListOf()
        // step advances one row and returns false after the last one, so an empty table yields an
        // empty list.
        while (_stmt.step()) {
          val _item: DirectoryEntity
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          _item = DirectoryEntity(_tmpPath,_tmpFilename,_tmpLastModified)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    4 -> {
      val connection: SQLiteConnection = input as SQLiteConnection
      // Uses the same prepare, read and close pattern as kind 3, but maps eighteen columns into
      // each MediumEntity.
      val _stmt: SQLiteStatement = connection.prepare("SELECT * FROM media")
      try {
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfFilename: Int = getColumnIndexOrThrow(_stmt, "filename")
        val _columnIndexOfParentPath: Int = getColumnIndexOrThrow(_stmt, "parent_path")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "last_modified")
        val _columnIndexOfSize: Int = getColumnIndexOrThrow(_stmt, "size")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfMediaStoreId: Int = getColumnIndexOrThrow(_stmt, "media_store_id")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfThumbnailPath: Int = getColumnIndexOrThrow(_stmt, "thumbnail_path")
        val _columnIndexOfPlaybackPosition: Int = getColumnIndexOrThrow(_stmt,
            "playback_position")
        val _columnIndexOfAudioTrackIndex: Int = getColumnIndexOrThrow(_stmt,
            "audio_track_index")
        val _columnIndexOfSubtitleTrackIndex: Int = getColumnIndexOrThrow(_stmt,
            "subtitle_track_index")
        val _columnIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_stmt, "playback_speed")
        val _columnIndexOfLastPlayedTime: Int = getColumnIndexOrThrow(_stmt, "last_played_time")
        val _columnIndexOfExternalSubs: Int = getColumnIndexOrThrow(_stmt, "external_subs")
        val _result: MutableList<MediumEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MediumEntity
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpPath: String
          _tmpPath = _stmt.getText(_columnIndexOfPath)
          val _tmpFilename: String
          _tmpFilename = _stmt.getText(_columnIndexOfFilename)
          val _tmpParentPath: String
          _tmpParentPath = _stmt.getText(_columnIndexOfParentPath)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpSize: Long
          _tmpSize = _stmt.getLong(_columnIndexOfSize)
          val _tmpWidth: Int
          // Width and height are read as 64-bit values and narrowed with toInt, which keeps the
          // low 32 bits. For example, 4294967297 becomes 1.
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpDuration: Long
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          val _tmpMediaStoreId: Long
          _tmpMediaStoreId = _stmt.getLong(_columnIndexOfMediaStoreId)
          val _tmpFormat: String?
          _tmpFormat = if (_stmt.isNull(_columnIndexOfFormat)) null else _stmt.getText(_columnIndexOfFormat)
          val _tmpThumbnailPath: String?
          _tmpThumbnailPath = if (_stmt.isNull(_columnIndexOfThumbnailPath)) null else _stmt.getText(_columnIndexOfThumbnailPath)
          val _tmpPlaybackPosition: Long
          _tmpPlaybackPosition = _stmt.getLong(_columnIndexOfPlaybackPosition)
          val _tmpAudioTrackIndex: Int?
          _tmpAudioTrackIndex = if (_stmt.isNull(_columnIndexOfAudioTrackIndex)) null else _stmt.getLong(_columnIndexOfAudioTrackIndex).toInt()
          val _tmpSubtitleTrackIndex: Int?
          _tmpSubtitleTrackIndex = if (_stmt.isNull(_columnIndexOfSubtitleTrackIndex)) null else _stmt.getLong(_columnIndexOfSubtitleTrackIndex).toInt()
          val _tmpPlaybackSpeed: Float?
          _tmpPlaybackSpeed = if (_stmt.isNull(_columnIndexOfPlaybackSpeed)) null else _stmt.getDouble(_columnIndexOfPlaybackSpeed).toFloat()
          val _tmpLastPlayedTime: Long?
          _tmpLastPlayedTime = if (_stmt.isNull(_columnIndexOfLastPlayedTime)) null else _stmt.getLong(_columnIndexOfLastPlayedTime)
          val _tmpExternalSubs: String
          _tmpExternalSubs = _stmt.getText(_columnIndexOfExternalSubs)
          // The arguments are passed by position, so their order must match the MediumEntity
          // constructor.
          _item = MediumEntity(_tmpUri,_tmpPath,_tmpFilename,_tmpParentPath,_tmpLastModified,_tmpSize,_tmpWidth,_tmpHeight,_tmpDuration,_tmpMediaStoreId,_tmpFormat,_tmpThumbnailPath,_tmpPlaybackPosition,_tmpAudioTrackIndex,_tmpSubtitleTrackIndex,_tmpPlaybackSpeed,_tmpLastPlayedTime,_tmpExternalSubs)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    5 -> {
      val it: JsonBuilder = input as JsonBuilder
      // Kind 5 accepts lenient input, fails on unknown keys and pretty-prints output. It returns
      // Unit because only the side effects on the builder matter.
      it.isLenient = true
      it.ignoreUnknownKeys = false
      it.prettyPrint = true
      Unit
    }
    6 -> {
      // A safe cast, so null input or any Throwable that is not a CancellationException gives null instead
      // of throwing.
      input as Throwable? as? CancellationException
    }
    7 -> {
      val it: JsonBuilder = input as JsonBuilder
      // Kinds 7 and 8 are identical: each enables only lenient parsing and leaves the other
      // settings as they were.
      it.isLenient = true
      Unit
    }
    8 -> {
      val it: JsonBuilder = input as JsonBuilder
      it.isLenient = true
      Unit
    }
    9 -> {
      // Returns the input unchanged, null included.
      input
    }
    10 -> {
      // Only checks the receiver type and sets no semantics properties.
      input as SemanticsPropertyReceiver
      Unit
    }
    11 -> {
      input as AnimatedContentTransitionScope<*>
      // Slides and fades in over 220 ms after a 90 ms delay. Kind 13 returns the full width
      // unchanged, so content starts one full width to the right.
      slideInHorizontally(tween(durationMillis = 220, delayMillis = 90),
          LambdaAdapter(13) as (Int) -> Int).plus(
          fadeIn(tween(durationMillis = 220, delayMillis = 90)))
    }
    12 -> {
      input as AnimatedContentTransitionScope<*>
      // The exit has the same 220 ms length but no delay, so it runs 90 ms ahead of the enter
      // transition. Its target offset is also one full width to the right.
      slideOutHorizontally(tween(durationMillis = 220),
          LambdaAdapter(13) as (Int) -> Int).plus(
          fadeOut(tween(durationMillis = 220)))
    }
    13 -> {
      // Identity on Int, used as the slide offset function by kinds 11 and 12.
      val it: Int = input as Int
      it
    }
    14 -> {
      val kClass: KClass<*> = input as KClass<*>
      // The class's own serializer wins. PolymorphicSerializer is used only when that gives null and the class
      // supports a fallback. Otherwise the result is null.
      kClass.serializerOrNull() ?: if (PluginHelpers.supportsFallback(kClass)) PolymorphicSerializer(kClass) else null
    }
    15 -> {
      val kClass: KClass<*> = input as KClass<*>
      (kClass.serializerOrNull() ?: if (PluginHelpers.supportsFallback(kClass)) PolymorphicSerializer(kClass)
          else null)?.let { BuiltinSerializersKt.nullable(it) }
    }
    16 -> {
      // Formats as two lowercase hex digits. A negative byte is shown as its unsigned value, so -1
      // gives ff and 10 gives 0a.
      String.format("%02x", input as Byte)
    }
    17 -> {
      // Same as kind 16 but with uppercase digits, so -1 gives FF.
      String.format("%02X", input as Byte)
    }
    18 -> {
      // Identical to kind 16.
      String.format("%02x", input as Byte)
    }
    19 -> {
      val builder = input as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
      // Elements are added in this order, so JsonPrimitive gets index 0 and JsonArray gets index
      // 4. Reordering these calls changes those indexes.
      builder.element("JsonPrimitive",
          RecursiveDescriptor(SerializerProvider(17)))
      builder.element("JsonNull",
          RecursiveDescriptor(SerializerProvider(18)))
      builder.element("JsonLiteral",
          RecursiveDescriptor(SerializerProvider(19)))
      builder.element("JsonObject",
          RecursiveDescriptor(SerializerProvider(20)))
      builder.element("JsonArray",
          RecursiveDescriptor(SerializerProvider(21)))
      Unit
    }
    20 -> {
      // Builds one object member as text: the key goes through StringEscaper.appendQuoted,
      // followed by a colon and the value's toString.
      val it: Map.Entry<String, JsonElement> = input as Map.Entry<String, JsonElement>
      val key: String = it.key
      val value: JsonElement = it.value
      val builder = StringBuilder()
      StringEscaper.appendQuoted(key, builder)
      builder.append(':').append(value).toString()
    }
    21 -> {
      // Kinds 21 to 28 each cast the input and return the result of one helper call unchanged.
      val it: Context = input as Context
      ActivityNavigator.parentContext(it)
    }
    22 -> {
      val it: AnimBuilder = input as AnimBuilder
      NavController.disableAnimations(it)
    }
    23 -> {
      val it: PopUpToBuilder = input as PopUpToBuilder
      NavController.saveStateOnPop(it)
    }
    24 -> {
      val it: Context = input as Context
      NavController.parentContext(it)
    }
    25 -> {
      val it: CreationExtras = input as CreationExtras
      NavControllerViewModelKt.create(it)
    }
    26 -> {
      val it: Context = input as Context
      NavDeepLinkBuilder.parentContext(it)
    }
    27 -> {
      val it: Context = input as Context
      NavDeepLinkBuilder.asActivity(it)
    }
    28 -> {
      val it: NavDestination = input as NavDestination
      NavDestination.Companion.parentOf(it)
    }
    else -> {
      val it: NavDestination = input as NavDestination
      // Reached for kind 29 and every other value that no case above matches.
      NavGraph.Companion.startDestinationOf(it)
    }
  }
}
