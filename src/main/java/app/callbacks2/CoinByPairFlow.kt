/*
 * Wraps a Realm results-change flow so that each change emits one coin: the first result, passed
 * through copyCoin with whether its pairId is in coins, or an empty ZInstantCoin when the results
 * are empty.
 */
package app.callbacks2

import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZInstantCoin.Companion.copyCoin
import io.realm.kotlin.notifications.ResultsChange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoinByPairFlow(
    private val flow: Flow<ResultsChange<ZInstantCoin>>,
    private val coins: List<Long>
): Flow<ZInstantCoin> {
    override suspend fun collect(collector: FlowCollector<ZInstantCoin>) {
        flow.collect { change ->
            collector.emit(
                change.list.firstOrNull()?.let { coin ->
                    coin.copyCoin(
                        coins.contains(change.list.firstOrNull()?.pairId)
                    )
                } ?: ZInstantCoin()
            )
        }
    }
}
