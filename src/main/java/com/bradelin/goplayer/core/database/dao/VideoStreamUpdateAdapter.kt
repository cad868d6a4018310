/*
 * Rewrites a video_stream_info row chosen by medium_uri and stream_index with all ten column
 * values from a VideoStreamEntity. Room prepares the UPDATE from createQuery and calls bind for
 * each entity, so the SET order and the bind indices must match. Placeholders 1 to 10 carry the
 * values and 11 to 12 carry the key.
 */
package com.bradelin.goplayer.core.database.dao

import entities.VideoStreamEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class VideoStreamUpdateAdapter() : EntityDeleteOrUpdateAdapter<VideoStreamEntity>() {
  protected override fun createQuery(): String = "UPDATE " +
        "`video_stream_info` SET `stream_index` = ?,`title` = ?,`codec_name` = ?,`language` = ?,`disposition` = ?,`bit_rate` = ?," +
        "`frame_rate` = ?,`width` = ?,`height` = ?,`medium_uri` = ? WHERE `medium_uri` = ? AND `stream_index` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: VideoStreamEntity) {
    statement.bindLong(1, entity.streamIndex.toLong())
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpTitle)
    }
    statement.bindText(3, entity.codecName)
    val _tmpLanguage: String? = entity.language
    if (_tmpLanguage == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpLanguage)
    }
    statement.bindLong(5, entity.disposition.toLong())
    statement.bindLong(6, entity.bitRate)
    statement.bindDouble(7, entity.frameRate.toDouble())
    statement.bindLong(8, entity.width.toLong())
    statement.bindLong(9, entity.height.toLong())
    statement.bindText(10, entity.mediumUri)
    // The key pair is read from the same entity as the new values. For medium X stream 0, the
    // statement ends as WHERE medium_uri = X AND stream_index = 0 and touches only rows with that
    // pair.
    statement.bindText(11, entity.mediumUri)
    statement.bindLong(12, entity.streamIndex.toLong())
  }
}
