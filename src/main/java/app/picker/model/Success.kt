/*
 * Wraps a list of item holders with its preferred and first entries.
 */
package app.picker.model

import media.ItemHolder

import selection.preferredItem

data class Success(val data: List<ItemHolder>) : Result {

    val lastPlayed = preferredItem(data)

    val first = data.firstOrNull()
}
