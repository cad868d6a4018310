/*
 * Declares the Room database over five entity tables at schema version 1, with no exported schema
 * file, and exposes its two DAOs as abstract accessors that the concrete subclass fills in;
 * DATABASE_NAME holds the name string.
 */
package app.db.upsert

import androidx.room.Database
import androidx.room.RoomDatabase
import entities.AudioStreamEntity
import entities.DirectoryEntity
import entities.MediumEntity
import entities.SubtitleStreamEntity
import entities.VideoStreamEntity

/** The media database; Room's implementation is [MediaDatabase_Impl]. */
@Database(
    entities = [
        DirectoryEntity::class,
        MediumEntity::class,
        VideoStreamEntity::class,
        AudioStreamEntity::class,
        SubtitleStreamEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class MediaDatabase : RoomDatabase() {

    abstract fun mediaDao(): MediaDao

    abstract fun directoryDao(): DirectoryDao

    companion object {
        const val DATABASE_NAME = "media_db"
    }
}
