@file:JvmName("PermissionActions")

package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/** What the permission views' buttons do where a screen shows them ([PermissionLambda]); by default nothing. */
class PermissionRequest(val launch: () -> Unit, val dismissRationale: () -> Unit)

val LocalPermissionRequest = staticCompositionLocalOf { PermissionRequest({}, {}) }

/** Asks for the permission again. */
@Composable
fun permissionLaunch(): () -> Unit = LocalPermissionRequest.current.launch

/** Closes the rationale dialog. */
@Composable
fun rationaleDismiss(): () -> Unit = LocalPermissionRequest.current.dismissRationale
