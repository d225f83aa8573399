// Plain stand-in for DataTransport's logging helper (transport-runtime, not served here); only what the merged dispatcher cases call.
package com.google.android.datatransport.runtime.logging

import android.util.Log

object Logging {
    @JvmStatic
    fun getTag(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun d(tag: String, message: String, arg: Any?) {
        val t = getTag(tag)
        if (Log.isLoggable(t, Log.DEBUG)) Log.d(t, String.format(message, arg))
    }

    @JvmStatic
    fun e(tag: String, message: String, e: Throwable?) {
        val t = getTag(tag)
        if (Log.isLoggable(t, Log.ERROR)) Log.e(t, message, e)
    }
}
