/*
 * Stores a MediumEntity as one row of media. createQuery supplies an eighteen-column INSERT, and
 * bind fills each placeholder from the entity in the same column order. File metadata such as
 * path, size, dimensions, duration and media store id is always bound. The format, thumbnail path,
 * track choices, speed and last played time may be bound as NULL.
 */
package com.bradelin.goplayer.core.database.dao

import entities.MediumEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class MediumInsertAdapter : EntityInsertAdapter<MediumEntity>() {
  protected override fun createQuery(): String = "INSERT " +
        "INTO `media` " +
        "(`uri`,`path`,`filename`,`parent_path`,`last_modified`,`size`,`width`,`height`,`duration`,`media_store_id`,`format`," +
        "`thumbnail_path`,`playback_position`,`audio_track_index`,`subtitle_track_index`,`playback_speed`,`last_played_time`," +
        "`external_subs`) " +
        "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: MediumEntity) {
    statement.bindText(1, entity.uri)
    statement.bindText(2, entity.path)
    statement.bindText(3, entity.filename)
    statement.bindText(4, entity.parentPath)
    statement.bindLong(5, entity.lastModified)
    statement.bindLong(6, entity.size)
    statement.bindLong(7, entity.width.toLong())
    statement.bindLong(8, entity.height.toLong())
    statement.bindLong(9, entity.duration)
    statement.bindLong(10, entity.mediaStoreId)
    // From here through index 17, each optional field is read once into a local, so the null check
    // and the bind use the same value. A null becomes SQL NULL instead of a default such as zero.
    val _tmpFormat: String? = entity.format
    if (_tmpFormat == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpFormat)
    }
    val _tmpThumbnailPath: String? = entity.thumbnailPath
    if (_tmpThumbnailPath == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpThumbnailPath)
    }
    statement.bindLong(13, entity.playbackPosition)
    val _tmpAudioTrackIndex: Int? = entity.audioTrackIndex
    if (_tmpAudioTrackIndex == null) {
      statement.bindNull(14)
    } else {
      statement.bindLong(14, _tmpAudioTrackIndex.toLong())
    }
    val _tmpSubtitleTrackIndex: Int? = entity.subtitleTrackIndex
    if (_tmpSubtitleTrackIndex == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpSubtitleTrackIndex.toLong())
    }
    val _tmpPlaybackSpeed: Float? = entity.playbackSpeed
    if (_tmpPlaybackSpeed == null) {
      statement.bindNull(16)
    } else {
      // The Float speed is widened to Double for bindDouble. A speed such as 1.5f is stored
      // exactly, while 1.1f is stored as its float approximation, about 1.100000023.
      statement.bindDouble(16, _tmpPlaybackSpeed.toDouble())
    }
    val _tmpLastPlayedTime: Long? = entity.lastPlayedTime
    if (_tmpLastPlayedTime == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpLastPlayedTime)
    }
    // externalSubs is bound as non-nullable text, so unlike the fields above it is never written
    // as NULL.
    statement.bindText(18, entity.externalSubs)
  }
}
