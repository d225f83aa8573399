/*
 * Copies one emitted auth status into uiState as isActiveSession.
 */
package app.buysell

import kotlinx.coroutines.flow.update

class ObserveAuthCoroutine(
    val status: Boolean,
    val viewModel: BuySellViewModel
) {
    fun observe() {
        viewModel.uiState.update { it.copy(isActiveSession = status) }
    }
}
