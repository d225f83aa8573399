/*
 * A Flow that passes on only those upstream MessageEvents whose type equals the value of the given
 * ApiEventType, as filteredFlow does.
 */
package ralrevik.application.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType

class FilteredMessageFlow(
    private val upstream: MessageEventFlow,
    private val eventType: ApiEventType
) : Flow<MessageEvent> {

    override suspend fun collect(collector: FlowCollector<MessageEvent>) {
        upstream.collect(object : FlowCollector<MessageEvent> {
            override suspend fun emit(value: MessageEvent) {
                // Events that don't match are dropped. Because the upstream shared flow never
                // completes, this collect ends only by cancellation.
                if (value.type == eventType.value) {
                    collector.emit(value)
                }
            }
        })
    }
}
