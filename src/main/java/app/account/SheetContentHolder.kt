/*
 * Holds a single shared sheet body, a ButtonRow created with enabled set to false, for showSheet
 * to display.
 */
package app.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.content.ButtonRow

object SheetContentHolder {

    val sheetContent: @Composable ColumnScope.() -> Unit = {
        ButtonRow(Modifier, enabled = false)
    }
}
