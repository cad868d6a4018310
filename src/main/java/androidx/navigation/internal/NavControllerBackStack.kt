package androidx.navigation.internal

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Ref

/**
 * Smallest replacement for navigation's NavControllerImpl (internal to navigation-runtime) with
 * the two lambdas that `NavHostLambda` and `FolderListLambda` call: each marks the navigation as done and puts the
 * navigator's entry on the back stack, which navigation's public API does not offer.
 */
class NavControllerBackStack {

    val backQueue = ArrayDeque<NavBackStackEntry>()

    companion object {

        /** navigate(): the navigator took the entry for node. */
        @JvmStatic
        fun onNavigate(navigated: Ref.BooleanRef, controller: NavControllerBackStack, node: NavDestination, args: Bundle?, entry: NavBackStackEntry) {
            navigated.element = true
            controller.backQueue.addLast(entry)
        }

        /** restoreState(): the entry comes back with the saved entries above the last one restored. */
        @JvmStatic
        fun onRestoreState(navigated: Ref.BooleanRef, entries: List<*>, lastNavigatedIndex: Ref.IntRef, controller: NavControllerBackStack, args: Bundle?, entry: NavBackStackEntry) {
            navigated.element = true
            val entryIndex = entries.indexOf(entry)
            // An entry not found in entries is added on its own, and lastNavigatedIndex stays as
            // it is.
            if (entryIndex != -1) {
                // Example: with lastNavigatedIndex 1 and entryIndex 3, entries 1, 2 and 3 are
                // added and the index becomes 4. An entryIndex below the index throws from
                // subList.
                entries.subList(lastNavigatedIndex.element, entryIndex + 1).forEach { controller.backQueue.addLast(it as NavBackStackEntry) }
                lastNavigatedIndex.element = entryIndex + 1
            } else {
                controller.backQueue.addLast(entry)
            }
        }
    }
}
