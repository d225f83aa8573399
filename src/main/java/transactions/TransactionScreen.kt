/*
 * Builds the transactions screen: a toolbar with a back button and the statement icon, the tabbed
 * history container, and the transaction details panel pinned to the bottom. The view model's UI
 * state drives the statement messages, and one remembered toast state is shared by the toolbar,
 * the container and the loading-sheet action.
 */
package transactions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.banner.showToolbar
import app.icon.ColorPalette
import app.icon.Icon
import app.orders.TransactionDetails
import app.ui.animation.Scaffold
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.FutureStateFlows
import feature.future.wallet.FWalletViewModel
import kotlinx.coroutines.launch
import androidx.compose.runtime.collectAsState

@Composable
fun TransactionScreen(
    viewModel: TransactionHistoryViewModel,
    masterVm: FutureMasterViewModel,
    pairVm: FPairVM,
    walletVM: FWalletViewModel,
    onBackNav: () -> Unit, modifier: Modifier = Modifier
) {
    val futureState = FutureStateFlows.kycFlow.current
    val transactionVm = rememberToastState()
    val onBack = onBackNav
    // Kept as State so the effect below reads the latest value instead of a captured copy.
    val currentState = viewModel.uiState.collectAsState()
    val statementToastInfo = currentState.value.statementToastInfo

    // Restarts the loading job and shows the latest statement message, if any
    LaunchedEffect(statementToastInfo) {
        // Cancelling first keeps at most one hide-loading job alive when the key changes quickly.
        transactionVm.loadingJob?.cancel()
        transactionVm.loadingJob = transactionVm.scope.launch {
            HideLoadingSheetAction(transactionVm)()
        }
        // The triple's parts go to showSheet in the order second, third, first; a null info shows
        // nothing.
        currentState.value.statementToastInfo?.let { futureState.mainAction.showSheet(it.second, it.third, it.first, true) }
    }
    Scaffold(
        modifier = modifier,
        topBar = {
            showToolbar(
                title = stringResource(R.string.sort_transactions),
                onClick = onBack,
                actions = {
                    ToolbarContent(masterVm, transactionVm)
                },
                icon = Icon.Drawable(ColorPalette.backIcon)
            )
        },
        content = { contentPadding ->
            Box(modifier = Modifier.padding(contentPadding), contentAlignment = Alignment.TopStart) {
                TransactionScreenContainer(
                    viewModel,
                    masterVm,
                    pairVm,
                    walletVM,
                    loadOnStart = true,
                    onHistoryIconClick = {},
                    // The statement sheet's Apply mails the statement of the filtered list.
                    onFilterSelect = { filter -> filter?.let(SendStatementRef(viewModel)) },
                    state = transactionVm,
                )
                // Drawn after the container in the same Box, so it sits on top of it at the bottom
                // start corner.
                TransactionDetails(masterVm, Modifier.align(Alignment.BottomStart))
            }
        })
}
