/*
 * Turns query results into media rows with their streams. readMediaWithDetails first reads every
 * media row through readMedium. It then seeds one map per stream kind with each medium's uri and
 * fills those maps through the three fetch functions. Finally it joins the maps back onto the
 * media in their original order. Each fetch runs one IN query per batch of at most 999 uris, and
 * prepareIn builds and binds that query.
 */
package app.db.upsert

import androidx.collection.ArrayMap
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import entities.AudioStreamEntity
import entities.MediumEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity
import relation.MediaWithDetails

// Room's relation code for media rows, shared by the media and directories DAOs.

internal fun readMedium(_stmt: SQLiteStatement): MediumEntity {
  // The nullable columns' indexes are held in locals because each one is used twice, first for
  // isNull and then for the read.
  val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
  val _columnIndexOfThumbnailPath: Int = getColumnIndexOrThrow(_stmt, "thumbnail_path")
  val _columnIndexOfAudioTrackIndex: Int = getColumnIndexOrThrow(_stmt, "audio_track_index")
  val _columnIndexOfSubtitleTrackIndex: Int = getColumnIndexOrThrow(_stmt, "subtitle_track_index")
  val _columnIndexOfPlaybackSpeed: Int = getColumnIndexOrThrow(_stmt, "playback_speed")
  val _columnIndexOfLastPlayedTime: Int = getColumnIndexOrThrow(_stmt, "last_played_time")
  // The arguments follow MediumEntity's constructor order. Integer columns come back as Long, so
  // width and height are narrowed with toInt(), and the REAL playback_speed is read as a double
  // and narrowed to Float.
  return MediumEntity(
    _stmt.getText(getColumnIndexOrThrow(_stmt, "uri")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "path")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "filename")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "parent_path")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "last_modified")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "size")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "width")).toInt(),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "height")).toInt(),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "duration")),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "media_store_id")),
    if (_stmt.isNull(_columnIndexOfFormat)) null else _stmt.getText(_columnIndexOfFormat),
    if (_stmt.isNull(_columnIndexOfThumbnailPath)) null else _stmt.getText(_columnIndexOfThumbnailPath),
    _stmt.getLong(getColumnIndexOrThrow(_stmt, "playback_position")),
    if (_stmt.isNull(_columnIndexOfAudioTrackIndex)) null else _stmt.getLong(_columnIndexOfAudioTrackIndex).toInt(),
    if (_stmt.isNull(_columnIndexOfSubtitleTrackIndex)) null else _stmt.getLong(_columnIndexOfSubtitleTrackIndex).toInt(),
    if (_stmt.isNull(_columnIndexOfPlaybackSpeed)) null else _stmt.getDouble(_columnIndexOfPlaybackSpeed).toFloat(),
    if (_stmt.isNull(_columnIndexOfLastPlayedTime)) null else _stmt.getLong(_columnIndexOfLastPlayedTime),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "external_subs")),
  )
}

/** Reads every row of [_stmt] as a media row and attaches its stream rows. */
internal fun readMediaWithDetails(_connection: SQLiteConnection, _stmt: SQLiteStatement): List<MediaWithDetails> {
  // All media rows are read before any stream query runs, so every uri is known when the maps are
  // seeded.
  val _media: MutableList<MediumEntity> = mutableListOf()
  while (_stmt.step()) {
    _media.add(readMedium(_stmt))
  }
  val _collectionVideo: ArrayMap<String, VideoStreamEntity?> = ArrayMap()
  val _collectionAudio: ArrayMap<String, MutableList<AudioStreamEntity>> = ArrayMap()
  val _collectionSubtitle: ArrayMap<String, MutableList<SubtitleStreamEntity>> = ArrayMap()
  for (_medium in _media) {
    _collectionVideo.put(_medium.uri, null)
    _collectionAudio.getOrPut(_medium.uri) { mutableListOf() }
    _collectionSubtitle.getOrPut(_medium.uri) { mutableListOf() }
  }
  fetchVideoStreams(_connection, _collectionVideo)
  fetchAudioStreams(_connection, _collectionAudio)
  fetchSubtitleStreams(_connection, _collectionSubtitle)
  return _media.map {
    MediaWithDetails(it, _collectionVideo.get(it.uri), _collectionAudio.getValue(it.uri), _collectionSubtitle.getValue(it.uri))
  }
}

/**
 * Appends one placeholder per key, closes the parenthesis and binds the keys from index 1. For
 * example, three keys give "… IN (?,?,?)" with the keys bound to 1, 2 and 3.
 */
private fun prepareIn(_connection: SQLiteConnection, _sqlStart: String, _keys: Collection<String>): SQLiteStatement {
  val _stringBuilder: StringBuilder = StringBuilder()
  _stringBuilder.append(_sqlStart)
  appendPlaceholders(_stringBuilder, _keys.size)
  _stringBuilder.append(")")
  val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
  var _argIndex: Int = 1
  for (_item: String in _keys) {
    _stmt.bindText(_argIndex, _item)
    _argIndex++
  }
  return _stmt
}

