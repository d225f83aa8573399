/*
 * Bottom bar of the wallet sheet. It gives FundTransferBottomBar a progress state, a lock flag
 * read from the view state's isLoading value, and a transfer click that runs a
 * MultiCaseScreenAction built from the five held states.
 */
package feature.future.wallet

import app.navigation2.MultiCaseScreenAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ui2.Marker as ProgressState
import feature.future.FutureState
import feature.future.FMasterState
import app.wallet.transfer.FundTransferSheetState
import app.ui.transaction.FundTransferBottomBar

class BalanceSheetContent(
    private val screenState: FMasterState,
    private val masterController: FutureState,
    private val viewState: WalletScreenState,
    private val uiState: WalletUiState,
    private val sheetState: FundTransferSheetState
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(animScope: AnimatedVisibilityScope) {
        // Without user info the bar gets ProgressState.Idle instead of the live progress state.
        val currencyPrecision =
            if (screenState.userInfo != null) uiState.progressState else ProgressState.Idle
        val balance = viewState.isLoading.value
        // Keyed on all five states, so the same action object is kept across recompositions and
        // rebuilt only when one of them is replaced; the click lambda calls it with no arguments.
        val onSwipeUp = remember(screenState, sheetState, uiState, viewState, masterController) {
            MultiCaseScreenAction(screenState, sheetState, viewState, masterController, uiState, 1)
        }

        FundTransferBottomBar(
            progressState = currencyPrecision,
            isLocked = balance,
            onFundTransferClick = { onSwipeUp() }
        )
    }
}
