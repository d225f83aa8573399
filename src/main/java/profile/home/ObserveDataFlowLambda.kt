/*
 * Translates each ProfileOutcome into the UI state, tracking profileProgress and storing the
 * profile and its details on success. For a successful profile that shows a balance or is
 * verified, it also starts LoadBalanceLambda on the IO dispatcher in viewModelScope. The balance
 * therefore arrives in a later, separate state update.
 */
package profile.home

import account.AccountStatus
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui2.Marker
import user.ProfileOutcome

class ObserveDataFlowLambda(
    private val viewModel: AccountViewModel
) : suspend (ProfileOutcome) -> Unit {

    override suspend fun invoke(outcome: ProfileOutcome) {
        when (outcome) {
            ProfileOutcome.Loading -> {
                viewModel.uiState.update { it.copy(profileProgress = Marker.Loading) }
            }

            is ProfileOutcome.Failure -> {
                viewModel.uiState.update {
                    // The earlier profile and details are kept; only the message and the Error
                    // marker change.
                    it.copy(errorMessage = outcome.message, profileProgress = Marker.Error)
                }
            }

            ProfileOutcome.Empty -> {
                viewModel.uiState.update {
                    // Empty ends loading as Success but leaves profile and profileDetails as they
                    // were.
                    it.copy(
                        fiatBalance = -1.0,
                        profileProgress = Marker.Success,
                        isBraveConnected = null
                    )
                }
            }

            is ProfileOutcome.Success -> {
                // The profile is stored before the balance fetch starts, so the balance update
                // lands on a state that already holds it.
                viewModel.uiState.update {
                    it.copy(
                        profileProgress = Marker.Success,
                        profile = outcome.profile,
                        profileDetails = outcome.details
                    )
                }
                // The balance is only fetched for profiles that can show it.
                if (outcome.profile.showBalance || outcome.details.status is AccountStatus.Verified) {
                    // LoadBalanceLambda serves as the launch block, so it receives the new
                    // coroutine's own scope.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = LoadBalanceLambda(viewModel))
                }
            }
        }
    }
}
