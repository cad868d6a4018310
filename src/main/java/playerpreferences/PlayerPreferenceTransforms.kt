/*
 * Each class is a suspend function that takes the current PlayerPreferences and returns a copy
 * with one field changed. The toggle classes flip a value they read from that input, and the
 * others store a value captured when they are built. Because each change goes through the data
 * class `copy`, every other field is carried over unchanged. An instance is meant to be handed to
 * an update call such as `SettingsRepository.updatePlayerPreferences`, which supplies the
 * preferences to transform.
 */
package playerpreferences

import kotlin.coroutines.Continuation
import preferences.PlayerPreferences
import prefs.DoubleTapGesture
import prefs.Resume

// The player screen's writes, each built as `(arity, completion)` or `(value, completion)` by the
// *Update jobs beside them.

/** Resume playback: on ↔ off. */
class ToggleResumeTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    /**
     * Resume has only YES and NO, so any value that is not YES becomes YES, and applying this
     * twice gives back the starting value.
     */
    override suspend fun invoke(p: PlayerPreferences) = p.copy(resume = if (p.resume == Resume.YES) Resume.NO else Resume.YES)
}

/**
 * The flip is based on the value this transform is handed, not on what the screen last showed, so
 * two applications cancel each other out.
 */
class ToggleRememberBrightnessTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(rememberBrightness = !p.rememberBrightness)
}

class ToggleRememberSelectionsTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(rememberSelections = !p.rememberSelections)
}

class ToggleUseSwipeControlsTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(useSwipeControls = !p.useSwipeControls)
}

class ToggleUseSeekControlsTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(useSeekControls = !p.useSeekControls)
}

class ToggleUseZoomControlsTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(useZoomControls = !p.useZoomControls)
}

class ToggleAutoplayTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(autoplay = !p.autoplay)
}

class ToggleAutoPipTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(autoPip = !p.autoPip)
}

class ToggleAutoBackgroundPlayTransform(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(autoBackgroundPlay = !p.autoBackgroundPlay)
}

class DoubleTapGestureTransform(val gesture: DoubleTapGesture, completion: Continuation<*>?) :
    suspend (PlayerPreferences) -> PlayerPreferences {
    /**
     * The same gesture is written whatever the stored value is, so applying this again changes
     * nothing.
     */
    override suspend fun invoke(p: PlayerPreferences) = p.copy(doubleTapGesture = gesture)
}

/** The seek increment in seconds. */
class SeekIncrementTransform(val seconds: Int, completion: Continuation<*>?) :
    suspend (PlayerPreferences) -> PlayerPreferences {
    /**
     * The value is stored without a range check. Only the screen's slider keeps it between 1 and
     * 60.
     */
    override suspend fun invoke(p: PlayerPreferences) = p.copy(seekIncrement = seconds)
}

/** The default playback speed. */
class DefaultPlaybackSpeedTransform(val speed: Float, completion: Continuation<*>?) :
    suspend (PlayerPreferences) -> PlayerPreferences {
    /**
     * The speed is stored as given. On the screen it comes from a slider over 0.25 to 4.
     */
    override suspend fun invoke(p: PlayerPreferences) = p.copy(defaultPlaybackSpeed = speed)
}
