// Plain stand-in for the Facebook SDK's internal app-event queue, event state and flush settings (their fields are not public in the served facebook-core 16.3.0); only what the merged dispatcher cases call.
package appevents

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class AccessTokenAppId(val accessTokenString: String?, val applicationId: String)

class AppEventData(val name: String)

enum class FlushBehavior { AUTO, EXPLICIT_ONLY }

enum class FlushReason { EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT }

/** Events waiting to be sent for one app id. */
class AppEventsState {
    val events = ArrayList<AppEventData>()

    fun add(event: AppEventData) { events.add(event) }
}

/** The queued events, per app id. */
class AppEventsStateMap {
    private val states = HashMap<AccessTokenAppId, AppEventsState>()

    fun get(appId: AccessTokenAppId): AppEventsState? = states[appId]

    fun size(): Int = states.values.sumOf { it.events.size }
}

object AppEventsLogger {
    const val tag = "AppEventQueue"
    const val flushThreshold = 100
    val stateMap = AppEventsStateMap()
    var scheduledFuture: ScheduledFuture<*>? = null
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val flushRunnable = Runnable { scheduledFuture = null; flush(FlushReason.TIMER) }
    var lastFlushReason: FlushReason? = null

    /** Nothing is sent from here: the reason is kept. */
    fun flush(reason: FlushReason) { lastFlushReason = reason }
}

object AppEventsSettings {
    const val tag = "AppEventsLogger"

    object Holder {
        var behavior = FlushBehavior.AUTO
        fun flushBehavior(): FlushBehavior = behavior
    }
}
