// Plain stand-in for Crashlytics' internal logger (firebase-crashlytics, not served here); only what the merged dispatcher cases call.
package com.google.firebase.crashlytics.internal

import android.util.Log

class Logger(private val tag: String) {
    fun d(text: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, text)
    }

    fun w(text: String, throwable: Throwable?) {
        Log.w(tag, text, throwable)
    }

    companion object {
        private val default = Logger("FirebaseCrashlytics")

        @JvmStatic
        fun getLogger(): Logger = default
    }
}
