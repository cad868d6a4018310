package relation

import entities.DirectoryEntity

/** A directory row with the media whose `parent_path` is its path (Room relation). */
data class DirectoryWithMedia(
    val directory: DirectoryEntity,
    val media: List<MediaWithDetails>,
) {
    /**
     * This is the same list as media under another name.
     */
    val entries: List<MediaWithDetails> get() = media
}
