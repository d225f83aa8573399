// Plain stand-in for DataTransport's event store (transport-runtime, not served here); only what the merged dispatcher cases call.
package com.google.android.datatransport.runtime.scheduling.persistence

import com.google.android.datatransport.runtime.time.Clock

/** Stores transport events in SQLite, stamping times from [clock]. */
class SQLiteEventStore(@JvmField val clock: Clock) {
    /** One step run on the database or on a cursor. */
    fun interface Function<T, U> {
        fun apply(input: T): U
    }

    /** One key/value pair attached to an event. */
    data class Metadata(val key: String, val value: String)
}
