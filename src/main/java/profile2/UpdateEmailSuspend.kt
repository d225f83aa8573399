/*
 * Maps each outcome of the e-mail request onto verifyEmailState in the view model's uiState:
 * success, loading and failure each set the matching Marker.
 */
package profile2

import app.core.Outcome
import kotlinx.coroutines.flow.update
import ui2.Marker

fun updateEmailSuspend(viewModel: ProfileViewModel, result: Outcome<*, *>) {
    when (result) {
        is Outcome.Success<*> -> viewModel.uiState.update {
            it.copy(verifyEmailState = Marker.Success)
        }

        Outcome.Loading -> viewModel.uiState.update { it.copy(verifyEmailState = Marker.Loading) }
        is Outcome.Failure -> viewModel.uiState.update { it.copy(verifyEmailState = Marker.Failure) }
    }
}
