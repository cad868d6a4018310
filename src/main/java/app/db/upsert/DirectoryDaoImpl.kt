/*
 * Room's generated directories DAO. It upserts through one EntityUpsertAdapter, streams all rows
 * as a Flow that re-runs its query when the directories table changes, and deletes by path with
 * one placeholder per path. It can also fill a path-keyed map with related media. Writes go
 * through performSuspending as non-read-only work inside a transaction, and readDirectory maps
 * rows by column name.
 */
package app.db.upsert

import androidx.collection.ArrayMap
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bradelin.goplayer.core.database.dao.DirectoryInsertAdapter
import com.bradelin.goplayer.core.database.dao.DirectoryUpdateAdapter
import entities.DirectoryEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import relation.MediaWithDetails

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DirectoryDaoImpl(
  __db: RoomDatabase,
) : DirectoryDao {
  public val db: RoomDatabase

  private val __upsertAdapterOfDirectoryEntity: EntityUpsertAdapter<DirectoryEntity>
  init {
    this.db = __db
    // An EntityUpsertAdapter inserts each row and falls back to the update adapter when the insert
    // hits a unique-key conflict.
    this.__upsertAdapterOfDirectoryEntity = EntityUpsertAdapter<DirectoryEntity>(DirectoryInsertAdapter(), DirectoryUpdateAdapter())
  }

  /**
   * The arguments false and true mean not read-only and inside a transaction, so a failing row
   * rolls back the whole list.
   */
  public override suspend fun upsertAll(directories: List<DirectoryEntity>): Unit = performSuspending(db, false, true) { _connection ->
    __upsertAdapterOfDirectoryEntity.upsert(_connection, directories)
  }

  public override fun getAll(): Flow<List<DirectoryEntity>> {
    val _sql: String = "SELECT * FROM directories"
    // Naming the directories table makes the flow run the query again whenever that table is
    // invalidated; the false means the query runs without a transaction.
    return createFlow(db, false, arrayOf("directories")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<DirectoryEntity> = mutableListOf()
        // step returns false after the last row, so an empty table yields an empty list.
        while (_stmt.step()) {
          _result.add(readDirectory(_stmt))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(paths: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM directories WHERE path in (")
    // For paths [a, b, c] this writes ?,?,? and gives DELETE FROM directories WHERE path in
    // (?,?,?); an empty list writes no placeholders.
    appendPlaceholders(_stringBuilder, paths.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement runs with the paths as its arguments, as a write inside a transaction.
    performSuspending(db, false, true, StringArgsStatement(_sql, paths, 0))
  }

  /** Fills each path's list with the media whose `parent_path` is that path. */
  public fun fetchMedia(_connection: SQLiteConnection, _map: ArrayMap<String, ArrayList<MediaWithDetails>>) {
    // An empty map returns before any query is built.
    if (_map.isEmpty()) return
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM `media` WHERE `parent_path` IN (")
    appendPlaceholders(_stringBuilder, _map.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    try {
      // SQLite parameters are numbered from 1, and the keys are bound in the map's iteration order
      // to match the placeholders.
      var _argIndex: Int = 1
      for (_item: String in _map.keys) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      for (_medium: MediaWithDetails in readMediaWithDetails(_connection, _stmt)) {
        // Each media row goes into the list of its own parent path; a parent path that is not a
        // key is ignored.
        _map.get(_medium.medium.parentPath)?.add(_medium)
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /**
     * Columns are found by name, so their order in the table does not matter; a missing column
     * throws.
     */
    internal fun readDirectory(_stmt: SQLiteStatement): DirectoryEntity = DirectoryEntity(
      _stmt.getText(getColumnIndexOrThrow(_stmt, "path")),
      _stmt.getText(getColumnIndexOrThrow(_stmt, "filename")),
      _stmt.getLong(getColumnIndexOrThrow(_stmt, "last_modified")),
    )
  }
}
