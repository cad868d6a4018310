/*
 * Acts as a DisposableEffect body: it adds the observer to the lifecycle on entry, and the
 * returned dispose handle removes that same observer when the effect leaves or restarts.
 */
package permissions

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class LifecycleObserverDisposer(
    val lifecycle: Lifecycle,
    val observer: LifecycleEventObserver
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        lifecycle.addObserver(observer)
        return scope.onDispose { lifecycle.removeObserver(observer) }
    }
}
