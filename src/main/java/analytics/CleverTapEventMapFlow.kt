/*
 * Sits after the CleverTap filter flow and re-emits each event it receives to the downstream
 * collector. No event is altered, dropped or reordered at this stage.
 */
package analytics

import tracking.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CleverTapEventMapFlow(
    private val source: CleverTapEventFlow,
    private val tracker: CleverTapTracker
) : Flow<AnalyticsEvent> {
    override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
        source.collect(
            CleverTapEventMapper(collector, tracker)
        )
    }

    private class CleverTapEventMapper(
        private val collector: FlowCollector<AnalyticsEvent>,
        private val tracker: CleverTapTracker
    ) : FlowCollector<AnalyticsEvent> {
        /**
         * Forwards the same instance, so downstream sees exactly the filtered sequence.
         */
        override suspend fun emit(value: AnalyticsEvent) {
            collector.emit(value)
        }
    }
}