internal fun fetchVideoStreams(_connection: SQLiteConnection, _map: ArrayMap<String, VideoStreamEntity?>) {
  // An empty map returns before preparing any statement, so no query with an empty IN list is
  // built.
  if (_map.isEmpty()) return
  // Above 999 keys, the bound-parameter limit of older SQLite builds, recursiveFetchArrayMap
  // splits the map and calls this function on each part. For example, 2,500 uris give batches of
  // 999, 999 and 502. false marks the values as single rows rather than lists.
  if (_map.size > 999) {
    recursiveFetchArrayMap(_map, false) { fetchVideoStreams(_connection, it) }
    return
  }
  val _stmt: SQLiteStatement = prepareIn(_connection, "SELECT * FROM `video_stream_info` WHERE `medium_uri` IN (", _map.keys)
  try {
    // The key column's index is looked up once and reused for every row.
    val _itemKeyIndex: Int = getColumnIndex(_stmt, "medium_uri")
    while (_stmt.step()) {
      val _tmpKey: String = _stmt.getText(_itemKeyIndex)
      // Only seeded uris are filled. If several video rows share a uri, each put replaces the one
      // before, so the last row read is kept.
      if (_map.containsKey(_tmpKey)) {
        _map.put(_tmpKey, VideoStreamEntity(
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "stream_index")).toInt(),
          nullableText(_stmt, "title"),
          _stmt.getText(getColumnIndexOrThrow(_stmt, "codec_name")),
          nullableText(_stmt, "language"),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "disposition")).toInt(),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "bit_rate")),
          _stmt.getDouble(getColumnIndexOrThrow(_stmt, "frame_rate")).toFloat(),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "width")).toInt(),
          _stmt.getLong(getColumnIndexOrThrow(_stmt, "height")).toInt(),
          _tmpKey,
        ))
      }
    }
  } finally {
    // Closed in finally so the statement is released even if a read throws.
    _stmt.close()
  }
}

internal fun fetchAudioStreams(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AudioStreamEntity>>) {
  if (_map.isEmpty()) return
  if (_map.size > 999) {
    recursiveFetchArrayMap(_map, true) { fetchAudioStreams(_connection, it) }
    return
  }
  val _stmt: SQLiteStatement = prepareIn(_connection, "SELECT * FROM `audio_stream_info` WHERE `medium_uri` IN (", _map.keys)
  try {
    val _itemKeyIndex: Int = getColumnIndex(_stmt, "medium_uri")
    while (_stmt.step()) {
      val _tmpKey: String = _stmt.getText(_itemKeyIndex)
      // ?.add skips rows whose uri is not in this batch and appends every other row to its
      // medium's list, keeping the order in which the rows are read.
      _map.get(_tmpKey)?.add(AudioStreamEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "stream_index")).toInt(),
        nullableText(_stmt, "title"),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "codec_name")),
        nullableText(_stmt, "language"),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "disposition")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "bit_rate")),
        nullableText(_stmt, "sample_format"),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "sample_rate")).toInt(),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "channels")).toInt(),
        nullableText(_stmt, "channel_layout"),
        _tmpKey,
      ))
    }
  } finally {
    _stmt.close()
  }
}

internal fun fetchSubtitleStreams(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<SubtitleStreamEntity>>) {
  if (_map.isEmpty()) return
  if (_map.size > 999) {
    recursiveFetchArrayMap(_map, true) { fetchSubtitleStreams(_connection, it) }
    return
  }
  val _stmt: SQLiteStatement = prepareIn(_connection, "SELECT * FROM `subtitle_stream_info` WHERE `medium_uri` IN (", _map.keys)
  try {
    val _itemKeyIndex: Int = getColumnIndex(_stmt, "medium_uri")
    while (_stmt.step()) {
      val _tmpKey: String = _stmt.getText(_itemKeyIndex)
      _map.get(_tmpKey)?.add(SubtitleStreamEntity(
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "stream_index")).toInt(),
        nullableText(_stmt, "title"),
        _stmt.getText(getColumnIndexOrThrow(_stmt, "codec_name")),
        nullableText(_stmt, "language"),
        _stmt.getLong(getColumnIndexOrThrow(_stmt, "disposition")).toInt(),
        _tmpKey,
      ))
    }
  } finally {
    _stmt.close()
  }
}

/**
 * getColumnIndexOrThrow fails if the column is absent, so only a present column that holds NULL
 * yields null.
 */
private fun nullableText(_stmt: SQLiteStatement, _name: String): String? {
  val _index: Int = getColumnIndexOrThrow(_stmt, _name)
  return if (_stmt.isNull(_index)) null else _stmt.getText(_index)
}
