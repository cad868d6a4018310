package app.db.upsert

import android.net.Uri
import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection

/**
 * Lambda that funnels an [ArrayMap] into a typed `loadXxxMap(conn, map)` call on a DAO. Three
 * kinds (audio / medium / video) matching the `loadAudioMap`, `loadMediumMap`, `loadVideoMap`
 * helpers on MediaDaoImpl.
 */
class MapLoadLambda(val dao: MediaDaoImpl, val connection: SQLiteConnection, val kind: Int) :
    (ArrayMap<Uri, MediumWithStreams>) -> Unit {
    /**
     * Each loader writes its results back into the map it is given; callers read them from there.
     */
    override fun invoke(map: ArrayMap<Uri, MediumWithStreams>) {
        when (kind) {
            // Kind 0 goes to the medium loader and 1 to the audio loader. Every other value, not
            // only 2, falls through to the video loader.
            0 -> dao.loadMediumMap(connection, map)
            1 -> dao.loadAudioMap(connection, map)
            else -> dao.loadVideoMap(connection, map)
        }
    }
}
