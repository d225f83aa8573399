package analytics

import eb.f_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoEngageMappedEventFlow(
	private val upstream: MoEngageFilteredEventFlow,
	private val tracker: MoEngageTracker
) : Flow<Pair<String, f_2>> {

	override suspend fun collect(collector: FlowCollector<Pair<String, f_2>>) {
		upstream.collect { event ->

			val eventName: String = event.name
			// Each event gets a fresh f_2, and every param goes through a with the value first,
			// then the key.
			val eventParams = f_2().apply {
				event.params.forEach { (key, value) ->
					a(value, key)
				}
			}

			collector.emit(eventName to eventParams)
		}
	}

}
