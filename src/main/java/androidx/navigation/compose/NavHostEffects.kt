@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.navigation.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** NavHost's effect that completes the visible entries' transitions when it leaves. */
fun completeTransitionsOnDispose(visibleEntries: State<List<NavBackStackEntry>>, composeNavigator: ComposeNavigator, scope: DisposableEffectScope): DisposableEffectResult =
    scope.onDispose { visibleEntries.value.forEach { composeNavigator.onTransitionComplete(it) } }

/** NavHost's effect that hands the lifecycle owner to the controller. */
fun setLifecycleOwnerEffect(navController: NavHostController, lifecycleOwner: LifecycleOwner, scope: DisposableEffectScope): DisposableEffectResult {
    // The owner is set as soon as the effect starts. The dispose result does nothing, so the
    // controller keeps this owner after the effect leaves.
    navController.setLifecycleOwner(lifecycleOwner)
    return scope.onDispose { }
}
