/*
 * Sends analytics events to Firebase: subscribe chains the event flow through FirebaseEventFlow
 * and FirebaseBundleFlow, then logs each resulting name and Bundle pair.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.setup.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import tracking.AnalyticsEvent

class FirebaseTracker : AnalyticsTracker<Pair<String, Bundle>> {

	/**
	 * Resolved on the first logged event, not when the tracker is built.
	 */
	private val firebaseAnalytics: FirebaseAnalytics
			  by lazy { Firebase.analytics }

	override fun subscribe(
		flow: Flow<AnalyticsEvent>, scope: CoroutineScope,
		dispatcher: CoroutineDispatcher
	) {
		// flowOn sits after onEach, so logEvent and every earlier stage run on dispatcher;
		// launchIn returns at once, and collection lasts until scope is cancelled.
		FirebaseEventFlow(
			source = flow.onStart {
				// nothing runs before the first event
			},
			tracker = this
		).let { FirebaseBundleFlow(it, tracker = this) }
			.onEach { (eventName, eventParams) ->
				firebaseAnalytics.logEvent(eventName, eventParams)
			}
			.flowOn(dispatcher)
			.launchIn(scope)
	}

}
