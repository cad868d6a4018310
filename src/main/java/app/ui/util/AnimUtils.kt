/*
 * Translates animation property names into numeric ids, then maps those ids to a value type and a
 * view property name. It also offers small stateless helpers that build Android views with ids,
 * fill a SparseArray and extend a Compose path. Data moves from name to getPropertyId to
 * getValueType or getPropertyName: "opacity" gives 0xa, whose type is "float" and whose view
 * property is "alpha".
 */
package app.ui.util

import android.content.Context
import android.util.SparseArray
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.ui.graphics.vector.PathBuilder

object AnimUtils {
    // Maps an animation property name to its id; unknown names fall back to translateX (2).
    fun getPropertyId(propertyName: String): Int {
        // No name here yields 0xe, so id 14 ("shine") reaches the other two lookups only when it
        // is passed in directly.
        return when (propertyName) {
            "translate" -> 0x1
            "translateY" -> 0x3
            "rotateX" -> 0x4
            "rotateY" -> 0x5
            "rotateZ" -> 0x6
            "scale" -> 0x7
            "scaleX" -> 0x8
            "scaleY" -> 0x9
            "opacity" -> 0xa
            "backgroundColor" -> 0xb
            "borderRadius" -> 0xc
            "ripple" -> 0xd
            else -> 0x2
        }
    }

    // Value type animated for a property id.
    fun getValueType(propertyId: Int): String {
        // Only ids 1 to 14 are accepted and anything else throws. Ids 1 and 7 animate a point, 0xb
        // an int, and every other accepted id a float, e.g. "scale" → 7 → "point" while "scaleX" →
        // 8 → "float".
        return when (propertyId) {
            0x1 -> "point"
            0x7 -> "point"
            0xb -> "int"
            0x2, 0x3, 0x4, 0x5, 0x6 -> "float"
            0x8, 0x9, 0xa -> "float"
            0xc, 0xd, 0xe -> "float"
            else -> throw NullPointerException()
        }
    }

    // View property name for a property id.
    fun getPropertyName(propertyId: Int): String {
        // Accepts the same ids 1 to 14 as getValueType and throws outside that range; the returned
        // names differ from the input names, e.g. "rotateZ" → 6 → "rotation".
        return when (propertyId) {
            0x1 -> "translation"
            0x2 -> "translationX"
            0x3 -> "translationY"
            0x4 -> "rotationX"
            0x5 -> "rotationY"
            0x6 -> "rotation"
            0x7 -> "scale"
            0x8 -> "scaleX"
            0x9 -> "scaleY"
            0xa -> "alpha"
            0xb -> "backgroundColor"
            0xc -> "borderRadius"
            0xd -> "ripple"
            0xe -> "shine"
            else -> throw NullPointerException()
        }
    }

    fun createImageView(context: Context, id: Int): ImageView {
        return ImageView(context).apply { this.id = id }
    }

    fun createLinearLayout(context: Context, id: Int): LinearLayout {
        return LinearLayout(context).apply { this.id = id }
    }

    /**
     * The one-argument addRule adds a rule with no anchor view, so rule must be a parent-relative
     * verb such as centering in the parent.
     */
    fun createRelativeLayoutParams(width: Int, height: Int, rule: Int): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(width, height).apply { addRule(rule) }
    }

    fun createRelativeLayout(context: Context, id: Int): RelativeLayout {
        return RelativeLayout(context).apply { this.id = id }
    }

    fun createTextView(context: Context, id: Int): TextView {
        return TextView(context).apply { this.id = id }
    }

    // Stores a value and a class under two keys of the same array.
    fun putViewTags(value: Int, array: SparseArray<Any>, keyValue: Int, keyClass: Int, clazz: Class<*>) {
        // If keyValue equals keyClass, the class replaces the value, because put overwrites an
        // existing key.
        array.put(keyValue, value)
        array.put(keyClass, clazz)
    }

    /**
     * Each step starts where the last one ended: from (10, 20) with dy 5, x 30, y 40 and endX 50,
     * the path visits (10, 25), then (30, 40), and ends at (50, 40).
     */
    fun addPathSegments(builder: PathBuilder, dy: Float, x: Float, y: Float, endX: Float) {
        builder.verticalLineToRelative(dy)
        builder.lineTo(x, y)
        builder.horizontalLineTo(endX)
    }
}
