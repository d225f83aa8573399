// Plain stand-in for Firebase's dependency-injection provider types (firebase-components, not served here); only what the merged dispatcher cases call.
package com.google.firebase.inject

/** Gives one value when asked. */
fun interface Provider<T> {
    fun get(): T
}

/** A value that may arrive later. */
interface Deferred<T> {
    /** Called once the value's provider is available. */
    fun interface DeferredHandler<T> {
        fun handle(provider: Provider<T>)
    }
}
