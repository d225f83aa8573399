package buysell2

import ui2.Marker
import app.core.Outcome
import app.core.orFalse
import kotlinx.coroutines.flow.update

public suspend fun BuySellViewModel.loadLeverage() {
    // Skips when a load is already running or there is no user data.
    if (this._uiState.value.isLeverageLoading.orFalse()) return
    if (this._uiState.value.fUserData == null) return
    // The full Loading marker is shown only on the first load. A refresh keeps the current
    // leverage visible.
    if (this._uiState.value.leverage == null) {
        this._uiState.update {
            it.copy(leverageState = Marker.Loading, isLeverageLoading = true)
        }
    } else {
        this._uiState.update {
            it.copy(isLeverageLoading = true)
        }
    }
    when (val response = this.orderRepo.fetchLeverage()) {
        is Outcome.ErrorOutcome -> this._uiState.update {
            it.copy(
                leverageState = Marker.Error,
                isLeverageLoading = false,
                leverageError = response.message
            )
        }
        is Outcome.SuccessOutcome -> this._uiState.update {
            // An empty message clears any earlier error.
            it.copy(
                leverageState = Marker.Success,
                isLeverageLoading = false,
                leverageError = ""
            )
        }
    }
}
