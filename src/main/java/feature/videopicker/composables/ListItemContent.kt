/*
 * Draws one permission button inside a lazy list item, acting as that item's composable function
 * of scope, composer and changed mask. Kind 3 casts the capture to a launcher for a String
 * permission and requests the video permission. Every other kind casts it to a
 * MutableState<Boolean> and sets it to true.
 */
package feature.videopicker.composables

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.bradelin.goplayer.R

/**
 * Rows of the permission list: kind 3 asks for the video permission through the captured
 * launcher, kind 2 sets the captured flag that shows why the permission is needed.
 */
@Suppress("UNCHECKED_CAST")
class ListItemContent(private val captured: Any?, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The row is built as a lambda first so both branches share the one call below. The
        // capture's type must match the kind, or the click throws ClassCastException.
        val row: @Composable () -> Unit = when (kind) {
            3 -> {
                {
                    TextButton(onClick = { (captured as ManagedActivityResultLauncher<String, *>).launch(videoPermission) }) {
                        Text(stringResource(R.string.grant_permission))
                    }
                }
            }
            else -> {
                {
                    TextButton(onClick = { (captured as MutableState<Boolean>).value = true }) {
                        Text(stringResource(R.string.permission_denied_permission_hint))
                    }
                }
            }
        }
        (row as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Evaluated at each click, not stored. The split is at TIRAMISU (API 33), where reading videos
     * gained its own READ_MEDIA_VIDEO permission.
     */
    private val videoPermission: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_VIDEO else Manifest.permission.READ_EXTERNAL_STORAGE
}
