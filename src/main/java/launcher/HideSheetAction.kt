/*
 * Hides the given sheet state by suspending until its hide call returns.
 */
package launcher

import androidx.compose.material3.SheetState

public class HideSheetAction(
    public  val sheetState: SheetState
) {
    public suspend operator fun invoke() {
        sheetState.hide()
    }
}
