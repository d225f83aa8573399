/*
 * Turns each event from a FirebaseEventFlow into an event name and Bundle pair and emits it
 * downstream in upstream order, one event at a time.
 */
package analytics

import android.os.Bundle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FirebaseBundleFlow(
	private val upstream: FirebaseEventFlow,
	private val tracker: FirebaseTracker
) : Flow<Pair<String, Bundle>> {

	override suspend fun collect(collector: FlowCollector<Pair<String, Bundle>>) {
		upstream.collect { event ->

			val eventName: String = event.name
			val eventParams: Bundle = Bundle().apply {
				// Only the six listed value types are copied; any other value, null included, is
				// silently dropped.
				event.params.forEach { (key, value) ->
					when (value) {
						is String -> putString(key, value)
						is Double -> putDouble(key, value)
						is Float -> putFloat(key, value)
						is Int -> putInt(key, value)
						is Long -> putLong(key, value)
						is Boolean -> putBoolean(key, value)
					}
				}
			}

			collector.emit(eventName to eventParams)
		}
	}

}
