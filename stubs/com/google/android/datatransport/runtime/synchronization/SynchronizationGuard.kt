// Plain stand-in for DataTransport's synchronization guard (transport-runtime, not served here); only what the merged dispatcher cases call.
package com.google.android.datatransport.runtime.synchronization

interface SynchronizationGuard {
    /** Work run while the guard is held. */
    fun interface CriticalSection<T> {
        fun execute(): T
    }
}
