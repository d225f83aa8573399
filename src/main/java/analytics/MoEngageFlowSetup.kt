/*
 * Implements the suspend function type onStart accepts, so an instance can be a flow's start
 * action.
 */
package analytics

import kotlinx.coroutines.flow.FlowCollector
import tracking.AnalyticsEvent

class MoEngageFlowSetup(
	private val tracker: MoEngageTracker
) : suspend (FlowCollector<AnalyticsEvent>) -> Unit {

	override suspend fun invoke(collector: FlowCollector<AnalyticsEvent>) {
		// nothing runs before the first event
	}

}
