// Plain stand-in for Sentry's internal (R8-renamed) deferred event handler and its event (not public in the served sentry 7.3.0 jar); only what the merged dispatcher cases call.
package io.sentry

/** Event handed to a deferred handler. */
open class J_2

/** Deferred handler: keeps the last event it was given. */
open class k_2 {
    var last: J_2? = null

    fun a(event: J_2?) {
        last = event
    }
}
