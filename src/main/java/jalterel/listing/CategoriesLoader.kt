/*
 * Collects coin categories from the view model's repository and marks the listing as loading while
 * the fetch runs. On success it stores the categories with the favorite category appended and
 * refreshes the listing, but only when that set differs from the categories already in the UI
 * state. Other outcomes are ignored.
 */
package jalterel.listing

import app.core.Outcome
import app.log.Logger2
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.jalterel.listing.QtListingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import ui2.Marker

class CategoriesLoader(private val viewModel: QtListingViewModel) {
  suspend fun load() {
    // collectLatest cancels handling of an emission as soon as a newer one arrives.
    viewModel.qtRepo.getCoinCategories().collectLatest { outcome ->
      when (outcome) {
        is Outcome.Loading -> {
          viewModel.uiState.update { it.copy(progressState = Marker.Loading) }
        }
        is Outcome.Success<List<ZCoinCategory>> -> {
          Logger2.forest.setTag("QtListingViewModel")
          Logger2.forest.d("Category Listing: ->" + outcome.data!!.joinToString(",") { it.categoryName })

          // Order and duplicates are ignored in this comparison. Categories are compared by name and
          // id (Realm hands out new objects on every emission), with the favorite category appended.
          if (viewModel.uiState.value.categories.map { it.categoryName + it.categoryID }.toSet() != (outcome.data!! + ZCoinCategory.favoriteCategory).map { it.categoryName + it.categoryID }.toSet()) {
            val categoryList = outcome.data + listOf(ZCoinCategory.favoriteCategory)
            // A category named "All" in any letter case becomes the selection, otherwise index 0
            // is used; for example, [BTC, all, Favorite] selects index 1.
            val categoryAll = categoryList.indexOfFirst { it.categoryName.equals("All", ignoreCase = true) }
            viewModel.uiState.update {
              it.copy(
                categories = categoryList,
                selectedCategoryIndex = if (categoryAll != -1) categoryAll else 0,
              )
            }
            // Refreshing only when the categories changed means an identical re-emission does not
            // reload the listing.
            viewModel.refresh(false, false)
          }
        }
        else -> {}
      }
    }
  }
}
