/*
 * Turns a stream of database result changes for coins into a stream of plain coin lists.
 * Collecting the flow subscribes to the upstream through a CoinListCollector. That collector logs
 * each change, copies every coin with a flag, and forwards the copied list.
 */
package app.callbacks2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZInstantCoin.Companion.copyCoin
import io.realm.kotlin.notifications.ResultsChange

class CoinListFlow(
    private val upstream: Flow<ResultsChange<ZInstantCoin>>,
    private val provider: RealmQTDataProvider,
    private val coinIds: List<Long>
): Flow<List<ZInstantCoin>> {

    override suspend fun collect(collector: FlowCollector<List<ZInstantCoin>>) {
        upstream.collect(
            CoinListCollector(
                collector = collector,
                provider = provider,
                coinIds = coinIds
            )
        )
    }

    class CoinListCollector(
        private val collector: FlowCollector<List<ZInstantCoin>>,
        private val provider: RealmQTDataProvider,
        private val coinIds: List<Long>
    ): FlowCollector<ResultsChange<ZInstantCoin>> {

        override suspend fun emit(value: ResultsChange<ZInstantCoin>) {
            val change = value
            // Logs the trade pair names joined by commas, so two coins named A and B give "Coin
            // Flow -> A,B".
            provider.logger.d("Coin Flow -> " + change.list.joinToString(",", transform = CoinIdMapper))
            val list = change.list.map {
                    // The flag is true when the coin's pairId appears anywhere in coinIds.
                    coin ->
                coin.copyCoin(coinIds.contains(coin.pairId))
            }
            collector.emit(list)
        }
    }
}
