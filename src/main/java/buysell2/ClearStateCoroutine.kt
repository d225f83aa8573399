/*
 * Waits one second, then in one atomic update resets progress to Idle and clears both the
 * executed-action info and the error message.
 */
package buysell2

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import ui2.Marker

class ClearStateCoroutine(
    viewModel: BuySellViewModel,
) : suspend () -> Unit {
    private val viewModel: BuySellViewModel = viewModel
    override suspend operator fun invoke() {
        var duration = 1.seconds
        // The delay suspends rather than blocks; if the coroutine is cancelled during it, the
        // state is never reset.
        delay(duration)
        val _uiState: MutableStateFlow<FBuySellUiState> = viewModel._uiState
        // Retry until the new state replaces the one it was derived from.
        do {
            val oldValue: FBuySellUiState = _uiState.value
        } while (
            !_uiState.compareAndSet(
                expect = oldValue,
                update = oldValue.copy(
                    progressState = Marker.Idle,
                    actionExecutedInfo = null,
                    errorMessage = "",
                ),
            )
        )
    }
}
