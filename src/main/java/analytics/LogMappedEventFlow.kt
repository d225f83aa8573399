/*
 * Forwards every event from a LogFilteredEventFlow unchanged and in order, adding only a stage to
 * LogTracker's chain.
 */
package analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tracking.AnalyticsEvent

class LogMappedEventFlow(
	private val upstream: LogFilteredEventFlow,
	private val tracker: LogTracker
) : Flow<AnalyticsEvent> {

	override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
		upstream.collect { event ->
			collector.emit(event)
		}
	}

}
