package entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of `directories`: a folder holding videos; `path` matches `media.parent_path`. */
@Entity(tableName = "directories")
data class DirectoryEntity(
    @PrimaryKey @ColumnInfo(name = "path") val path: String,
    @ColumnInfo(name = "filename") val filename: String,
    @ColumnInfo(name = "last_modified") val lastModified: Long,
)
