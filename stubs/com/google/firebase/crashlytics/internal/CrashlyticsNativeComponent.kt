// Plain stand-in for Crashlytics' native-crash component types (firebase-crashlytics, not served here); only what the merged dispatcher cases call.
package com.google.firebase.crashlytics.internal

import java.util.concurrent.atomic.AtomicReference

/** Reports crashes of native code. */
interface CrashlyticsNativeComponent

/** Holds the native component once it becomes available. */
class CrashlyticsNativeComponentDeferredProxy {
    @JvmField
    val availableNativeComponent = AtomicReference<CrashlyticsNativeComponent?>(null)
}
