package preferences

/** The app preferences under their other name. */
typealias AppPreferences = ActionHolder
