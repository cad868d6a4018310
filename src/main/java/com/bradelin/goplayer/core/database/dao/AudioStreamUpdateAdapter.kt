/*
 * Rewrites every column of an existing audio_stream_info row from an AudioStreamEntity, finding
 * the row by the pair medium_uri and stream_index. Room prepares the UPDATE from createQuery and
 * calls bind for each entity. Placeholders 1 to 11 carry the new values in the same order the
 * insert adapter uses, and 12 to 13 carry the lookup pair.
 */
package com.bradelin.goplayer.core.database.dao

import entities.AudioStreamEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class AudioStreamUpdateAdapter() : EntityDeleteOrUpdateAdapter<AudioStreamEntity>() {
  protected override fun createQuery(): String = "UPDATE " +
        "`audio_stream_info` SET `stream_index` = ?,`title` = ?,`codec_name` = ?,`language` = ?,`disposition` = ?,`bit_rate` = ?," +
        "`sample_format` = ?,`sample_rate` = ?,`channels` = ?,`channel_layout` = ?,`medium_uri` = ? WHERE `medium_uri` = ? AND " +
        "`stream_index` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: AudioStreamEntity) {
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
    val _tmpSampleFormat: String? = entity.sampleFormat
    if (_tmpSampleFormat == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpSampleFormat)
    }
    statement.bindLong(8, entity.sampleRate.toLong())
    statement.bindLong(9, entity.channels.toLong())
    val _tmpChannelLayout: String? = entity.channelLayout
    if (_tmpChannelLayout == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpChannelLayout)
    }
    statement.bindText(11, entity.mediumUri)
    // The WHERE pair comes from the same entity as the new values. If mediumUri or streamIndex is
    // changed on an entity, the update looks for a row under the new pair, and if there is none it
    // changes nothing rather than moving the old row.
    statement.bindText(12, entity.mediumUri)
    statement.bindLong(13, entity.streamIndex.toLong())
  }
}
