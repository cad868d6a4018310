/*
 * Extension functions that let callers reach the Room relation fetch helpers through the DAO
 * interfaces. fetchMedia casts the DirectoryDao to its generated DirectoryDaoImpl, so a
 * DirectoryDao of any other class throws ClassCastException. The stream fetches ignore their
 * MediaDao receiver and forward the connection and key map to package-level functions in
 * app.db.upsert.
 */
package app.dispatch

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.db.upsert.DirectoryDao
import app.db.upsert.DirectoryDaoImpl
import app.db.upsert.MediaDao
import entities.AudioStreamEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity
import relation.MediaWithDetails

// The relation fetches OnBackAction kinds 2 and 3 call on the DAOs (Room's generated code in app.db.upsert).

fun DirectoryDao.fetchMedia(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<MediaWithDetails>>) =
    (this as DirectoryDaoImpl).fetchMedia(connection, map)

fun MediaDao.fetchVideoStreams(connection: SQLiteConnection, map: ArrayMap<String, VideoStreamEntity?>) =
    app.db.upsert.fetchVideoStreams(connection, map)

/**
 * The cast is unchecked and only retypes the map for the callee. ArrayList values are
 * MutableLists, so the entries stay the same objects.
 */
fun MediaDao.fetchAudioStreams(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<AudioStreamEntity>>) =
    app.db.upsert.fetchAudioStreams(connection, map as ArrayMap<String, MutableList<AudioStreamEntity>>)

/**
 * This is the same unchecked retyping as the audio fetch, applied here to subtitle stream lists.
 */
fun MediaDao.fetchSubtitleStreams(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<SubtitleStreamEntity>>) =
    app.db.upsert.fetchSubtitleStreams(connection, map as ArrayMap<String, MutableList<SubtitleStreamEntity>>)
