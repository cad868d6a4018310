/*
 * Rewrites a directories row, found by path, with the entity's filename and last_modified. Path is
 * bound twice, once as the new value and once for the WHERE, so this update cannot change a stored
 * directory's path.
 */
package com.bradelin.goplayer.core.database.dao

import entities.DirectoryEntity
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement

internal class DirectoryUpdateAdapter : EntityDeleteOrUpdateAdapter<DirectoryEntity>() {
  protected override fun createQuery(): String =
      "UPDATE `directories` SET `path` = ?,`filename` = ?,`last_modified` = ?" +
          " WHERE `path` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: DirectoryEntity) {
    statement.bindText(1, entity.path)
    statement.bindText(2, entity.filename)
    statement.bindLong(3, entity.lastModified)
    statement.bindText(4, entity.path)
  }
}
