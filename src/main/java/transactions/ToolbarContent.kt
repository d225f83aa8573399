package transactions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import animation.slide.AnimationSpecBuilder
import feature.future.FutureMasterViewModel
import state.StateHelper

@Composable
fun RowScope.ToolbarContent(
    masterVm: FutureMasterViewModel,
    transactionVm: TransactionState
){
    val filterState = StateHelper.collectState(masterVm.filterState).value
    // With no fuser the icon is left out entirely, with no exit animation. Only when fuser is set
    // does isStatementIconVisible decide, animated.
    if (filterState.fuser != null) {
        AnimatedVisibility(
            visible = transactionVm.isStatementIconVisible.value,
            enter = AnimationSpecBuilder.enterTransition(),
            exit = AnimationSpecBuilder.exitTransition()
        ) {
            AnimatedSheetContent(transactionVm)
        }
    }

}
