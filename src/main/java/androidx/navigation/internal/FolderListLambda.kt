/*
 * Bundles two one-argument lambda bodies in one Function1 class, picked by kind. Kind 0 casts its
 * five fields and a back stack entry, then returns what NavControllerBackStack.onRestoreState
 * gives. Any other kind treats the argument as a LazyListScope. It fills that scope with one item
 * per element of a CombinedSuccess list, wiring key, content-type and item-content lambdas over
 * that same list.
 */
package androidx.navigation.internal

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavBackStackEntry
import app.picker.model.CombinedSuccess
import app.picker.model.ListResult
import composables.FolderKeyLambda
import composables.ListItemLambda
import composables.MediaItemLambda
import feature.videopicker.composables.ItemKeyLambda
import actions.ActionHolder
import kotlin.jvm.internal.Ref

class FolderListLambda(
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
    	// kind selects which of the merged lambda bodies runs
    	when (kind) {
    		0 -> {
    			val entry = receiver as NavBackStackEntry
    			val navigated = b as Ref.BooleanRef
    			val navItems = c as List<*>
    			val lastNavigatedIndex = d as Ref.IntRef
    			val controller = e as NavControllerBackStack
    			val savedState = f as Bundle
    			return NavControllerBackStack.onRestoreState(navigated, navItems, lastNavigatedIndex, controller, savedState, entry)
    		}

    		else -> {
    			val scope = receiver as LazyListScope
    			val listResult = b as ListResult
    			// Any ListResult other than CombinedSuccess throws ClassCastException at this
    			// cast.
    			val list = (listResult as CombinedSuccess).data
    			val keyFactory = FolderKeyLambda(20)
    			val size = list.size
    			// The key and content-type lambdas get the same list as the item content, so index
    			// i maps to the same element in all three.
    			val key = ItemKeyLambda(keyFactory, list, 0)
    			val contentType = ListItemLambda(list, 0)
    			val selectedState = e as MutableState<*>
    			val onItemAction = f as Function1<*, *>
    			val actionHolder = c as ActionHolder
    			val hapticFeedback = d as HapticFeedback
    			// The item count equals list.size, so an empty list adds no items.
    			scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, MediaItemLambda(list, listResult, actionHolder, hapticFeedback, selectedState, onItemAction)) as @Composable LazyItemScope.(Int) -> Unit)
    			return Unit
    		}
    	}
    }
}
