/*
 * Maps each Outcome it receives onto the view model's consent progress, writing Error, Success or
 * Loading into uiState through update so each change is applied to the current state.
 */
package kyc.home

import app.core.Outcome
import kotlinx.coroutines.flow.update
import ui2.Marker

internal class ChangeKycFlowCoroutine(
    private val viewModel: KycViewModel
) {
    operator suspend fun invoke(item: Outcome<*, *>) {
        when (val result = item) {
            is Outcome.Failure ->
                viewModel.uiState.update {
                    // Only a failure also carries its message into errorMessage.
                    it.copy(
                        consentProgress = Marker.Error,
                        errorMessage = result.message
                    )
                }

            is Outcome.Success ->
                viewModel.uiState.update {
                    it.copy(consentProgress = Marker.Success)
                }

            Outcome.Loading ->
                viewModel.uiState.update {
                    it.copy(consentProgress = Marker.Loading)
                }
        }
    }
}
