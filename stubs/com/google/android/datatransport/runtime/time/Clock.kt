// Plain stand-in for DataTransport's clock (transport-runtime, not served here); only what the merged dispatcher cases call.
package com.google.android.datatransport.runtime.time

fun interface Clock {
    fun getTime(): Long
}
