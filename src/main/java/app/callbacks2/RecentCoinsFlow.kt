package app.callbacks2

import com.ralrevik.core.db.objects.ZRecentSearchCoin
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults

class RecentCoinsFlow(
    private val upstream: Flow2<ResultsChange<ZRecentSearchCoin>>
): Flow2<RealmResults<ZRecentSearchCoin>> {

    override suspend fun collect(collector: FlowCollector2<RealmResults<ZRecentSearchCoin>>) {
        upstream.collect(RecentCoinsCollector(collector))
    }

    class RecentCoinsCollector(
        private val collector: FlowCollector2<RealmResults<ZRecentSearchCoin>>
    ): FlowCollector2<ResultsChange<ZRecentSearchCoin>> {

        override suspend fun emit(value: ResultsChange<ZRecentSearchCoin>) {
            // Forwards the change's RealmResults without copying, unlike the other flows; each
            // upstream change produces one emission.
            collector.emit(value.list)
        }
    }
}
