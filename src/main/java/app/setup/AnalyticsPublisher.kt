/*
 * Fans analytics events out to four trackers through one shared flow. Each tracker subscribes in
 * the constructor on the IO dispatcher. publish then builds an EventPayload in a coroutine on the
 * given scope and emits it as an AnalyticsEvent. The holder object resolves a single publisher
 * lazily from Koin via PublisherInitializer, so the publisher's dependencies must be registered
 * before its first access.
 */
package app.setup

import android.os.Bundle
import model.ParsedAttributes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import tracking.AnalyticsEvent

class AnalyticsPublisher (
	private val firebaseTracker: AnalyticsTracker<Pair<String, Bundle>>,
	private val cleverTapTracker: AnalyticsTracker<AnalyticsEvent>,
	private val logTracker: AnalyticsTracker<AnalyticsEvent>,
	private val moEngageTracker: AnalyticsTracker<Pair<String, ParsedAttributes>>,
	private val scope: CoroutineScope) {

	/**
	 * Created with no replay and no extra buffer, so an emit suspends until subscribers take the
	 * event, and an event emitted while no tracker is collecting is lost.
	 */
	private val eventFlow: MutableSharedFlow<AnalyticsEvent> = MutableSharedFlow()
	private val trackers: List<AnalyticsTracker<*>>

	object PublisherHolder : KoinComponent {
		val instance: Lazy<AnalyticsPublisher> =
			lazy(LazyThreadSafetyMode.SYNCHRONIZED, PublisherInitializer(this))
	}

	init {
		trackers = listOf(cleverTapTracker, firebaseTracker, logTracker, moEngageTracker)

		firebaseTracker.subscribe(
			eventFlow.asSharedFlow(), scope, Dispatchers.IO
		)
		cleverTapTracker.subscribe(
			eventFlow.asSharedFlow(), scope, Dispatchers.IO
		)

		moEngageTracker.subscribe(
			eventFlow.asSharedFlow(), scope, Dispatchers.IO
		)
		logTracker.subscribe(
			eventFlow.asSharedFlow(), scope, Dispatchers.IO
		)

	}


	/**
	 * The setup block runs inside the launched coroutine, so it executes later on the scope's
	 * dispatcher rather than at the call site. The params are copied into a read-only map before
	 * emission.
	 */
	fun publish(event: String, setup: EventPayload.() -> Unit = {}) {
		scope.launch {
			val eventOption = EventPayload(event).apply {
				setup()
			}
			eventFlow.emit(
				AnalyticsEvent(
					eventOption.ga4Enabled,
					eventOption.allPlatforms,
					eventOption.moEngageEnabled,
					eventOption.eventName,
					"",
					eventOption.params.toMap()
				)
			)
		}
	}

	/** Publishes a navigation destination as an event named after it. */
	fun track(destination: Any) = publish(destination.toString())

}

class PublisherInitializer(private val holder: KoinComponent) : () -> AnalyticsPublisher {
	@OptIn(org.koin.core.annotation.KoinInternalApi::class)
	override fun invoke(): AnalyticsPublisher {
		// Uses the holder's own Koin scope when it has one, otherwise Koin's root scope.
		val koinScope = if (holder is KoinScopeComponent) {
			holder.scope
		} else {
			holder.getKoin().scopeRegistry.rootScope
		}
		return koinScope.get()
	}
}
