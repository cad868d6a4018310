package app.picker.model

import kotlin.collections.firstOrNull as e0

import media.ItemHolder
import media.NamedItem

import selection.preferredItem

data class CombinedSuccess(val data: List<NamedItem>) : ListResult {
    val items: ItemHolder?

    val first: ItemHolder?

    init {
        // All entries of every named item, in order
        val merged = data.fold(mutableListOf<ItemHolder>()) { items, entry ->
            items.addAll(entry.entries)
            items
        }
        items = preferredItem(merged)
        first = merged.e0()
    }

    /**
     * Prints the name Success and only data, leaving out items and first.
     */
    override fun toString() = "Success(data=$data)"
}
