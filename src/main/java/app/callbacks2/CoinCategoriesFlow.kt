/*
 * Adapts a Realm change flow of coin categories into a flow of result lists, emitting the change's
 * full current list on every event the source flow emits.
 */
package app.callbacks2

import com.ralrevik.core.db.objects.ZCoinCategory
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CoinCategoriesFlow(private val flow: Flow<ResultsChange<ZCoinCategory>>): Flow<RealmResults<ZCoinCategory>> {
    override suspend fun collect(collector: FlowCollector<RealmResults<ZCoinCategory>>) {
        flow.collect { result ->
            collector.emit(result.list)
        }
    }
}
