/*
 * Flow adapter that re-emits each Boolean from the source negated, collecting the source anew for
 * every collector; e.g. true arrives as false.
 */
package app.navigation2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InvertedFlow(
    private val source: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                collector.emit(!value)
            }
        })
    }
}
