package app.db.upsert

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/** The navigation options of a deep link: no animation, and a new graph starts from its root. */
fun NavController.Companion.deepLinkNavOptions(node: NavDestination, controller: NavController, builder: NavOptionsBuilder) = builder.run {
    anim {
        enter = 0
        exit = 0
    }
    // True when the target graph does not contain the current destination's parent. Only then is
    // the stack popped to the start destination, with state saved and restored.
    val changingGraphs = node is NavGraph && node.hierarchy.none { it == controller.currentDestination?.parent }
    if (changingGraphs) {
        popUpTo(controller.graph.findStartDestination().id) { saveState = true }
        restoreState = true
    }
}
