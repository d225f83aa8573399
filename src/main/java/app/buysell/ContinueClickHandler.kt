/*
 * Handles the continue click, and only in buy mode. If the user's bank status is not
 * FlowStepFourth, including when userInfo is null, it opens the bank sheet in the sheet state's
 * scope; otherwise it navigates to deposit. In sell mode a click does nothing.
 */
package app.buysell

import app.futures.ui.BuySellSheetState
import app.kyc.module.FlowStep
import kotlinx.coroutines.launch

class ContinueClickHandler(
    private val screenState: BuySellScreenState,
    private val uiState: BuySellUiState,
    private val viewModel: BuySellSheetState,
    private val navigateToDeposit: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        if (this.screenState.isBuy) {
            if (this.uiState.userInfo?.bankStatus != FlowStep.FlowStepFourth) {
                this.viewModel.scope.launch {
                    viewModel.expandBankSheet()
                }
            } else {
                this.navigateToDeposit()
            }
        }
    }
}
