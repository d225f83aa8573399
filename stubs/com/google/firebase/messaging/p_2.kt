// Plain stand-in for Firebase Messaging's internal (R8-renamed) blocking task (not served here); only what the merged dispatcher cases call.
package com.google.firebase.messaging

/** A task run on an executor: [c] runs it on the calling thread and returns its result. */
open class p_2(private val result: Any? = null) {
    open fun c(): Any? = result
}
