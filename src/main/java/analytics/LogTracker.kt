package analytics

import Wl.b0_2
import bm.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import log.Logger
import tracking.AnalyticsEvent
import tracking.Tracker

class LogTracker : Tracker<AnalyticsEvent> {

    override fun bind(
        flow: b0_2<AnalyticsEvent>, scope: CoroutineScope,
        dispatcher: b_2
    ) {
        // Here flowOn wraps only the source flow, so filtering, mapping and the Logger call run in
        // scope's context.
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
