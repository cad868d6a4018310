package androidx.navigation.compose

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState

/**
 * NavHost's enter and exit lambdas (private in navigation-compose), as `NavHostLambda` calls them: the pop
 * transition while a pop or a predictive back runs, the plain one otherwise. Each takes the
 * navigator, the pop transition, the plain transition and the predictive-back flag.
 * Navigation's per-destination transitions and its pop flag are not public: a pop is told by the
 * leaving entry having left the navigator's back stack, and the host's transitions are used.
 */
object NavHostTransitions {

    @JvmStatic
    fun enterTransition(
        navigator: ComposeNavigator,
        popEnterTransition: Function1<*, *>,
        enterTransition: Function1<*, *>,
        inPredictiveBack: MutableState<*>,
        scope: AnimatedContentTransitionScope<*>
    ): EnterTransition =
        pick(navigator, popEnterTransition, enterTransition, inPredictiveBack, scope) as EnterTransition

    @JvmStatic
    fun exitTransition(
        navigator: ComposeNavigator,
        popExitTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        inPredictiveBack: MutableState<*>,
        scope: AnimatedContentTransitionScope<*>
    ): ExitTransition =
        pick(navigator, popExitTransition, exitTransition, inPredictiveBack, scope) as ExitTransition

    @Suppress("UNCHECKED_CAST")
    private fun pick(
        navigator: ComposeNavigator,
        pop: Function1<*, *>,
        plain: Function1<*, *>,
        inPredictiveBack: MutableState<*>,
        scope: AnimatedContentTransitionScope<*>
    ): Any? {
        // The move counts as a pop when the entry being left is no longer on the navigator's back
        // stack, or when the predictive-back flag holds exactly true. A null or false flag counts
        // as no predictive back.
        val isPop = scope.initialState !in navigator.backStack.value || inPredictiveBack.value == true
        // The chosen lambda must return what the caller casts to, EnterTransition or
        // ExitTransition, or that cast fails.
        return ((if (isPop) pop else plain) as (Any?) -> Any?)(scope)
    }
}
