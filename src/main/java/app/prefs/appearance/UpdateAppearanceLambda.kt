/*
 * Copies the five theme fields from the given config into the view model's stored preferences,
 * leaving the stored value's other fields as they were.
 */
package app.prefs.appearance

import com.bradelin.goplayer.settings.screens.appearance.AppearancePreferencesViewModel
import kotlinx.coroutines.flow.update
import theme.ThemeConfig

internal suspend fun updateAppearance(viewModel: AppearancePreferencesViewModel, preferences: ThemeConfig) {
    // The update call re-runs this lambda if another write lands first, so the copy always builds
    // on the latest stored value.
    viewModel.store.update { storePreferences ->
        storePreferences.copy(
            mode = preferences.mode,
            appearance = preferences.appearance,
            contrast = preferences.contrast,
            preset = preferences.preset,
            isAmoled = preferences.isAmoled
        )
    }
}
