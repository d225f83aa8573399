/*
 * After a one-second pause, returns the order state to idle with an empty error message and leaves
 * other transaction fields unchanged.
 */
package app.buysell

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import ui2.Marker

class ClearStateCoroutine(
    val viewModel: BuySellViewModel
) {
    suspend fun clearState() {
        delay(1000)
        viewModel.cryptopackState.update {
            it.copy(
                progressState = Marker.Idle,
                errorMessage = ""
            )
        }
    }
}
