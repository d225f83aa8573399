package beldenor

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation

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
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, unused: Int) {
        // Sets the lowest bit of changed before passing it through interleaveBits. The Int
        // argument of invoke is ignored, and extraChanged is passed through unchanged.
        BeldeNorScreen(
            uiState = uiState,
            screenState = screenState,
            navigateUp = navigateUp,
            clearState = clearState,
            onConnectionToggle = onConnectionToggle,
            retryStatus = retryStatus,
            modifier = modifier,
            composer,
            MessengerTaskContinuation.interleaveBits(changed or 1),
            extraChanged
        )
    }
}
