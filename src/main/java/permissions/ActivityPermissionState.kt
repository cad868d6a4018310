/*
 * Models one runtime permission for an activity as Compose state: the system status is read once
 * at construction into statusState, and status exposes that observable value. Requests go out
 * through a launcher the caller attaches. Within this class checkStatus runs only at construction,
 * so statusState changes only when other code writes it, for example after a request result.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.PermissionStatus.Denied
import com.google.accompanist.permissions.PermissionStatus.Granted

class ActivityPermissionState(
    override val permission: String,
    val context: Context,
    val activity: Activity
) : PermissionState {
    /**
     * Must be assigned before launchPermissionRequest, or that call throws IllegalStateException.
     */
    var launcher: ActivityResultLauncher<String>? = null

    /**
     * Runs checkStatus during construction; this works because constructor properties such as
     * context and activity are assigned before body initializers run.
     */
    val statusState: MutableState<PermissionStatus> = mutableStateOf(checkStatus())

    override val status: PermissionStatus
        get() = statusState.value

    override fun launchPermissionRequest() {
        val currentLauncher = launcher
        if (currentLauncher != null) {
            currentLauncher.launch(permission)
        } else {
            throw IllegalStateException("ActivityResultLauncher cannot be null")
        }
    }

    fun checkStatus(): PermissionStatus {
        return if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
            Granted
        else
            Denied(
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            )
    }
}
