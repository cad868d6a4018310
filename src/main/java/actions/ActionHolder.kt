package actions

/** The app preferences (one class, `preferences.ActionHolder`). */
typealias ActionHolder = preferences.ActionHolder
