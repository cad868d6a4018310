/*
 * Implements one callback type whose behaviour is chosen by an integer kind: it casts the argument
 * and returns Unit, returns false, turns on single-top launching for a navigation call, or returns
 * the argument itself.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.picker.ui

import android.net.Uri
import androidx.compose.material3.SheetValue
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavOptionsBuilder

import media.ActionHolder

import shared.Payload

// Shared no-op and navigation-option callbacks, chosen by kind
class ConstantLambda(private val kind: Int) : (Any?) -> Any? {
    /**
     * If the argument does not match the type expected for the kind, the cast throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as String).let { Unit }
        1 -> (p1 as String).let { Unit }
        2 -> (p1 as String).let { Unit }
        3 -> (p1 as ActionHolder).let { Unit }
        4 -> (p1 as Uri).let { Unit }
        5 -> (p1 as TextLayoutResult).let { Unit }
        // Kind 6 returns false for every sheet value.
        6 -> (p1 as SheetValue).let { false }
        // Kinds 7 to 15 all set launchSingleTop, so navigating to a destination already on top
        // does not push another copy; the block yields Unit.
        7 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        8 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        9 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        10 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        11 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        12 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        13 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        14 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        15 -> (p1 as NavOptionsBuilder).run { launchSingleTop = true }
        // Kind 16 places nothing.
        16 -> (p1 as Placeable.PlacementScope).run {  }
        else -> (p1 as Payload)
    }
}
