/*
 * Overwrites all eighteen columns of a media row from a MediumEntity, finding the row by uri. Room
 * prepares the UPDATE from createQuery and calls bind for each entity. Indices 1 to 18 follow the
 * same order as the insert adapter, and index 19 carries the WHERE key.
 */
package com.bradelin.goplayer.core.database.dao

import entities.MediumEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class MediumUpdateAdapter : EntityDeleteOrUpdateAdapter<MediumEntity>() {
  protected override fun createQuery(): String = "UPDATE " +
        "`media` SET `uri` = ?,`path` = ?,`filename` = ?,`parent_path` = ?,`last_modified` = ?,`size` = ?,`width` = ?,`height` = ?," +
        "`duration` = ?,`media_store_id` = ?,`format` = ?,`thumbnail_path` = ?,`playback_position` = ?,`audio_track_index` = ?," +
        "`subtitle_track_index` = ?,`playback_speed` = ?,`last_played_time` = ?,`external_subs` = ? WHERE `uri` = ?"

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
    // Optional fields bind SQL NULL when absent. If the entity's field is null, an update clears a
    // stored format, thumbnail path, track choice or last played time rather than keeping the old
    // value.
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
      // Playback speed goes through bindDouble after widening from Float. This matches the insert
      // path, so both write the same stored value for the same speed.
      statement.bindDouble(16, _tmpPlaybackSpeed.toDouble())
    }
    val _tmpLastPlayedTime: Long? = entity.lastPlayedTime
    if (_tmpLastPlayedTime == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpLastPlayedTime)
    }
    statement.bindText(18, entity.externalSubs)
    // uri is bound both as the new value at index 1 and as the key here. An entity whose uri
    // matches no stored row therefore updates nothing.
    statement.bindText(19, entity.uri)
  }
}
