package jalterel.listing

import app.core.Outcome
import com.ralrevik.jalterel.listing.QtListingViewModel

internal suspend fun QtListingViewModel.observeFavCoinsChanges() {
    qtMasterRepo.favCoinState.collect { result ->
        when (result) {
            is Outcome.Success<*> -> {
                when (result.data) {
                    true -> {
                        // Only a true emission refreshes. The first argument is true when category
                        // index 0 is selected.
                        refresh(uiState.value.selectedCategoryIndex == 0, uiState.value.isTrending)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }
}
