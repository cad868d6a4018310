/*
 * Two suspend functions over PlayerPreferences, each returning preferences.copy with one subtitle
 * field set from its constructor value, so every other field carries over unchanged.
 */
package app.subtitle.pref

import kotlin.coroutines.Continuation
import preferences.PlayerPreferences

/** Sets the subtitle text size. */
class IntSettingWriter(val value: Int, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(preferences: PlayerPreferences) = preferences.copy(subtitleTextSize = value)
}

/** Sets the subtitle text encoding. */
class StringSettingWriter(val text: String, completion: Continuation<*>?) : suspend (PlayerPreferences) -> PlayerPreferences {
    override suspend fun invoke(preferences: PlayerPreferences) = preferences.copy(subtitleTextEncoding = text)
}
