package app.callbacks2

import com.ralrevik.core.db.objects.ZQuoteCurrency
import io.realm.kotlin.notifications.ResultsChange

class QuoteCurrencyFlow(
    private val upstream: Flow2<ResultsChange<ZQuoteCurrency>>
): Flow2<List<ZQuoteCurrency>> {

    override suspend fun collect(collector: FlowCollector2<List<ZQuoteCurrency>>) {
        upstream.collect(QuoteCurrencyCollector(collector))
    }

    class QuoteCurrencyCollector(
        private val collector: FlowCollector2<List<ZQuoteCurrency>>
    ): FlowCollector2<ResultsChange<ZQuoteCurrency>> {

        override suspend fun emit(value: ResultsChange<ZQuoteCurrency>) {
            // Copies into a new ArrayList so downstream holds its own list, not the results object
            // from the change.
            collector.emit(ArrayList(value.list))
        }
    }
}
