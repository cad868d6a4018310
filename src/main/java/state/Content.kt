package state

import app.picker.model.CombinedSuccess
import app.picker.model.Loading
import app.picker.model.Success
import media.ItemHolder
import media.NamedItem

/** States of the video lists ([app.picker.model.Result]). */
object Content {
    /**
     * This hands back the one shared Loading object on every read.
     */
    val Loading get() = app.picker.model.Loading

    fun Success(data: List<ItemHolder>) = app.picker.model.Success(data)
}

/** States of the folder list ([app.picker.model.ListResult]). */
object FolderContent {
    val Loading get() = app.picker.model.Loading

    /**
     * Folder lists use CombinedSuccess, not the video lists' Success.
     */
    fun Success(data: List<NamedItem>) = CombinedSuccess(data)
}
