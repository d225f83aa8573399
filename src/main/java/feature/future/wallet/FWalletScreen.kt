/*
 * Builds the futures wallet screen and hands all state and callbacks to FWalletContainer. It
 * collects wallet UI state and master filter state as Compose state. It also remembers the sheet,
 * list and scaffold holders in a WalletScreenState, plus a separate fund transfer sheet state.
 * Effects keyed on user info, login and statement toast info reload data or drive sheets.
 */
package feature.future.wallet

import androidx.compose.foundation.lazy.rememberLazyListState
import app.ui.animation.rememberScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.FutureStateFlows
import app.nav.NavAction
import app.futures.enums.TransferType
import app.wallet.transfer.FundTransferSheetState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FWalletScreen(
    walletVm: FWalletViewModel, pairVm: FPairVM, handleNav: (NavAction) -> Unit,
    masterVm: FutureMasterViewModel, modifier: Modifier = Modifier
) {
    val future = FutureStateFlows.kycFlow.current
    val uiState by walletVm.uiState.collectAsState()
    val masterState by masterVm.filterState.collectAsState()

    val scope = rememberCoroutineScope()
    val kycSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val listState = rememberLazyListState()
    val scaffoldState = rememberScaffoldState()
    val showAmount = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    val walletScreenState =
        remember(scope, listState, scaffoldState, kycSheetState, showAmount, context) {
            WalletScreenState(scope, kycSheetState, listState, scaffoldState, showAmount, context)
        }
    val currency = FutureStateFlows.kycFlow.current.userConfig.currency
    // The transfer sheet gets its own coroutine scope
    val amountScope = rememberCoroutineScope()
    val amountContext = LocalContext.current
    val amountState =
        remember(amountScope, amountContext) {
            // Currency is read only when this is built; it is not a key, so a currency change
            // alone keeps the old state.
            FundTransferSheetState(currency, amountScope, amountContext)
        }
    LaunchedEffect(masterState.userInfo) {
        val hasUser = masterState.userInfo != null
        // The flag is written on every userInfo change, so it also clears when userInfo becomes
        // null.
        walletVm.uiState.update { it.copy(isFutureUserCreate = hasUser) }
        if (hasUser) {
            walletVm.loadData()
        }
    }

    LaunchedEffect(masterState.isLoggedIn) {
        if (masterState.isLoggedIn) {
            walletVm.loadData()
        }
    }

    LaunchedEffect(uiState.statementToastInfo) {
        walletScreenState.pendingAction?.cancel()
        // Cancelling first keeps at most one hide job alive. Launching in the remembered scope
        // lets the job outlive a restart of this effect. It also runs on first composition with
        // null info.
        walletScreenState.pendingAction =
            walletScreenState.scope.launch { HideLoadingSheetEffect(walletScreenState).invoke() }
        if (uiState.statementToastInfo != null) {
            val info = uiState.statementToastInfo!!
            // Passes the info's second, third and first parts, in that order.
            future.mainAction.showSheet(info.second, info.third, info.first, true)
        }
    }

    // Remembered with the view models as keys, so FWalletContainer gets the same lambda instances
    // across recompositions.
    val toggleAmount = remember(walletVm) { walletVm::toggleAmountVisibility }
    val onFilter = remember(masterVm, pairVm) { { pairVm.setSearchQuery("") } }
    val onTransferFund: (TransferType, Double) -> Unit =
        remember(walletVm) { walletVm::transferFund }
    val onSendStatement = remember(walletVm) { walletVm::sendStatement }

    FWalletContainer(
        uiState, masterState, walletScreenState, amountState, handleNav, toggleAmount,
        onFilter, onTransferFund, onSendStatement, modifier
    )
}
