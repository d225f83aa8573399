/*
 * Turns a stream of database result changes for quote currencies into a stream of plain lists.
 * Each change's list is copied into a new ArrayList before it is sent on, so downstream gets a
 * list object apart from the result set.
 */
package app.callbacks2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.ralrevik.core.db.objects.ZQuoteCurrency
import io.realm.kotlin.notifications.ResultsChange

class QuoteCurrencyFlow(
    private val upstream: Flow<ResultsChange<ZQuoteCurrency>>
): Flow<List<ZQuoteCurrency>> {

    override suspend fun collect(collector: FlowCollector<List<ZQuoteCurrency>>) {
        upstream.collect(QuoteCurrencyCollector(collector))
    }

    class QuoteCurrencyCollector(
        private val collector: FlowCollector<List<ZQuoteCurrency>>
    ): FlowCollector<ResultsChange<ZQuoteCurrency>> {

        override suspend fun emit(value: ResultsChange<ZQuoteCurrency>) {
            collector.emit(ArrayList(value.list))
        }
    }
}
