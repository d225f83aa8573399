package tracing

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class TracedReference<T>(v: T, trace: Trace.NoopTrace) {

    private val trace: Trace = trace

    @Volatile
    private var a = v

    /**
     * Swaps in null atomically and returns the value held before.
     */
    fun getAndClear(): T {
        val result = updater.getAndSet(this, null)
        if (trace !== Trace.NoopTrace.INSTANCE) {
            // The trace keeps no events; only the event text is built.
            val event = "getAndSet(null):$result"
        }
        // The result is null when the reference was already cleared.
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    fun setValue(v: T) {
        a = v
        if (trace !== Trace.NoopTrace.INSTANCE) {
            // The trace keeps no events; only the event text is built.
            val event = "set($v)"
        }
    }

    override fun toString(): String = a.toString()

    companion object {
        // The updater finds the field by its name, so renaming the field breaks this.
        @Deprecated("")
        @Suppress("DEPRECATION")
        val updater: AtomicReferenceFieldUpdater<TracedReference<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(
                TracedReference::class.java,
                Any::class.java,
                "a"
            )
    }
}
