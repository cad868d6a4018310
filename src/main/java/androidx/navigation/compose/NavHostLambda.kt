/*
 * Bundles three one-argument lambda bodies in one Function1 class. kind picks the body, and each
 * body casts the four stored fields and the call's argument, then hands them to a static helper.
 * Kinds 0 and 1 build transitions for an animated-content scope, while any other kind forwards a
 * navigation to NavControllerBackStack.onNavigate for a back stack entry.
 */
package androidx.navigation.compose

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerBackStack
import kotlin.jvm.internal.Ref

class NavHostLambda(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
    	// kind selects which of the merged lambda bodies runs
    	return when (kind) {
    		// Branches 0 and 1 cast the same fields in the same order and differ only in the
    		// NavHostTransitions function called.
    		0 -> {
    			NavHostTransitions.enterTransition(
    				b as ComposeNavigator,
    				c as Function1<*, *>,
    				d as Function1<*, *>,
    				e as MutableState<*>,
    				receiver as AnimatedContentTransitionScope<*>
    			)
    		}

    		1 -> {
    			NavHostTransitions.exitTransition(
    				b as ComposeNavigator,
    				c as Function1<*, *>,
    				d as Function1<*, *>,
    				e as MutableState<*>,
    				receiver as AnimatedContentTransitionScope<*>
    			)
    		}

    		else -> {
    			// Every kind except 0 and 1 reaches here, so fields of other types throw
    			// ClassCastException.
    			NavControllerBackStack.onNavigate(
    				b as Ref.BooleanRef,
    				c as NavControllerBackStack,
    				d as NavDestination,
    				e as Bundle,
    				receiver as NavBackStackEntry
    			)
    		}
    	}
    }
}
