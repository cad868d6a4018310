package playerpreferences

import kotlin.coroutines.Continuation
import preferences.PlayerPreferences
import prefs.DoubleTapGesture
import prefs.Resume

// The player screen's writes, each built as `(arity, completion)` or `(value, completion)` by the
// PlayerPreferenceUpdate* jobs.

/** Resume playback: on ↔ off. */
class IntSettingWriter(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(resume = if (p.resume == Resume.YES) Resume.NO else Resume.YES)
}

class StringSettingWriter(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(rememberBrightness = !p.rememberBrightness)
}

class PlayerPreferenceTransform3(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(rememberSelections = !p.rememberSelections)
}

class PlayerPreferenceTransform4(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(useSwipeControls = !p.useSwipeControls)
}

class IconContent(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(useSeekControls = !p.useSeekControls)
}

class PlayerPreferenceTransform6(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(useZoomControls = !p.useZoomControls)
}

class ListItemContent(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(autoplay = !p.autoplay)
}

class PlayerPreferenceTransform8(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(autoPip = !p.autoPip)
}

class PreferenceContent(arity: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(autoBackgroundPlay = !p.autoBackgroundPlay)
}

class DoubleTapGestureTransform(val gesture: DoubleTapGesture, completion: Continuation<*>?) :
    suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(doubleTapGesture = gesture)
}

/** The seek increment in seconds. */
class PositionPreferenceTransform(val seconds: Int, completion: Continuation<*>?) :
    suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(seekIncrement = seconds)
}

/** The default playback speed. */
class VolumePreferenceTransform(val speed: Float, completion: Continuation<*>?) :
    suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(p: PlayerPreferences) = p.copy(defaultPlaybackSpeed = speed)
}
