// Plain stand-in for Firebase Messaging's internal (R8-renamed) notification-open handler (not served here); only what the merged dispatcher cases call.
package com.google.firebase.messaging

import android.content.Intent

/** Keeps the last notification-open intent it is handed. */
class k_2 {
    companion object {
        @JvmStatic
        var lastIntent: Intent? = null

        @JvmStatic
        fun a(intent: Intent) {
            lastIntent = intent
        }
    }
}
