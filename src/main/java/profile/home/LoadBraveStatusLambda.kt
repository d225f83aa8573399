package profile.home

import kotlinx.coroutines.flow.update
import app.core.Outcome
import ui2.Marker

class LoadBraveStatusLambda(
    private val viewModel: AccountViewModel
) : suspend (Outcome) -> Unit {

    override suspend fun invoke(outcome: Outcome) {
        viewModel.uiState.update { state ->
            when (outcome) {
                Outcome.Loading -> state.copy(
                    isBraveConnected = null,
                    braveStatusProgress = Marker.Loading
                )
                is Outcome.Failure -> state.copy(
                    errorMessage = outcome.message,
                    braveStatusProgress = Marker.Error
                )

                is Outcome.Success -> state.copy(
                    isBraveConnected = outcome.data,
                    braveStatusProgress = Marker.Success
                )
            }
        }
    }
}
