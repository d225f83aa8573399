/*
 * Refreshes contract leverage through the order repository and records the progress marker,
 * loading flag and error in the UI state.
 */
package buysell2

import ui2.Marker
import app.core.ResultOutcome
import app.core.orFalse
import kotlinx.coroutines.flow.update

public suspend fun BuySellViewModel.loadLeverage() {
    // Returns early while a load is running or when there is no user data.
    if (this._uiState.value.leverageLoading.orFalse()) return
    if (this._uiState.value.fUserData == null) return
    // The Loading marker is set only when no leverage is held yet; otherwise just the flag is
    // raised.
    if (this._uiState.value.leverage == null) {
        this._uiState.update {
            it.copy(progressState = Marker.Loading, leverageLoading = true)
        }
    } else {
        this._uiState.update {
            it.copy(leverageLoading = true)
        }
    }
    when (val response = this.orderRepo.refreshContractLeverage()) {
        is ResultOutcome.ErrorOutcome -> this._uiState.update {
            it.copy(
                progressState = Marker.Error,
                leverageLoading = false,
                leverageError = response.message
            )
        }
        is ResultOutcome.SuccessOutcome -> this._uiState.update {
            // Success clears the error to an empty string, not null.
            it.copy(
                progressState = Marker.Success,
                leverageLoading = false,
                leverageError = ""
            )
        }
    }
}
