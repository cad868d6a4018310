package entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A row of `audio_stream_info`, keyed by medium uri and stream index. */
@Entity(tableName = "audio_stream_info", primaryKeys = ["medium_uri", "stream_index"])
data class AudioStreamEntity(
    @ColumnInfo(name = "stream_index") val streamIndex: Int,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "codec_name") val codecName: String,
    @ColumnInfo(name = "language") val language: String?,
    @ColumnInfo(name = "disposition") val disposition: Int,
    @ColumnInfo(name = "bit_rate") val bitRate: Long,
    @ColumnInfo(name = "sample_format") val sampleFormat: String?,
    @ColumnInfo(name = "sample_rate") val sampleRate: Int,
    @ColumnInfo(name = "channels") val channels: Int,
    @ColumnInfo(name = "channel_layout") val channelLayout: String?,
    @ColumnInfo(name = "medium_uri") val mediumUri: String,
)
