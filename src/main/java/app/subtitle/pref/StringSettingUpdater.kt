package app.subtitle.pref

import com.bradelin.goplayer.settings.screens.subtitle.SubtitlePreferencesViewModel

/** Stores a text subtitle setting through the view model's preferences repository. */
suspend fun StringSettingUpdater(
    model: SubtitlePreferencesViewModel,
    text: String
) {
    // The text goes into a fresh writer with null as its second argument, and the repository call
    // suspends until the update returns.
    model.preferencesRepository.updateSubtitlePreferences(StringSettingWriter(text, null))
}
