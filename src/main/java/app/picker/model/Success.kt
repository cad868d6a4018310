package app.picker.model

import kotlin.collections.firstOrNull as e0

import media.ItemHolder

import selection.preferredItem

data class Success(val data: List<ItemHolder>) : Result {

    /**
     * Both properties are computed once, when the object is built from data.
     */
    val items = preferredItem(data)

    val first = data.e0()
}
