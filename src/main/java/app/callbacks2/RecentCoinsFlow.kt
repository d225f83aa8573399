/*
 * Passes on the result list of each database change for recent search coins. Unlike the other
 * flows here, it does not copy the list. It emits the RealmResults from the change itself, so
 * receivers hold that same object.
 */
package app.callbacks2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.ralrevik.core.db.objects.ZRecentSearchCoin
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults

class RecentCoinsFlow(
    private val upstream: Flow<ResultsChange<ZRecentSearchCoin>>
): Flow<RealmResults<ZRecentSearchCoin>> {

    override suspend fun collect(collector: FlowCollector<RealmResults<ZRecentSearchCoin>>) {
        upstream.collect(RecentCoinsCollector(collector))
    }

    class RecentCoinsCollector(
        private val collector: FlowCollector<RealmResults<ZRecentSearchCoin>>
    ): FlowCollector<ResultsChange<ZRecentSearchCoin>> {

        override suspend fun emit(value: ResultsChange<ZRecentSearchCoin>) {
            collector.emit(value.list)
        }
    }
}
