/*
 * Replaces the recent coins in the listing's UI state with the given list and keeps every other
 * field.
 */
package jalterel.listing

import com.ralrevik.jalterel.listing.QtListingViewModel
import com.ralrevik.core.db.objects.ZInstantCoin
import kotlinx.coroutines.flow.update

class RecentSearchCoinsCollector(private val viewModel: QtListingViewModel) {
  suspend fun collect(list: List<ZInstantCoin>) {
    viewModel.uiState.update { currentState -> currentState.copy(recentCoins = list) }
  }
}
