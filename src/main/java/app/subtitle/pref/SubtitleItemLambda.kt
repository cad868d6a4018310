package app.subtitle.pref

/** The subtitle font dialog's item content is the options dialogs' one. */
typealias SubtitleItemLambda = app.prefs.appearance.OptionItemLambda
