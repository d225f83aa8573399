/*
 * Copies pricing and balance from each pair-info update into uiState and derives the screen's
 * progress marker. Balance is shown only when the current user's KYC status is PriorityLow, but
 * its loading flag is copied either way.
 */
package jalterel.buysell

import app.core.orFalse
import jalteRel.QuotePairInfo
import kotlinx.coroutines.flow.update
import ui2.Marker
import app.kyc.module.PriorityLevel

internal class ObservePairInfoLambda(
    private val viewModel: QtBuySellViewModel,
) {
    suspend operator fun invoke(pairInfo: QuotePairInfo) {
        viewModel.uiState.update {
            it.copy(
                priceInfo = pairInfo.pricing,
                balanceInfo = pairInfo.balance.takeIf { viewModel.uiState.value.userInfo?.kycStatus is PriorityLevel.PriorityLow },
                isBalanceLoading = pairInfo.balance.isLoading.orFalse(),
                progressState = when {
                    // Loading takes precedence; otherwise any non-empty error message means
                    // failure.
                    pairInfo.isLoading -> Marker.Loading
                    pairInfo.errorMessage.isNullOrEmpty() -> Marker.Success
                    else -> Marker.Failure
                },
            )
        }
    }
}
