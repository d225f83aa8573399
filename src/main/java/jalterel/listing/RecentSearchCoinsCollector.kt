package jalterel.listing

import com.ralrevik.jalterel.listing.QtListingViewModel
import kotlinx.coroutines.flow.update

class RecentSearchCoinsCollector(private val viewModel: QtListingViewModel) {
  /**
   * Replaces the whole recent-search list, so an empty list clears it.
   */
  suspend fun collect(list: List<FavoriteCoin>) {
    viewModel.uiState.update { currentState -> currentState.copy(recentSearchList = list) }
  }
}
