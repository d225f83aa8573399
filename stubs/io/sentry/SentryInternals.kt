// Plain stand-in for Sentry's internal (R8-renamed) envelope, outbox and processor classes (not public in the served sentry 7.3.0 jar); only what the merged dispatcher cases call.
package io.sentry

import io.sentry.hints.j_2
import java.io.File

/** Envelope item holder whose cached bytes are produced on demand. */
class Q_2 {
    fun interface b_2 {
        fun m(): Any?
    }
}

/** Envelope item data source. */
open class S_2(private val data: Any? = null) {
    fun u(): Any? = data
}

/** Envelope directory processor: keeps the logger it reports with. */
open class q_2(@JvmField val e: ILogger)

/** Outbox sender. */
open class o0_2 {
    companion object {
        /** Outbox-file step run for a hint: the stand-in keeps the file as it is. */
        @JvmStatic
        fun d(sender: o0_2?, file: File?, hint: j_2?) {}
    }
}
