/*
 * Mirrors the connect collector but writes disconnectState, so connect and disconnect progress are
 * tracked apart while status and errorMessage stay shared.
 */
package beldenor

import app.core.Outcome
import kotlinx.coroutines.flow.update
import beldenor.BeldeNorStatus
import ui2.Marker

class DisconnectBeldeNorCollector(private val viewModel: BeldeNorViewModel) {
    fun emit(event: Outcome<String, BeldeNorStatus>) {
        when (event) {
            is Outcome.Failure -> {
                viewModel.uiState.update {
                    it.copy(
                        disconnectState = Marker.Error,
                        errorMessage = event.message
                    )
                }
            }

            // Clears errorMessage on entering Loading, so an earlier failure message from any
            // operation disappears.
            Outcome.Loading -> {
                viewModel.uiState.update {
                    it.copy(
                        disconnectState = Marker.Loading,
                        errorMessage = null
                    )
                }
            }

            is Outcome.Success -> {
                viewModel.uiState.update {
                    it.copy(
                        disconnectState = Marker.Success,
                        status = event.data!!
                    )
                }
            }
        }
    }
}
