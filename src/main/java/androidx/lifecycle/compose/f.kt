@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package androidx.lifecycle.compose

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import permissions.ActivityPermissionState
import com.google.accompanist.permissions.PermissionStatus.Granted

class f(
    @JvmField val b: Lifecycle.Event,
    @JvmField val c: Any?,
    @JvmField val a: Int
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
    	// a selects which of the merged observer bodies runs
    	when (a) {
    		0 -> {
    			if (event == b) (c as State<() -> Unit>).value()
    		}

    		else -> {
    			// Any a other than 0 expects c to be an ActivityPermissionState, or the cast
    			// throws ClassCastException.
    			val permissionState = c as ActivityPermissionState
    			val shouldCheckPermission = event == b
    			// Status is re-checked only on the matching event and only while not granted.
    			if (shouldCheckPermission && permissionState.status != Granted) {
    				permissionState.statusState.value = permissionState.checkStatus()
    			}
    		}
    	}
    }
}
