// Plain stand-in for Firebase's OptionalProvider (firebase-components, not served here); only what the merged dispatcher cases call.
package com.google.firebase.components

import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

/** A provider that is empty until its real provider is set, then tells the waiting handler. */
class OptionalProvider<T>(
    @JvmField var handler: Deferred.DeferredHandler<T>?,
    @JvmField var delegate: Provider<T>
) {
    companion object {
        /** The delegate before anything is provided. */
        @JvmField
        val EMPTY_PROVIDER: Provider<Any?> = Provider { null }
    }
}
