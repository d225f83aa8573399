/*
 * Captures the arguments for BeldeNorScreen in an object so the screen can be composed later
 * through a plain call. invoke passes the stored state, callbacks and modifier straight through.
 */
package beldenor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TaxScreenInvoker(
    private val uiState: BeldeNorUiState,
    private val screenState: BeldeNorScreenState,
    private val navigateUp: () -> Unit,
    private val clearState: () -> Unit,
    private val onConnectionToggle: (Boolean) -> Unit,
    private val retryStatus: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val extraChanged: Int
) {
    /**
     * This must be called from a composable context. Each call composes with the values captured
     * at construction, so fresh state needs a new instance.
     */
    @Composable
    operator fun invoke() {
        BeldeNorScreen(
            uiState = uiState,
            screenState = screenState,
            navigateUp = navigateUp,
            clearState = clearState,
            onConnectionToggle = onConnectionToggle,
            retryStatus = retryStatus,
            modifier = modifier
        )
    }
}
