/*
 * Shows a bottom sheet of linked orders for a pair, with its visibility driven by a Result state:
 * Error raises a message sheet through kycFlow's mainAction and hides the sheet, Idle hides it,
 * and Loading and Success show it. The content switches between a loader and the order list, and
 * every hide after the first visibility change is reported through onDismiss.
 */
package app.trading.tpsl

import androidx.compose.animation.AnimatedContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.MessageType
import app.banner.ZBottomSheetWithHeader
import app.ui.loader.ProgressLoader
import account.data.LinkedOrderData
import account.data.PairData
import feature.future.FutureStateFlows
import kotlinx.coroutines.flow.drop
import ui2.Result

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TPSLSheet(
    pairInfo: PairData,
    state: Result<List<LinkedOrderData>>,
    modifier: Modifier = Modifier,
    onDismiss : () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
) {
    val mainAction = FutureStateFlows.kycFlow.current.mainAction
    // Resolved during composition because stringResource is composable and can't be called inside
    // the LaunchedEffect.
    val somethingWentWrong = stringResource(R.string.something_went_wrong)

    // Restarts for each new state, which cancels a show or hide animation that is still running.
    LaunchedEffect(state) {
        when(state) {
            is Result.Error -> {
                // The message is shown before hiding, and if the sheet was visible the hide then
                // reaches onDismiss through the visibility collector below.
                mainAction.showSheet(somethingWentWrong, state.error, MessageType.Error, true)
                sheetState.hide()
            }

            Result.Idle -> {
                sheetState.hide()
            }

            Result.Loading, is Result.Success -> sheetState.show()
        }
    }

    // Keyed on the sheetState instance, not its visibility, so this runs once per instance rather
    // than restarting on each change: it skips the visibility the sheet starts with, hidden while
    // the show animation starts, and calls onDismiss on every later hide.
    LaunchedEffect(sheetState) {
        snapshotFlow { sheetState.isVisible }.drop(1).collect {
            if (!sheetState.isVisible) onDismiss()
        }
    }

    ZBottomSheetWithHeader(
        sheetState = sheetState,
        title = stringResource(R.string.text_linked_order),
        modifier = modifier,
        onDismiss = onDismiss
    ) {
        // Only Success shows the order list, while Loading, Idle and Error all show the loader,
        // including during the hide animation.
        AnimatedContent(
            targetState = state,
            modifier = modifier,
            label = "TPSLSheetContent"
        ) { scan ->
            when(scan) {
                is Result.Success -> showOrderList(pairInfo, scan.data, null, currentComposer, 0, 4)
                else -> ProgressLoader(size = 100)
            }
        }
    }
}
