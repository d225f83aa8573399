/*
 * Collects the quote state flow for as long as the calling coroutine runs, logging each successful
 * emission and copying its list into uiState; other emissions are ignored.
 */
package jalterel.listing

import app.core.Outcome
import app.log.Logger2
import com.ralrevik.jalterel.listing.QtListingViewModel
import kotlinx.coroutines.flow.update
import ui2.Marker

internal suspend fun QtListingViewModel.observeCoinListing() {
    qtRepo.getQtState().collect { state ->
        when (state) {
            is Outcome.Success -> {
                Logger2.tag("QtListingViewModel")
                Logger2.d("Coin Listing: ->" + state.data.orEmpty().joinToString(",") { result ->
                    "${result.coinName} ${result.currPairs.map { "${it?.pairName} ${it?.ratePrimaryCcy?.let { rate -> "%.2f".format(rate) }}" }} ${"%.2f".format(result.perc24h.toDouble())}"
                })
                uiState.update {
                    it.copy(
                        progressState = if (uiState.value.categories.isEmpty()) Marker.Loading else Marker.Success,
                        listing = state.data.orEmpty(),
                    )
                }
            }
            else -> {}
        }

    }
}
