/*
 * Writes a debug log line for each event that comes out of the LogFilteredEventFlow and
 * LogMappedEventFlow chain, which is launched once per subscribe call in the given scope.
 */
package analytics

import app.setup.AnalyticsTracker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import co.touchlab.kermit.Logger
import tracking.AnalyticsEvent

class LogTracker : AnalyticsTracker<AnalyticsEvent> {

    override fun subscribe(
        flow: Flow<AnalyticsEvent>, scope: CoroutineScope,
        dispatcher: CoroutineDispatcher
    ) {
        // Only the source flow is moved to dispatcher; the filter, mapping and logging stages run
        // in the scope's own context.
        LogFilteredEventFlow(
            upstream = flow.flowOn(dispatcher).onStart {
                // nothing runs before the first event
            },
            tracker = this
        ).let { LogMappedEventFlow(it, tracker = this) }
            .onEach { event ->
                Logger.d("Send Event : $event")
            }
            .launchIn(scope)
    }

}
