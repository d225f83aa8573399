// Plain stand-in for Sentry's gesture listener state (R8-renamed; its active transaction is private in the served sentry-android-core 7.3.0); only what the merged dispatcher cases call.
package io.sentry.android.core.internal.gestures

import io.sentry.ITransaction

class c_2 {
    /** The transaction the gesture started. */
    @JvmField
    var e: ITransaction? = null
}
