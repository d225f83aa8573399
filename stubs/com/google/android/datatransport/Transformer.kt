// Plain stand-in for DataTransport's payload transformer (transport-api, not served here); only what the merged dispatcher cases call.
package com.google.android.datatransport

/** Turns an event payload into the form sent. */
fun interface Transformer<T, U> {
    fun apply(input: T): U
}
