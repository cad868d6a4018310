@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActivityNavigator
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.PopUpToBuilder

// The navigation library's own small lambdas (private in it), as LambdaAdapter's kinds 21 to 29 call them.

/** The next context of the chain that is searched for the host activity. */
fun ActivityNavigator.Companion.parentContext(context: Context): Context? =
    if (context is ContextWrapper) context.baseContext else null

/** handleDeepLink's navigation runs without animations. */
fun NavController.Companion.disableAnimations(anim: AnimBuilder) {
    // 0 means no animation resource, so both the enter and exit animations are skipped.
    anim.enter = 0
    anim.exit = 0
}

/** handleDeepLink's pop keeps the popped entries' state. */
fun NavController.Companion.saveStateOnPop(popUpTo: PopUpToBuilder) {
    // Saving state lets a later navigation with restoreState bring back the popped entries.
    popUpTo.saveState = true
}

/** The next context of the chain that is searched for the activity. */
fun NavController.Companion.parentContext(context: Context): Context? =
    if (context is ContextWrapper) context.baseContext else null

/** A destination's step up its hierarchy. */
fun NavDestination.Companion.parentOf(destination: NavDestination): NavDestination? = destination.parent

/** A graph's step down to its start destination. */
fun NavGraph.Companion.startDestinationOf(destination: NavDestination): NavDestination? =
    if (destination is NavGraph) destination.findNode(destination.startDestinationId) else null

/** NavDeepLinkBuilder's search for the activity of its context. */
object NavDeepLinkBuilder {

    /**
     * Returns null for a context that is not a wrapper, which ends the walk up the chain.
     */
    fun parentContext(context: Context): Context? = if (context is ContextWrapper) context.baseContext else null

    /**
     * Returns null when the context is not an Activity, so the search continues with its parent.
     */
    fun asActivity(context: Context): Activity? = context as? Activity
}

/** The factory's initializer of the navigation controller's view model. */
object NavControllerViewModelKt {

    /**
     * Ignores the extras; the view model needs nothing from them.
     */
    fun create(extras: CreationExtras): ViewModel = NavControllerViewModel()
}
