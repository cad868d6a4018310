package androidx.navigation.compose

import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.compose.NavHostTransitions as NavHostKt
import androidx.navigation.internal.NavControllerBackStack as NavControllerImpl
import kotlin.jvm.internal.Ref.BooleanRef as D_2

class p_2(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val a: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
    	// a selects which of the merged lambda bodies runs
    	return when (a) {
    		// Branches 0 and 1 cast the same fields in the same order and differ only in the
    		// NavHostKt function called.
    		0 -> {
    			NavHostKt.C(
    				b as ComposeNavigator,
    				c as Function1<*, *>,
    				d as Function1<*, *>,
    				e as MutableState<*>,
    				receiver as AnimatedContentTransitionScope<*>
    			)
    		}

    		1 -> {
    			NavHostKt.b(
    				b as ComposeNavigator,
    				c as Function1<*, *>,
    				d as Function1<*, *>,
    				e as MutableState<*>,
    				receiver as AnimatedContentTransitionScope<*>
    			)
    		}

    		else -> {
    			NavControllerImpl.b(
    				b as D_2,
    				c as NavControllerImpl,
    				d as NavDestination,
    				e as Bundle,
    				receiver as NavBackStackEntry
    			)
    		}
    	}
    }
}
