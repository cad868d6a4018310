/*
 * Room's generated media DAO. Each upsert runs as a write inside a transaction and passes its
 * entity to LambdaDispatcher with a different fixed number for each method, using the four public
 * upsert adapters below. findById reads one row without a transaction; findByUri joins the streams
 * through readMediaWithDetails inside a read-only transaction; getAll is a Flow queried again
 * whenever the media table changes. upsertMap and the load helpers work on a Uri-keyed map of
 * MediumWithStreams: one writes each medium with its streams, and the others refresh each entry's
 * medium, audio or video part from the database.
 */
package app.db.upsert

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradelin.goplayer.core.database.dao.AudioStreamInsertAdapter
import com.bradelin.goplayer.core.database.dao.AudioStreamUpdateAdapter
import com.bradelin.goplayer.core.database.dao.MediumInsertAdapter
import com.bradelin.goplayer.core.database.dao.MediumUpdateAdapter
import com.bradelin.goplayer.core.database.dao.SubtitleStreamInsertAdapter
import com.bradelin.goplayer.core.database.dao.SubtitleStreamUpdateAdapter
import com.bradelin.goplayer.core.database.dao.VideoStreamInsertAdapter
import com.bradelin.goplayer.core.database.dao.VideoStreamUpdateAdapter
import entities.AudioStreamEntity
import entities.MediumEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import relation.MediaWithDetails

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MediaDaoImpl(
  __db: RoomDatabase,
) : MediaDao {
  public val db: RoomDatabase

  public val mediumAdapter: EntityUpsertAdapter<MediumEntity>

  public val videoStreamAdapter: EntityUpsertAdapter<VideoStreamEntity>

  public val audioStreamAdapter: EntityUpsertAdapter<AudioStreamEntity>

  public val subtitleStreamAdapter: EntityUpsertAdapter<SubtitleStreamEntity>

  init {
    this.db = __db
    // Each adapter pairs an insert adapter with an update adapter; an upsert inserts and turns to
    // the update when the row's key already exists.
    this.mediumAdapter = EntityUpsertAdapter<MediumEntity>(MediumInsertAdapter(), MediumUpdateAdapter())
    this.videoStreamAdapter = EntityUpsertAdapter<VideoStreamEntity>(VideoStreamInsertAdapter(), VideoStreamUpdateAdapter())
    this.audioStreamAdapter = EntityUpsertAdapter<AudioStreamEntity>(AudioStreamInsertAdapter(), AudioStreamUpdateAdapter())
    this.subtitleStreamAdapter = EntityUpsertAdapter<SubtitleStreamEntity>(SubtitleStreamInsertAdapter(), SubtitleStreamUpdateAdapter())
  }

  /**
   * Not read-only and inside a transaction, so an exception part way through the list rolls back
   * every row written for it.
   */
  public override suspend fun upsertAll(media: List<MediumEntity>): Unit = performSuspending(db, false, true) { _connection ->
    LambdaDispatcher(this, media, 2)(_connection)
  }

  public override suspend fun upsertMedium(medium: MediumEntity): Unit = performSuspending(db, false, true) { _connection ->
    LambdaDispatcher(this, medium, 6)(_connection)
  }

  public override suspend fun upsertVideoStreamInfo(videoStream: VideoStreamEntity): Unit = performSuspending(db, false, true) { _connection ->
    LambdaDispatcher(this, videoStream, 4)(_connection)
  }

  public override suspend fun upsertAudioStreamInfo(audioStream: AudioStreamEntity): Unit = performSuspending(db, false, true) { _connection ->
    LambdaDispatcher(this, audioStream, 3)(_connection)
  }

  public override suspend fun upsertSubtitleStreamInfo(subtitleStream: SubtitleStreamEntity): Unit = performSuspending(db, false, true) { _connection ->
    LambdaDispatcher(this, subtitleStream, 5)(_connection)
  }

  /** Upserts each medium of the map with its stream rows. */
  public fun upsertMap(_connection: SQLiteConnection, map: ArrayMap<Uri, MediumWithStreams>) {
    // For each entry the medium row is written before its streams. The video stream is written
    // only when present, while the audio and subtitle lists are upserted whole, so an empty list
    // writes nothing.
    for (item in map.values) {
      mediumAdapter.upsert(_connection, item.medium)
      item.videoStream?.let { videoStreamAdapter.upsert(_connection, it) }
      audioStreamAdapter.upsert(_connection, item.audioStreams)
      subtitleStreamAdapter.upsert(_connection, item.subtitleStreams)
    }
  }

  /** Relation loaders by medium uri (MapLoadLambda): each puts the stored rows of its kind into the map's entries. */
  public fun loadMediumMap(_connection: SQLiteConnection, map: ArrayMap<Uri, MediumWithStreams>) {
    // The keys are copied first because the loop writes values back into the map. A uri with no
    // media row keeps its entry as it was.
    for (key in map.keys.toList()) {
      // Each key runs its own query, and use closes the statement even if reading throws.
      _connection.prepare("SELECT * FROM media WHERE uri = ?").use { _stmt ->
        _stmt.bindText(1, key.toString())
        if (_stmt.step()) map[key] = map.getValue(key).copy(medium = readMedium(_stmt))
      }
    }
  }

  public fun loadAudioMap(_connection: SQLiteConnection, map: ArrayMap<Uri, MediumWithStreams>) {
    val _streams = ArrayMap<String, MutableList<AudioStreamEntity>>()
    // Each uri starts with an empty list for fetchAudioStreams to fill. The Uri keys are turned
    // into strings so they match the string-keyed lookup used below.
    for (key in map.keys) _streams[key.toString()] = ArrayList()
    fetchAudioStreams(_connection, _streams)
    for (key in map.keys.toList()) map[key] = map.getValue(key).copy(audioStreams = _streams.getValue(key.toString()))
  }

  public fun loadVideoMap(_connection: SQLiteConnection, map: ArrayMap<Uri, MediumWithStreams>) {
    val _streams = ArrayMap<String, VideoStreamEntity?>()
    // Each uri starts as null; a uri still null after the fetch gets a videoStream of null in its
    // entry.
    for (key in map.keys) _streams[key.toString()] = null
    fetchVideoStreams(_connection, _streams)
    for (key in map.keys.toList()) map[key] = map.getValue(key).copy(videoStream = _streams[key.toString()])
  }

  public override suspend fun findById(uri: String): MediumEntity? {
    val _sql: String = "SELECT * FROM media WHERE uri = ?"
    // Read-only and outside a transaction, which is enough for a single-row read.
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, uri)
        // Only the first matching row is read, and no match returns null.
        if (_stmt.step()) readMedium(_stmt) else null
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findByUri(uri: String): MediaWithDetails? {
    val _sql: String = "SELECT * FROM media WHERE uri = ?"
    // Read-only but inside a transaction, so the medium row and the stream rows read for it come
    // from one consistent state of the database.
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, uri)
        // readMediaWithDetails returns a list, and firstOrNull turns an unknown uri into null.
        readMediaWithDetails(_connection, _stmt).firstOrNull()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): Flow<List<MediumEntity>> {
    val _sql: String = "SELECT * FROM media"
    // Naming the media table makes the flow emit a fresh list after every write to that table.
    return createFlow(db, false, arrayOf("media")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<MediumEntity> = mutableListOf()
        while (_stmt.step()) {
          _result.add(readMedium(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(uris: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM media WHERE uri in (")
    // For uris [a, b] this gives DELETE FROM media WHERE uri in (?,?), with the uris bound in list
    // order.
    appendPlaceholders(_stringBuilder, uris.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(db, false, true, StringArgsStatement(_sql, uris, 0))
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
