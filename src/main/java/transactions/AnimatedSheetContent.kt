/*
 * Shows the statement icon button inside an animated visibility block; tapping it asks the shared
 * transaction state to open the statement sheet through ShowTransactionSheetRef.
 */
package transactions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.banner.showIconButton
import app.icon.ColorPalette
import app.icon.Icon

@Composable
fun AnimatedVisibilityScope.AnimatedSheetContent(transactionVm: TransactionState) {

    val endIcon = Icon.Drawable(ColorPalette.statementIcon)
    // Keyed on the state, so the click handler is rebuilt only when a different state object is
    // passed.
    val onClickEndIcon = remember(transactionVm) {
        ShowTransactionSheetRef(transactionVm)
    }
    showIconButton(
        icon = endIcon,
        onClick = onClickEndIcon
    )
}
