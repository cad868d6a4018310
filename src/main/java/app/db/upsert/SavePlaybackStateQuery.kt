/*
 * Writes one medium's playback state, including its position, track choices, speed, external
 * subtitles and last played time, in a single UPDATE keyed by uri. If no row matches, nothing
 * changes.
 */
package app.db.upsert

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Room's query body that saves the playback state of the media row with uri [uri]. */
class SavePlaybackStateQuery(
    val position: Long,
    val audioTrackIndex: Int?,
    val subtitleTrackIndex: Int?,
    val playbackSpeed: Float?,
    val externalSubs: String,
    val lastPlayedTime: Long,
    val uri: String,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement: SQLiteStatement = connection.prepare(
            "UPDATE media SET playback_position = ?, audio_track_index = ?, subtitle_track_index = ?, " +
                "playback_speed = ?, external_subs = ?, last_played_time = ? WHERE uri = ?"
        )
        try {
            statement.bindLong(1, position)
            // Each nullable value is bound as SQL NULL when it is absent, so a saved track index
            // or speed can be cleared.
            if (audioTrackIndex == null) statement.bindNull(2) else statement.bindLong(2, audioTrackIndex.toLong())
            if (subtitleTrackIndex == null) statement.bindNull(3) else statement.bindLong(3, subtitleTrackIndex.toLong())
            if (playbackSpeed == null) statement.bindNull(4) else statement.bindDouble(4, playbackSpeed.toDouble())
            statement.bindText(5, externalSubs)
            statement.bindLong(6, lastPlayedTime)
            statement.bindText(7, uri)
            // Each value is bound to the placeholder at its own position, 1 through 7, with the
            // uri last for the WHERE clause; a single step runs the UPDATE.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
