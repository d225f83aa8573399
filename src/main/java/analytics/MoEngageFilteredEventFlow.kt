/*
 * Passes on only events whose sendToMoEngage flag is true, keeping their order; all other events
 * are dropped.
 */
package analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tracking.AnalyticsEvent

class MoEngageFilteredEventFlow(
	private val upstream: Flow<AnalyticsEvent>,
	private val tracker: MoEngageTracker
) : Flow<AnalyticsEvent> {

	override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
		upstream.collect { event ->
			if (event.sendToMoEngage)
				collector.emit(event)
		}
	}

}
