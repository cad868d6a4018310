package repository

/** The preferences repository (`preferences.SettingsRepository`). */
typealias PreferencesSource = preferences.SettingsRepository
