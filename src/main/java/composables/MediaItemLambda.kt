/*
 * Gives a lazy list's item content the Function4 shape it has at the JVM level (item scope, index,
 * Composer, changed bits), so Java code can pass it as a list's content. The index selects the
 * NamedItem from items, and each row reads only that folder.
 */
package composables

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.pluralStringResource
import app.picker.model.ListResult
import com.bradelin.goplayer.R
import media.ActionHolder
import media.NamedItem

/**
 * A row of the picker's folder list (`c_2`): a click opens the folder (onItemAction gets its
 * path); a long click gives haptic feedback and selects the folder (selectedState holds its path).
 */
@Suppress("UNCHECKED_CAST")
class MediaItemLambda(
    val items: List<*>,
    val listResult: ListResult,
    val preferences: ActionHolder,
    val hapticFeedback: HapticFeedback,
    val selectedState: MutableState<*>,
    val onItemAction: Function1<*, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * The headline is the folder name and the supporting line is the pluralized video count; the
     * casts assume that onItemAction takes a String and that selectedState holds a String?.
     */
    private val row: @Composable (NamedItem) -> Unit = { folder ->
        val path = folder.directory.path
        ListItem(
            headlineContent = { Text(folder.directory.filename) },
            supportingContent = {
                Text(pluralStringResource(R.plurals.number_of_videos, folder.entries.size, folder.entries.size))
            },
            modifier = Modifier.combinedClickable(
                onClick = { (onItemAction as (String) -> Unit)(path) },
                onLongClick = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    (selectedState as MutableState<String?>).value = path
                },
            ),
        )
    }

    /**
     * A composable lambda is called with the Composer and changed bits added at the end; 0 is
     * passed, and itemScope and changed go unused.
     */
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        (row as (NamedItem, Composer, Int) -> Unit)(items[index] as NamedItem, composer, 0)
    }
}
