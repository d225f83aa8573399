/*
 * Holds a composable column-scoped lambda that renders a single ButtonRow as sheet content.
 */
package beldenor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ui.content.ButtonRow

object BottomSheetContent {

    // Content shown inside a ZBottomSheet
    val bottomSheetContent: @Composable ColumnScope.() -> Unit = {
        ButtonRow()
    }
}
