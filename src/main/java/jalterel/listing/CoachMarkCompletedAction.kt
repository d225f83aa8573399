package jalterel.listing

import app.datastore.PreferenceKey
import com.ralrevik.jalterel.listing.QtListingViewModel
import kotlinx.coroutines.flow.update

/** Stores that the quick-trade coach marks were completed, then updates the UI state. */
class CoachMarkCompletedAction(val viewModel: QtListingViewModel) {

    suspend operator fun invoke() {
        // Saved before hiding the guide, so a failed or cancelled save leaves it shown.
        viewModel.settings.setData(PreferenceKey.QtCoachMarksKey, true)
        viewModel.uiState.update { it.copy(autoCoachMark = false) }
    }

}
