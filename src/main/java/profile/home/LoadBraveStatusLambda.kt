/*
 * Maps each emission of the Brave connection status into the UI state, setting braveProgress to
 * Loading, Error or Success to match.
 */
package profile.home

import kotlinx.coroutines.flow.update
import app.core.Outcome
import ui2.Marker

class LoadBraveStatusLambda(
    private val viewModel: AccountViewModel
) : suspend (Outcome<String, Boolean>) -> Unit {

    override suspend fun invoke(outcome: Outcome<String, Boolean>) {
        viewModel.uiState.update { state ->
            when (outcome) {
                // Loading resets isBraveConnected to null, so the earlier answer is not kept
                // during a reload; a failure leaves the flag unchanged and only sets the message
                // and the Error marker.
                Outcome.Loading -> state.copy(
                    isBraveConnected = null,
                    braveProgress = Marker.Loading
                )
                is Outcome.Failure -> state.copy(
                    errorMessage = outcome.message,
                    braveProgress = Marker.Error
                )

                is Outcome.Success -> state.copy(
                    isBraveConnected = outcome.data,
                    braveProgress = Marker.Success
                )
            }
        }
    }
}
