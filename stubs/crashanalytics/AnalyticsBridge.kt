// Plain stand-in for Crashlytics' deferred analytics proxy and listener (firebase-crashlytics, not served here); only what the merged dispatcher cases call.
package crashanalytics

import analyticsevents.BlockingEventLogger
import analyticsevents.BreadcrumbCollector

/** Hands analytics events to the breadcrumb and event handlers in place. */
class AnalyticsListener {
    @JvmField
    var breadcrumbHandler: BreadcrumbCollector? = null
    @JvmField
    var eventHandler: BlockingEventLogger? = null
}

/** Keeps breadcrumbs until analytics is available, then the handlers that take over. */
class AnalyticsBridge {
    @JvmField
    val pendingBreadcrumbs: MutableList<Any?> = ArrayList()
    @JvmField
    var breadcrumbHandler: BreadcrumbCollector? = null
    @JvmField
    var eventHandler: BlockingEventLogger? = null
}
