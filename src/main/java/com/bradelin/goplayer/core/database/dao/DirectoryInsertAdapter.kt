/*
 * Maps a DirectoryEntity onto a three-column INSERT into directories, binding path, filename and
 * last_modified in the order that createQuery lists them.
 */
package com.bradelin.goplayer.core.database.dao

import entities.DirectoryEntity
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

internal class DirectoryInsertAdapter : EntityInsertAdapter<DirectoryEntity>() {
  protected override fun createQuery(): String = "INSERT INTO `directories` (`path`,`filename`,`last_modified`) VALUES (?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: DirectoryEntity) {
    statement.bindText(1, entity.path)
    statement.bindText(2, entity.filename)
    statement.bindLong(3, entity.lastModified)
  }
}
