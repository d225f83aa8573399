/*
 * Merges one batch of raw trending data into a view state. Each coin takes the quote fields of the
 * entry with its currency code, and the returned state marks loading as finished.
 */
package ralrevik.application.ui.main.ui.instant

import ralrevik.application.ui.main.ui.instant.models.InstantTradeCoin
import ralrevik.application.ui.main.ui.instant.models.InstantTrendingCoin

class ApplyFirebaseUpdates {
    operator fun invoke(state: InstantHomeViewModel.ViewState, data: Any?): InstantHomeViewModel.ViewState {
        // associateBy keeps the last entry for a repeated code, so for two BTC entries the later
        // one wins.
        val trendingItems =
            InstantTrendingCoin.fromListOfObjects(data).associateBy { it.currencyCode }

        // Create a new state with the trending items added to the corresponding items.
        val newItems: List<InstantTradeCoin> = state.coins.map {
            // Coins are matched by currency alone. A coin with no match gets null quote fields and
            // isNew false.
            val trendingItem = trendingItems[it.currency]
            it.copy(
                isNew = trendingItem?.isNew ?: false,
                price = trendingItem?.rate,
                volume = trendingItem?.volume,
                percentDiff = trendingItem?.percentDiff,
                sequence = trendingItem?.sequence,
                message = trendingItem?.message,
                tradeValue = trendingItem?.tradeValue
            )
        }
        return state.copy(
            coins = newItems,
            isLoading = false
        )
    }
}
