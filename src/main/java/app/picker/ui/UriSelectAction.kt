/*
 * Picks an item from a loaded result and passes its parsed uri to onUriSelected; grouped sources
 * read the combined result, and the others read the single-list result.
 */
package app.picker.ui

import android.net.Uri

import app.picker.model.CombinedSuccess
import app.picker.model.ListResult
import app.picker.model.Result
import app.picker.model.Success

import media.ActionHolder

class UriSelectAction(
    private val source: ActionHolder,
    private val listResult: ListResult?,
    private val result: Result?,
    private val onUriSelected: (Uri) -> Unit
) : () -> Unit {
    override fun invoke() {
        val itemHolder = if (source.isGrouped) {
            val success = listResult as? CombinedSuccess
            // Falls back to first when lastPlayed is null.
            success?.lastPlayed
                ?: success?.first
        } else {
            // A null result or a Result of another type yields no item, so onUriSelected is not
            // called.
            val success = result as? Success
            success?.lastPlayed
                ?: success?.first
        }
        itemHolder?.also {
            val uri = Uri.parse(it.uri)
            onUriSelected(uri)
        }
    }
}
