/*
 * Reads every row of the directories table into entities, then fills a path-keyed map of media
 * lists with one batch fetchMedia call and pairs each directory with its list, in table row order.
 * The prepared statement is closed in finally, whether reading succeeds or throws.
 */
package app.tasks

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.upsert.DirectoryDao
import app.db.upsert.DirectoryDaoImpl
import relation.DirectoryWithMedia
import relation.MediaWithDetails

/**
 * Room's query body for the directories with their media (`SELECT * FROM directories`).
 */
class DirectoryMediaQuery(val dao: DirectoryDao, val kind: Int) : (SQLiteConnection) -> List<DirectoryWithMedia> {
    override fun invoke(connection: SQLiteConnection): List<DirectoryWithMedia> {
        val statement: SQLiteStatement = connection.prepare("SELECT * FROM directories")
        try {
            val directories = ArrayList<entities.DirectoryEntity>()
            while (statement.step()) {
                directories.add(DirectoryDaoImpl.readDirectory(statement))
            }
            val mediaByPath = ArrayMap<String, ArrayList<MediaWithDetails>>()
            for (directory in directories) {
                // Seeds an empty list for each path, so every directory has a key for getValue
                // even when it has no media; two directories with the same path share one list.
                mediaByPath.getOrPut(directory.path) { ArrayList() }
            }
            (dao as DirectoryDaoImpl).fetchMedia(connection, mediaByPath)
            return directories.map { DirectoryWithMedia(it, mediaByPath.getValue(it.path)) }
        } finally {
            statement.close()
        }
    }
}
