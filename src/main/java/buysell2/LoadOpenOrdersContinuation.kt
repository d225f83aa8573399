/*
 * Flags open orders as loading and forces a repository refresh, skipping if already flagged.
 */
package buysell2

import app.core.orFalse
import kotlinx.coroutines.flow.update

public suspend fun BuySellViewModel.loadOpenOrders() {
    if (this._uiState.value.openOrdersLoading.orFalse()) return
    this._uiState.update {
        it.copy(openOrdersLoading = true)
    }
    this.positionRepo.refreshOpenOrders(true)
}
