/*
 * Each emitted country config sets uiState.isGSTEnabled from its feature flag, reached through a
 * null-safe chain that orFalse turns into a Boolean.
 */
package app.buysell

import app.core.orFalse
import app.country.CountryFeatureConfig
import kotlinx.coroutines.flow.update

class ObserveConfigCoroutine(
    val config: CountryFeatureConfig?,
    val viewModel: BuySellViewModel
) {
    fun observe() {
        val isGSTEnabled = config?.feature?.isGSTEnabled.orFalse()
        viewModel.uiState.update { it.copy(isGSTEnabled = isGSTEnabled) }
    }
}
