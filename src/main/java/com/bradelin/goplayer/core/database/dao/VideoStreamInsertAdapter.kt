/*
 * Writes a VideoStreamEntity as a ten-column row of video_stream_info. It binds stream index,
 * title, codec, language and disposition, then the picture properties bit rate, frame rate, width
 * and height, and finally the owning medium's uri. Room takes the statement from createQuery and
 * calls bind for each entity. Title and language bind NULL when absent, and every other field is
 * always bound with a value.
 */
package com.bradelin.goplayer.core.database.dao

import entities.VideoStreamEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class VideoStreamInsertAdapter() : EntityInsertAdapter<VideoStreamEntity>() {
  protected override fun createQuery(): String = "INSERT " +
        "INTO `video_stream_info` " +
        "(`stream_index`,`title`,`codec_name`,`language`,`disposition`,`bit_rate`,`frame_rate`,`width`,`height`,`medium_uri`) " +
        "VALUES (?,?,?,?,?,?,?,?,?,?)"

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
  }
}
