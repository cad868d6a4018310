package app.picker.model

import media.ItemHolder
import media.NamedItem

import selection.preferredItem

data class CombinedSuccess(val data: List<NamedItem>) : ListResult {
    val lastPlayed: ItemHolder?

    val first: ItemHolder?

    init {
        // All entries of every named item, in order
        val merged = data.fold(mutableListOf<ItemHolder>()) { items, entry ->
            items.addAll(entry.entries)
            items
        }
        lastPlayed = preferredItem(merged)
        first = merged.firstOrNull()
    }

    /**
     * Prints the name Success and only data, leaving out lastPlayed and first.
     */
    override fun toString() = "Success(data=$data)"
}
