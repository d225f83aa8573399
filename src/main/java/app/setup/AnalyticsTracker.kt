package app.setup

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import tracking.AnalyticsEvent

/** One analytics destination; T is what it sends on for each event it keeps. */
interface AnalyticsTracker<T> {
    fun subscribe(flow: Flow<AnalyticsEvent>, scope: CoroutineScope, dispatcher: CoroutineDispatcher)
}
