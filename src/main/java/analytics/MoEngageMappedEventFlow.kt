package analytics

import model.ParsedAttributes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MoEngageMappedEventFlow(
	private val upstream: MoEngageFilteredEventFlow,
	private val tracker: MoEngageTracker
) : Flow<Pair<String, ParsedAttributes>> {

	override suspend fun collect(collector: FlowCollector<Pair<String, ParsedAttributes>>) {
		upstream.collect { event ->

			val eventName: String = event.name
			// Each event gets a fresh ParsedAttributes, and every param goes through a with the value first,
			// then the key.
			val eventParams = ParsedAttributes().apply {
				event.params.forEach { (key, value) ->
					addAttribute(value, key)
				}
			}

			collector.emit(eventName to eventParams)
		}
	}

}
