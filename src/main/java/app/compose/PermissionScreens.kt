package app.compose

import androidx.compose.runtime.Composable

/** The permission screen: the detail view with its grant button. */
object PermissionScreens {
    @JvmStatic
    @Composable
    fun screen(text: String, onGrantClick: () -> Unit) {
        // Passes straight through; the text and the grant action come from the caller.
        PermissionDetailView(text, onGrantClick)
    }
}
