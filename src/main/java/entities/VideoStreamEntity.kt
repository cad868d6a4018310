package entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A row of `video_stream_info`, keyed by medium uri and stream index. */
@Entity(tableName = "video_stream_info", primaryKeys = ["medium_uri", "stream_index"])
data class VideoStreamEntity(
    @ColumnInfo(name = "stream_index") val streamIndex: Int,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "codec_name") val codecName: String,
    @ColumnInfo(name = "language") val language: String?,
    @ColumnInfo(name = "disposition") val disposition: Int,
    @ColumnInfo(name = "bit_rate") val bitRate: Long,
    @ColumnInfo(name = "frame_rate") val frameRate: Float,
    @ColumnInfo(name = "width") val width: Int,
    @ColumnInfo(name = "height") val height: Int,
    @ColumnInfo(name = "medium_uri") val mediumUri: String,
)
