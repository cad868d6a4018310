/*
 * Inserts a SubtitleStreamEntity into subtitle_stream_info as a six-column row. Unlike the audio
 * and video stream adapters, it carries no bit rate or format data, only stream index, title,
 * codec, language, disposition and the owning medium's uri. Room prepares the statement from
 * createQuery, and bind fills placeholders 1 to 6 in column order, writing NULL for a missing
 * title or language.
 */
package com.bradelin.goplayer.core.database.dao

import entities.SubtitleStreamEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class SubtitleStreamInsertAdapter() : EntityInsertAdapter<SubtitleStreamEntity>() {
  protected override fun createQuery(): String = "INSERT " +
        "INTO `subtitle_stream_info` (`stream_index`,`title`,`codec_name`,`language`,`disposition`,`medium_uri`) " +
        "VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: SubtitleStreamEntity) {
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
    statement.bindText(6, entity.mediumUri)
  }
}
