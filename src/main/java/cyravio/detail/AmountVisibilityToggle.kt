/*
 * Saves the amount-visibility flag to settings after a 300 ms pause, run as a suspend call.
 */
package cyravio.detail

import app.datastore.PreferenceKey
import kotlinx.coroutines.delay

internal class AmountVisibilityToggle(
    private val viewModel: PackDetailViewModel,
    private val visible: Boolean,
) {
    suspend operator fun invoke() {
        delay(300)
        viewModel.settings.setData(PreferenceKey.AmountVisibilityKey, visible)
    }
}
