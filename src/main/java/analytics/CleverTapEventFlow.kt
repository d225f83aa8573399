/*
 * Passes on only the analytics events whose sendToCleverTap flag is true. Collecting this flow
 * collects the source through a filtering collector, so events dropped here never reach anything
 * downstream.
 */
package analytics

import tracking.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CleverTapEventFlow(
    private val source: Flow<AnalyticsEvent>,
    private val tracker: CleverTapTracker
) : Flow<AnalyticsEvent> {
    override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
        source.collect(
            CleverTapEventFilter(collector,tracker)
        )
    }

    private class CleverTapEventFilter(
        private val collector: FlowCollector<AnalyticsEvent>,
        private val tracker: CleverTapTracker
    ) : FlowCollector<AnalyticsEvent> {
        override suspend fun emit(value: AnalyticsEvent) {
            // The check runs once per upstream event, and false events are skipped without any
            // emit call.
            if (value.sendToCleverTap) {
                collector.emit(value)
            }
        }
    }
}
