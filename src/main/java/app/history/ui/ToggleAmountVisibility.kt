/*
 * Saves the given amount-visibility choice to settings after a 300 ms pause.
 */
package app.history.ui

import app.datastore.PreferenceKey
import kotlinx.coroutines.delay

internal class ToggleAmountVisibility(
    private val viewModel: TransactionViewModel,
    private val visible: Boolean
) {
    suspend operator fun invoke() {
        delay(300L)
        // AmountVisibilityListener reads this same key.
        viewModel.settings.setData(PreferenceKey.AmountVisibilityKey, visible)
    }
}
