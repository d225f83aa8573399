/*
 * Passes on only the analytics events whose sendToFirebase flag is true. Collecting this flow
 * collects the source through a filtering collector, so events dropped here never reach anything
 * downstream.
 */
package analytics

import tracking.AnalyticsEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirebaseEventFlow(
    private val source: Flow<AnalyticsEvent>,
    private val tracker: FirebaseTracker
) : Flow<AnalyticsEvent> {
    override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
        source.collect(
            FirebaseEventFilter(collector,tracker)
        )
    }

    private class FirebaseEventFilter(
        private val collector: FlowCollector<AnalyticsEvent>,
        private val tracker: FirebaseTracker
    ) : FlowCollector<AnalyticsEvent> {
        override suspend fun emit(value: AnalyticsEvent) {
            // The check runs once per upstream event, and false events are skipped without any
            // emit call.
            if (value.sendToFirebase) {
                collector.emit(value)
            }
        }
    }
}
