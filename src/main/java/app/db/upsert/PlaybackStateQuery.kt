/*
 * Loads the playback fields of one media row by uri on a given connection and returns them as a
 * State, or null when no row matches; the kind value is kept but not read here.
 */
package app.db.upsert

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Room's query body for the playback state of one media row, found by its uri. */
class PlaybackStateQuery(val uri: String, val kind: Int) : (SQLiteConnection) -> PlaybackStateQuery.State? {

    data class State(
        val uri: String,
        val position: Long,
        val audioTrackIndex: Int?,
        val subtitleTrackIndex: Int?,
        val playbackSpeed: Float?,
        val externalSubs: String,
    )

    override fun invoke(connection: SQLiteConnection): State? {
        val statement: SQLiteStatement = connection.prepare(
            "SELECT uri, playback_position, audio_track_index, subtitle_track_index, playback_speed, external_subs FROM media WHERE uri = ?"
        )
        try {
            statement.bindText(1, uri)
            // A uri with no media row returns null before any column is read, and the finally
            // block still closes the statement.
            if (!statement.step()) return null
            // Columns are read by position, so their order must match the SELECT list: 0 uri, 1
            // position, 2 and 3 track indexes, 4 speed, 5 external subs.
            return State(
                statement.getText(0),
                statement.getLong(1),
                if (statement.isNull(2)) null else statement.getLong(2).toInt(),
                if (statement.isNull(3)) null else statement.getLong(3).toInt(),
                if (statement.isNull(4)) null else statement.getDouble(4).toFloat(),
                statement.getText(5),
            )
        } finally {
            statement.close()
        }
    }
}
