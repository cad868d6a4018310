package app.picker.ui

import android.net.Uri
import app.picker.model.ListResult
import app.picker.model.Result
import media.ActionHolder

/** The floating button's click: plays the recently played or first video ([UriSelectAction]). */
class FabClickAction(
    source: ActionHolder,
    listResult: ListResult?,
    result: Result?,
    onUriSelected: (Uri) -> Unit,
) : () -> Unit by UriSelectAction(source, listResult, result, onUriSelected)
