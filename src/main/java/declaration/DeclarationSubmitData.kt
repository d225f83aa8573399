/*
 * Maps one emission of the submit request to submitState: success marks Success, failure marks
 * Error with its message, and any other outcome marks Loading.
 */
package declaration

import app.core.Outcome
import kotlinx.coroutines.flow.update
import ui2.Marker

internal suspend fun DeclarationSubmitData(
    response: Outcome<*, *>,
    viewModel: DeclarationViewModel,
) {
    when (response) {
        is Outcome.Success -> {
            viewModel.uiState.update { uiState ->
                uiState.kycStatus?.let {
                    // Runs only when a kycStatus is set. It runs inside the update block, before
                    // the Success marker is written.
                    viewModel.autoApproveUseCase.invoke(it)
                }

                uiState.copy(submitState = Marker.Success)
            }
        }

        is Outcome.Failure -> {
            viewModel.uiState.update {
                it.copy(
                    submitState = Marker.Error,
                    errorMessage = response.message,
                )
            }
        }

        else -> {
            viewModel.uiState.update { it.copy(submitState = Marker.Loading) }
        }
    }
}
