/*
 * Stands between the raw event flow and LogMappedEventFlow in LogTracker's chain; collecting it
 * drives the upstream to completion.
 */
package analytics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tracking.AnalyticsEvent

class LogFilteredEventFlow(
	private val upstream: Flow<AnalyticsEvent>,
	private val tracker: LogTracker
) : Flow<AnalyticsEvent> {

	override suspend fun collect(collector: FlowCollector<AnalyticsEvent>) {
		upstream.collect {
			// no event passes this filter
		}
	}

}
