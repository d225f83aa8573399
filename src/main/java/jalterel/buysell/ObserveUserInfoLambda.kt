/*
 * Reacts to KYC state. Success stores the user and KYC info in uiState, an error marks the screen
 * failed with its message, and other states change nothing.
 */
package jalterel.buysell

import kotlinx.coroutines.flow.update
import kyc.info.KycState
import ui2.Marker

internal class ObserveUserInfoLambda(
    private val viewModel: QtBuySellViewModel,
) {
    suspend operator fun invoke(state: KycState) = when (state) {
        is KycState.Success -> viewModel.uiState.update {
            it.copy(userInfo = state.basicInfo, kycInfo = state.kycInfo)
        }

        is KycState.Error -> {
            // Resets the user provider before recording the failure.
            viewModel.userProvider.reset()
            viewModel.uiState.update {
                it.copy(progressState = Marker.Failure, errorMessage = state.message)
            }
        }

        else -> Unit
    }
}
