package media

/** The app preferences (one class, `preferences.ActionHolder`). */
typealias ActionHolder = preferences.ActionHolder

/** A video of the picker lists: a media row with its streams. */
typealias ItemHolder = relation.MediaWithDetails

/** A folder of the picker's folder list with its videos. */
typealias NamedItem = relation.DirectoryWithMedia

/** The media info synchronizer (`app.media.MediaInfoSynchronizer`). */
typealias MediaInfoSynchronizer = app.media.MediaInfoSynchronizer
