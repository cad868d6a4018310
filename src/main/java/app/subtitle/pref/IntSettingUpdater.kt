package app.subtitle.pref

import com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesViewModel

/** Stores an integer subtitle setting through the view model's preferences repository. */
suspend fun IntSettingUpdater(
    model: SubtitlePreferencesViewModel,
    value: Int
) {
    // The value goes into a fresh writer with null as its second argument, and the repository call
    // suspends until the update returns.
    model.preferencesRepository.updateSubtitlePreferences(IntSettingWriter(value, null))
}
