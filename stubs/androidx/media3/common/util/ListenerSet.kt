// Stand-in for androidx.media3.common.util.ListenerSet (not served): only the Event callback type the code implements.
package androidx.media3.common.util

class ListenerSet<T> {
    /** An event sent to one listener. */
    fun interface Event<T> {
        fun invoke(listener: T)
    }
}
