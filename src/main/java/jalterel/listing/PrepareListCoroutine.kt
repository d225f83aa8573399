/*
 * Turns the current uiState selections into one call to qtRepo.placeOrder. Nothing is sent until a
 * quote is selected, a category index is set and categories are loaded. uiState itself is not
 * changed here.
 */
package jalterel.listing

import app.callbacks2.CoinSortOrder
import app.log.Logger2
import com.ralrevik.jalterel.listing.QtListingViewModel

internal fun QtListingViewModel.prepareList(forceReload: Boolean, keepScroll: Boolean) {
    val selectedQuote: String = uiState.value.selectedQuoteCurrency.first
    val categoryIndex: Int? = uiState.value.selectedCategoryIndex
    // selectedSort holds a code string, e.g. "3" maps to PRICE_H_TO_L; any other value, including
    // an unknown code, falls back to PERC_CHANGE_H_TO_L.
    val sort: CoinSortOrder = when (uiState.value.selectedSort) {
        "1" -> CoinSortOrder.IS_NEW
        "2" -> CoinSortOrder.PRICE_L_TO_H
        "3" -> CoinSortOrder.PRICE_H_TO_L
        "4" -> CoinSortOrder.PERC_CHANGE_L_TO_H
        else -> CoinSortOrder.PERC_CHANGE_H_TO_L
    }
    val searchQuery: String? = uiState.value.searchQuery
    Logger2.tag("QtListingViewModel")
    Logger2.d("UI State: selectedQuote ->${selectedQuote}")
    Logger2.tag("QtListingViewModel")
    Logger2.d("UI State: categoryIndex ->${categoryIndex}")
    Logger2.tag("QtListingViewModel")
    Logger2.d("UI State: sort ->${sort}")
    Logger2.tag("QtListingViewModel")
    Logger2.d("UI State: searchQuery ->$searchQuery")
    if (selectedQuote.isNotEmpty() && categoryIndex != null && uiState.value.categories.isNotEmpty()) {
        val state = uiState.value
        // An index outside filterCategories sends category ID 0, e.g. index 5 with four
        // categories. forceReload is also set when the index equals the last index, e.g. index 3
        // of four.
        qtRepo.placeOrder(
            currencyCode = selectedQuote,
            coinCategoryId = state.filterCategories(state.selectedQuoteCurrency.first).getOrNull(
                categoryIndex
            )?.categoryID ?: 0L,
            sortOption = sort,
            searchQuery = searchQuery,
            // The favourite category (last of filterCategories) lists the stored favourites only.
            forceReload = forceReload || categoryIndex == state.filterCategories(state.selectedQuoteCurrency.first).lastIndex,
            keepScroll = keepScroll
        )
    }
}
