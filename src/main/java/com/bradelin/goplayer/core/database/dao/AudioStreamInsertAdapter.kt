/*
 * Turns an AudioStreamEntity into one new row of audio_stream_info. createQuery supplies Room with
 * a parameterized INSERT, and bind fills its eleven placeholders from the entity. Room prepares
 * the statement once and calls bind for each entity, so the column list and the bind indices must
 * stay in the same order.
 */
package com.bradelin.goplayer.core.database.dao

import entities.AudioStreamEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class AudioStreamInsertAdapter() : EntityInsertAdapter<AudioStreamEntity>() {
  protected override fun createQuery(): String = "INSERT " +
        "INTO `audio_stream_info` " +
        "(`stream_index`,`title`,`codec_name`,`language`,`disposition`,`bit_rate`,`sample_format`,`sample_rate`," +
        "`channels`,`channel_layout`,`medium_uri`) " +
        "VALUES (?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices are 1-based and follow the column list in createQuery. A missing title, language,
   * sample format or channel layout becomes SQL NULL. Int fields are widened to Long for bindLong,
   * while bitRate is already a Long and goes in directly.
   */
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
  }
}
