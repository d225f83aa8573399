package analytics

import Wl.b0_2
import android.os.Bundle
import bm.b_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import tracking.AnalyticsEvent
import tracking.Tracker

class FirebaseTracker : Tracker<Pair<String, Bundle>> {

	/**
	 * Firebase.analytics is resolved on the first logged event, not when the tracker is
	 * constructed.
	 */
	private val firebaseAnalytics: FirebaseAnalytics
			  by lazy { Firebase.analytics }

	override fun bind(
		flow: b0_2<AnalyticsEvent>, scope: CoroutineScope,
		dispatcher: b_2
	) {
		FirebaseEventFlow(
			upstream = flow.onStart {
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
