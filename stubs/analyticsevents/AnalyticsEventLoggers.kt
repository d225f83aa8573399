// Plain stand-in for Crashlytics' analytics event loggers and breadcrumb receiver (firebase-crashlytics, not served here); only what the merged dispatcher cases call.
package analyticsevents

import analytics.AnalyticsGateway
import java.util.concurrent.TimeUnit

/** Logs Crashlytics-origin events straight to the analytics connector. */
class DirectEventLogger(val gateway: AnalyticsGateway)

/** Logs through [logger], waiting for each event in [unit]. */
class BlockingEventLogger(val logger: DirectEventLogger, val unit: TimeUnit)

/** Collects analytics breadcrumbs. */
class BreadcrumbCollector {
    val breadcrumbs: MutableList<Any?> = ArrayList()

    fun add(breadcrumb: Any?) {
        breadcrumbs.add(breadcrumb)
    }
}
