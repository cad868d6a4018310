package com.bradelin.goplayer.feature.player

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.dispatch.SwitchSupplier
import app.player.ui.PlaybackSpeedClickListener
import com.bradelin.goplayer.NextPlayerApplication
import com.bradelin.goplayer.R
import com.bradelin.goplayer.feature.player.databinding.PlaybackSpeedBinding
import com.bradelin.goplayer.feature.player.dialogs.TrackSelectionDialogFragment
import com.bradelin.goplayer.feature.player.dialogs.VideoZoomOptionsDialogFragment
import app.player.ui.SpeedRounding
import kotlinx.coroutines.launch
import preferences.PlayerPreferences
import prefs.Resume
import prefs.VideoZoom
import util.CompatUtils

/**
 * The player screen: plays the video of the intent's data uri from its saved position, with its
 * saved speed, tracks and external subtitles; leaving it saves that state again.
 */
class PlayerActivity : AppCompatActivity() {

    private val viewModel by viewModels<PlayerViewModel>()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (application as NextPlayerApplication).viewModelFactory

    lateinit var player: ExoPlayer
    lateinit var speedBinding: PlaybackSpeedBinding
    private lateinit var playerView: PlayerView
    private lateinit var videoUri: Uri
    private var preferences = PlayerPreferences()
    private var currentZoom = VideoZoom.BEST_FIT
    private val externalSubs = mutableListOf<Uri>()

    /** Saved track indices, applied once the video's tracks are known. */
    private var savedAudioTrack: Int? = null
    private var savedSubtitleTrack: Int? = null

    /** The subtitle file picker (SwitchSupplier kind 6 opens it); the picked file is added to the video's subtitles. */
    val openSubtitlePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            externalSubs.add(uri)
            player.setMediaItem(mediaItem(), false)
            player.prepare()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        videoUri = intent.data!!
        player = ExoPlayer.Builder(this).build()
        playerView = findViewById(R.id.player_view)!!
        playerView.player = player
        player.addListener(object : Player.Listener {
            override fun onTracksChanged(tracks: Tracks) {
                savedAudioTrack?.let { selectTrack(C.TRACK_TYPE_AUDIO, it) }
                savedSubtitleTrack?.let { selectTrack(C.TRACK_TYPE_TEXT, it) }
                if (!tracks.isEmpty) {
                    savedAudioTrack = null
                    savedSubtitleTrack = null
                }
            }

            override fun onVideoSizeChanged(videoSize: VideoSize) = applyZoom(currentZoom)
        })

