/*
 * Maps each outcome of a connect request onto the view model's uiState, writing connectState and
 * errorMessage, and on success also status. It holds no state beyond the view model it writes to.
 */
package beldenor

import app.core.Outcome
import kotlinx.coroutines.flow.update
import beldenor.BeldeNorStatus
import ui2.Marker

class ConnectBeldeNorCollector(private val viewModel: BeldeNorViewModel) {
    fun emit(event: Outcome<String, BeldeNorStatus>) {
        when (event) {
            is Outcome.Failure -> {
                viewModel.uiState.update {
                    it.copy(
                        connectState = Marker.Error,
                        errorMessage = event.message
                    )
                }
            }

            Outcome.Loading -> {
                viewModel.uiState.update {
                    it.copy(
                        connectState = Marker.Loading,
                        errorMessage = null
                    )
                }
            }

            is Outcome.Success -> {
                viewModel.uiState.update {
                    it.copy(
                        connectState = Marker.Success,
                        status = event.data!!
                    )
                }
            }
        }
    }
}
