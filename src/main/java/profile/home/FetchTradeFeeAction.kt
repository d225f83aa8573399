/*
 * Loads the trade fee for bitcoin against the saved currency and mirrors each loading, failure or
 * success result into the view model's UI state.
 */
package profile.home

import androidx.lifecycle.viewModelScope
import app.core.Outcome
import app.datastore.PreferenceKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ui2.Marker

class FetchTradeFeeAction(private val owner: AccountViewModel) {
    suspend operator fun invoke(): Unit = owner.run {
        val key =
            settings.flowSettings.getString(PreferenceKey.CurrencyKey.key)
        // Without a saved currency no request is made, and progress becomes Error.
        if (key.isNullOrBlank())
            return uiState.update { it.copy(tradeDataProgress = Marker.Error) }

        // For example, a saved key of USD yields the pair btc-usd.
        val pair = "btc-${key.lowercase()}"

        // Only the upstream fetch runs on IO; invoke returns once collection is launched in
        // viewModelScope, which ends it when the view model is cleared.
        extraRepo
            .getTradeFee(pair)
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                when (result) {
                    is Outcome.Failure ->
                        uiState.update {
                            // A failure keeps any earlier feeData, changing only the message and
                            // progress.
                            it.copy(
                                errorMessage = result.message,
                                tradeDataProgress = Marker.Error
                            )
                        }

                    Outcome.Loading -> uiState.update {
                        it.copy(tradeDataProgress = Marker.Loading)
                    }

                    is Outcome.Success -> {
                        val data = result.data

                        uiState.update {
                            it.copy(
                                feeData = data,
                                tradeDataProgress = Marker.Success
                            )
                        }
                    }
                }
            }.launchIn(viewModelScope)
    }
}
