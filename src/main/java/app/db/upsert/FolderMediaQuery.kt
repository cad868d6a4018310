/*
 * Runs on a connection that Room supplies. It prepares the parent_path query, binds the folder
 * path as its only parameter and reads the matching rows with their streams, closing the statement
 * even when reading throws.
 */
package app.db.upsert

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import relation.MediaWithDetails

/** Room's query body for the media of one folder with their streams (`parent_path = ?`). */
class FolderMediaQuery(val path: String, val dao: MediaDao, val kind: Int) : (SQLiteConnection) -> List<MediaWithDetails> {
    override fun invoke(connection: SQLiteConnection): List<MediaWithDetails> {
        val statement: SQLiteStatement = connection.prepare("SELECT * FROM media WHERE parent_path = ?")
        try {
            statement.bindText(1, path)
            return readMediaWithDetails(connection, statement)
        } finally {
            statement.close()
        }
    }
}
