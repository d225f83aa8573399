/*
 * Passes open, the modifier and two fixed flags to ZBottomSheet, always using SheetContentHolder's
 * disabled button row as its content.
 */
package app.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.ZBottomSheet

@Composable
fun showSheet(
    open: Boolean,
    modifier: Modifier = Modifier,
) {

    ZBottomSheet(
        open, modifier, true, false,
        content = SheetContentHolder.sheetContent
    )
}
