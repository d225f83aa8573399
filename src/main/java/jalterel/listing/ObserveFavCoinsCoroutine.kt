package jalterel.listing

import app.core.Outcome
import com.ralrevik.jalterel.listing.QtListingViewModel

internal suspend fun QtListingViewModel.observeFavCoinsChanges() {
    qtMasterRepo.favCoinState.collect { result ->
        when (result) {
            is Outcome.Success<*> -> {
                when (result.data) {
                    true -> {
                        // Only a true emission refreshes; prepareList keeps the favourite category's
                        // filter (index 0 is a category of the quote, not the favourites).
                        refresh(false, uiState.value.isTrending)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