        speedBinding = PlaybackSpeedBinding.bind(findViewById(R.id.speed_panel)!!)
        speedBinding.resetSpeed.setOnClickListener(PlaybackSpeedClickListener(speedBinding, 0))
        speedBinding.plusSpeed.setOnClickListener(PlaybackSpeedClickListener(speedBinding, 1))
        speedBinding.minusSpeed.setOnClickListener(PlaybackSpeedClickListener(speedBinding, 2))
        speedBinding.speedSlider.addOnChangeListener { _, value, _ -> player.setPlaybackSpeed(value) }
        findViewById<View>(R.id.speed_button)!!.setOnClickListener {
            speedBinding.root.visibility = if (speedBinding.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        findViewById<View>(R.id.audio_button)!!.setOnClickListener { showTracks(C.TRACK_TYPE_AUDIO) }
        findViewById<View>(R.id.subtitle_button)!!.setOnClickListener { showTracks(C.TRACK_TYPE_TEXT) }
        findViewById<View>(R.id.zoom_button)!!.setOnClickListener {
            VideoZoomOptionsDialogFragment(currentZoom) { applyZoom(it) }.show(supportFragmentManager, "zoom")
        }
        findViewById<View>(R.id.add_subtitle_button)!!.setOnClickListener { SwitchSupplier(this, 6).invoke() }

        lifecycleScope.launch {
            preferences = viewModel.playerPreferences()
            val state = viewModel.getPlaybackState(videoUri.toString())
            state?.let { externalSubs.addAll(it.externalSubs) }
            if (preferences.rememberSelections) {
                savedAudioTrack = state?.audioTrackIndex
                savedSubtitleTrack = state?.subtitleTrackIndex
            }
            player.setMediaItem(mediaItem())
            if (state != null && preferences.resume == Resume.YES) player.seekTo(state.position)
            setSpeed(state?.playbackSpeed ?: preferences.defaultPlaybackSpeed)
            applyZoom(preferences.videoZoom)
            player.playWhenReady = preferences.autoplay
            player.prepare()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && preferences.autoPip && player.isPlaying) {
            CompatUtils.enterPipMode(this, CompatUtils.createPipParamsBuilder().build())
        }
    }

    override fun onStop() {
        super.onStop()
        if (player.mediaItemCount > 0) {
            viewModel.saveState(
                videoUri.toString(),
                player.currentPosition,
                trackIndex(C.TRACK_TYPE_AUDIO) ?: savedAudioTrack,
                trackIndex(C.TRACK_TYPE_TEXT) ?: savedSubtitleTrack,
                player.playbackParameters.speed,
                externalSubs.toList(),
            )
        }
        player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    private fun mediaItem(): MediaItem = MediaItem.Builder()
        .setUri(videoUri)
        .setSubtitleConfigurations(externalSubs.map { sub ->
            MediaItem.SubtitleConfiguration.Builder(sub).setMimeType(subtitleMimeType(sub)).build()
        })
        .build()

    private fun subtitleMimeType(uri: Uri): String = when (uri.lastPathSegment.orEmpty().substringAfterLast('.').lowercase()) {
        "vtt" -> MimeTypes.TEXT_VTT
        "ssa", "ass" -> MimeTypes.TEXT_SSA
        "ttml", "xml", "dfxp" -> MimeTypes.APPLICATION_TTML
        else -> MimeTypes.APPLICATION_SUBRIP
    }

    private fun setSpeed(speed: Float) {
        player.setPlaybackSpeed(speed)
        speedBinding.speedSlider.value = SpeedRounding.roundToTenth(speed.coerceIn(0.2f, 4.0f))
    }

    private fun trackGroups(type: Int): List<Tracks.Group> = player.currentTracks.groups.filter { it.type == type }

    /** The index of the selected track among the tracks of [type], -1 when off, null before the tracks are known. */
    private fun trackIndex(type: Int): Int? = trackGroups(type).takeIf { it.isNotEmpty() }?.indexOfFirst { it.isSelected }

    private fun selectTrack(type: Int, index: Int) {
        val parameters = player.trackSelectionParameters.buildUpon()
        if (index < 0) {
            parameters.setTrackTypeDisabled(type, true)
        } else {
            val group = trackGroups(type).getOrNull(index) ?: return
            parameters.setTrackTypeDisabled(type, false).setOverrideForType(TrackSelectionOverride(group.mediaTrackGroup, 0))
        }
        player.trackSelectionParameters = parameters.build()
    }

    private fun showTracks(type: Int) {
        val groups = trackGroups(type)
        val names = groups.mapIndexed { i, group ->
            val format = group.getTrackFormat(0)
            format.label ?: format.language ?: "#${i + 1}"
        }.toTypedArray()
        TrackSelectionDialogFragment(
            if (type == C.TRACK_TYPE_AUDIO) 0 else 1,
            names,
            groups.indexOfFirst { it.isSelected },
        ) { selectTrack(type, it) }.show(supportFragmentManager, "tracks")
    }

    private fun applyZoom(zoom: VideoZoom) {
        currentZoom = zoom
        playerView.resizeMode = when (zoom) {
            VideoZoom.BEST_FIT, VideoZoom.HUNDRED_PERCENT -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            VideoZoom.STRETCH -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            VideoZoom.CROP -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
        // 100%: the fitted surface is scaled back to the video's own pixel size.
        val surface = playerView.videoSurfaceView ?: return
        val scale = if (zoom == VideoZoom.HUNDRED_PERCENT && surface.width > 0 && player.videoSize.width > 0) {
            player.videoSize.width / surface.width.toFloat()
        } else {
            1f
        }
        surface.scaleX = scale
        surface.scaleY = scale
    }
}
