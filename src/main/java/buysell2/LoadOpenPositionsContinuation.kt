/*
 * Flags open positions as loading and forces a repository refresh, skipping if already flagged.
 */
package buysell2

import app.core.orFalse
import kotlinx.coroutines.flow.update

public suspend fun BuySellViewModel.loadOpenPositions() {
    if (this._uiState.value.openPositionsLoading.orFalse()) return
    this._uiState.update {
        it.copy(openPositionsLoading = true)
    }
    this.positionRepo.refreshOpenPositions(true)
}
