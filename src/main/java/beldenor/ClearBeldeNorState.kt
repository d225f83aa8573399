/*
 * Starts a silent, non-forced status fetch, then resets the connect and disconnect markers to
 * Initial.
 */
package beldenor

import kotlinx.coroutines.flow.update
import ui2.Marker

internal fun clearBeldeNorState(viewModel: BeldeNorViewModel) {
  viewModel.fetchStatus(forceRefresh = false, silent = true)

  viewModel.uiState.update {
    it.copy(
      connectState = Marker.Initial,
      disconnectState = Marker.Initial,
    )
  }
}
