/*
 * Turns one captured view state into a stream of states that carry live quotes. It emits the
 * captured state first. It then starts one IO coroutine per coin, and each one listens for changes
 * to that coin's entry under its quote currency. Every change with children patches the coin's
 * slot in a shared working list and emits a new state. A single mutex orders the list writes and
 * their sends across all coin coroutines. The producer stays open until its collector leaves.
 */
package ralrevik.application.ui.main.ui.instant

import androidx.lifecycle.viewModelScope
import app.auth2.FirebaseStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import market.StreamRequestFactory
import ralrevik.application.ui.main.ui.instant.models.InstantTradeCoin
import ralrevik.application.ui.main.ui.instant.models.InstantTrendingCoin

class ApplyFavouritesFirebaseUpdates(private val capturedState: InstantHomeViewModel.ViewState, private val viewModel: InstantHomeViewModel) {
    suspend operator fun invoke(scope: ProducerScope<InstantHomeViewModel.ViewState>) {
        // Sending an unchanged copy first gives the collector the starting list before any update
        // comes in.
        scope.send(capturedState.copy())
        // All coin coroutines share this one lock, so a write and the send after it never
        // interleave with another coin's.
        val lock = Mutex()
        // Every update writes into this working list, so each state that is sent keeps the patches
        // of all earlier updates.
        val newItems: MutableList<InstantTradeCoin> = capturedState.copy().coins.toMutableList()

        for (item in capturedState.coins) {
            viewModel.viewModelScope.launch(Dispatchers.IO + viewModel.exceptionHandler) {
                val quoteCurrency: String = item.quoteCurrency

                val childQuery =
                    StreamRequestFactory.create(quoteCurrency)
                // The query filters children by CurrencyCode equal to the coin's currency and
                // yields at most one.
                val valueFlow = childQuery
                    .orderByChild("CurrencyCode")
                    .equalTo(item.currency)
                    .limitToFirst(1)
                    .valueEventFlowChanged()

                valueFlow.collect { result ->
                    if (result is ValueEventResult.Changed) {
                        if(result.snapshot.hasChildren()){
                            result.snapshot.children.forEach {
                                val trendingItem = InstantTrendingCoin.fromObject(it.value)
                                // The index is looked up in the captured list, which has the same
                                // order as newItems. For coins [BTC/USD, ETH/USD], an ETH/USD
                                // update gives index 1.
                                val idx =
                                    capturedState.coins.indexOfFirst { item.currency == it.currency && item.quoteCurrency == it.quoteCurrency }
                                lock.withLock {
                                    // When fromObject gives null, every quote field becomes null
                                    // and isNew becomes false.
                                    newItems[idx] = newItems[idx].copy(
                                        isNew = trendingItem?.isNew ?: false,
                                        price = trendingItem?.rate,
                                        volume = trendingItem?.volume,
                                        percentDiff = trendingItem?.percentDiff,
                                        sequence = trendingItem?.sequence,
                                        message = trendingItem?.message,
                                        tradeValue = trendingItem?.tradeValue
                                    )
                                    scope.send(
                                        capturedState.copy(
                                            coins = newItems
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Keeps the producer open until its collector goes away.
        scope.awaitClose { }
    }
}
