@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package androidx.lifecycle.compose

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import permissions.ActivityPermissionState
import com.google.accompanist.permissions.PermissionStatus.Granted

/**
 * On the configured event, kind 0 runs the callback held in a State; any other kind refreshes a
 * permission status.
 */
class EffectLifecycleObserver(
    @JvmField val event: Lifecycle.Event,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : LifecycleEventObserver {
    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
    	// kind selects which of the merged observer bodies runs
    	when (kind) {
    		0 -> {
    			// The State is read at event time, so the latest callback runs rather than the one
    			// held when the observer was added.
    			if (event == this.event) (target as State<() -> Unit>).value()
    		}

    		else -> {
    			// Any kind other than 0 expects target to be an ActivityPermissionState, or the cast
    			// throws ClassCastException.
    			val permissionState = target as ActivityPermissionState
    			val shouldCheckPermission = event == this.event
    			// Status is re-checked only on the matching event and only while not granted.
    			if (shouldCheckPermission && permissionState.status != Granted) {
    				permissionState.statusState.value = permissionState.checkStatus()
    			}
    		}
    	}
    }
}
