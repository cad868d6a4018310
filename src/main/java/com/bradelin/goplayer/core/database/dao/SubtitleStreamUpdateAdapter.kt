/*
 * Updates a subtitle_stream_info row found by medium_uri and stream_index, setting all six columns
 * from a SubtitleStreamEntity. Placeholders 1 to 6 hold the new values and 7 to 8 hold the key,
 * both taken from the same entity.
 */
package com.bradelin.goplayer.core.database.dao

import entities.SubtitleStreamEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class SubtitleStreamUpdateAdapter() : EntityDeleteOrUpdateAdapter<SubtitleStreamEntity>() {
  protected override fun createQuery(): String = "UPDATE " +
        "`subtitle_stream_info` SET `stream_index` = ?,`title` = ?,`codec_name` = ?,`language` = ?,`disposition` = ?," +
        "`medium_uri` = ? WHERE `medium_uri` = ? AND `stream_index` = ?"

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
    // Because the key comes from the entity's own mediumUri and streamIndex, a row for medium X at
    // index 2 is matched only by an entity still holding X and 2. The SET on those two columns
    // then rewrites them to the values they already hold.
    statement.bindText(7, entity.mediumUri)
    statement.bindLong(8, entity.streamIndex.toLong())
  }
}
