// Stand-in for androidx.media3.common.util.ListenerSet (not served): only the callback types the code implements.
package androidx.media3.common.util

import androidx.media3.common.FlagSet

class ListenerSet<T> {
    /** An event sent to one listener. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }

    /** Sent to each listener once an iteration of events has been delivered, with the event flags. */
    fun interface IterationFinishedEvent<T> {
        fun invoke(listener: T, flags: FlagSet)
    }
}
