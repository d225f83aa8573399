/*
 * Clears only the actionExecutedInfo field of the view model's UI state and leaves every other
 * field as it was.
 */
package buysell2

import kotlinx.coroutines.flow.MutableStateFlow

class ClearActionStateCoroutine(
    viewModel: BuySellViewModel,
) : suspend () -> Unit {
    private val viewModel: BuySellViewModel = viewModel
    override suspend operator fun invoke() {
        val _uiState: MutableStateFlow<FBuySellUiState> = viewModel._uiState
        // Retry until the new state replaces the one it was derived from.
        do {
            val oldValue: FBuySellUiState = _uiState.value
        } while (
            !_uiState.compareAndSet(
                expect = oldValue,
                update = oldValue.copy(actionExecutedInfo = null),
            )
        )
    }
}
