/*
 * Adds the statement icon to the toolbar actions, fading it in and out with the shared visibility
 * flag.
 */
package transactions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.collectAsState
import feature.future.FutureMasterViewModel

@Composable
fun RowScope.ToolbarContent(
    masterVm: FutureMasterViewModel,
    transactionVm: TransactionState
){
    val filterState = masterVm.filterState.collectAsState().value
    // With no fuser in the master filter state the icon is not composed at all, whatever the
    // visibility flag holds.
    if (filterState.fuser != null) {
        AnimatedVisibility(
            visible = transactionVm.isStatementIconVisible.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            AnimatedSheetContent(transactionVm)
        }
    }

}
