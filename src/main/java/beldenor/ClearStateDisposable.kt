/*
 * Clears the view model's BeldeNor state when its disposable effect ends.
 */
package beldenor

import androidx.compose.runtime.DisposableEffectResult

class ClearStateDisposable(
    private val viewModel: BeldeNorViewModel
) : DisposableEffectResult {
    override fun dispose() {
        clearBeldeNorState(viewModel)
    }
}
