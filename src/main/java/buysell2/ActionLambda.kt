/*
 * Two callbacks for screen actions. The first navigates back only while the buy/sell state has
 * back enabled, and calls stopListenOrderBook before it does. The second closes the KYC exit sheet
 * and then launches KYC, passing whether the loaded KYC type is Auto.
 */
package buysell2

import app.nav.NavAction
import com.ralrevik.feature.future.listing.FPairVM
import kyc.home.KycScreenState
import kyc.home.KycUiState
import kyc.KycType

class BuySellNavLambda(
        private val buySellUiState: FBuySellUiState,
        private val pairDetailModel: FPairVM,
        private val handleNav: (NavAction) -> Unit
) : () -> Unit {

    override fun invoke() {
        if (buySellUiState.backEnabled) {
            pairDetailModel.stopListenOrderBook(true, true)
            handleNav(NavAction.Back)
        }
    }

}

class ActionLambda(
        private val kycScreenState: KycScreenState,
        private val launchHvKyc: (Boolean) -> Unit,
        private val uiState: KycUiState
) : () -> Unit {

    override fun invoke() {
        kycScreenState.toggleExitSheet(false)
        // A null data makes the comparison false, so KYC is launched with false.
        launchHvKyc(uiState.data?.kycType == KycType.Auto)
    }

}
