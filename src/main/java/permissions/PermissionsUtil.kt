/*
 * Registers a remembered observer for the given permission state with the current lifecycle
 * owner's lifecycle through a DisposableEffect, and adds isGranted, which is true only for
 * Granted.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.PermissionStatus.Granted

// The status is always checked on ON_RESUME; the event argument is not used.
@Composable
fun PermissionLifecycleCheckerEffect(permissionState: ActivityPermissionState, event: Lifecycle.Event) {
    val observer: LifecycleEventObserver =
        remember(permissionState) { androidx.lifecycle.compose.EffectLifecycleObserver(Lifecycle.Event.ON_RESUME, permissionState, 1) }
    val lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keying on lifecycle and observer means a new owner or a new state disposes the old
    // registration before the disposer adds the observer again.
    DisposableEffect(lifecycle, observer, LifecycleObserverDisposer(lifecycle, observer))
}

val PermissionStatus.isGranted: Boolean
    get() = this == Granted
