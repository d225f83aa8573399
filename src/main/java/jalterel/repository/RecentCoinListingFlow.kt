/*
 * For each emitted list of recent searches, looks up the matching coins, stores them in search
 * order in the repo's coinListingState, then emits Unit downstream. Nothing runs until collect is
 * called, and each upstream emission causes one lookup and one Unit.
 */
package jalterel.repository

import com.ralrevik.core.db.objects.ZRecentSearchCoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecentCoinListingFlow(val upstream: Flow<List<ZRecentSearchCoin>>, val repo: QtRepoImpl) : Flow<Unit> {

    override suspend fun collect(collector: FlowCollector<Unit>) =
        upstream.collect(RecentCoinListingCollector(collector, repo))

    class RecentCoinListingCollector(val collector: FlowCollector<Unit>, val repo: QtRepoImpl) : FlowCollector<List<ZRecentSearchCoin>> {

        override suspend fun emit(value: List<ZRecentSearchCoin>) {
            val pairKeys = value.map { it.pairId }
            val coins = repo.localQTDataProvider.getCoinsByPairIds(ArrayList(pairKeys))
            // keeps the order of the recent searches, skipping ids without a coin
            val orderedCoins = pairKeys.mapNotNull { id -> coins.find { it.pairId == id } }
            // The state is written before the Unit emission, so a collector that reacts to Unit
            // reads the new list.
            repo.coinListingState.value = orderedCoins
            collector.emit(Unit)
        }
    }

}
