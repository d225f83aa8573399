/*
 * Holds a boolean flag as a volatile int that an atomic field updater can also modify. Each write
 * is checked by identity against the no-op trace.
 */
package tracing

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

class TracedAtomicFlag(v: Boolean, trace: Trace.NoopTrace) {

    private val trace: Trace = trace

    @Volatile
    private var a = if (v) 1 else 0

    fun setFlag(v: Boolean) {
        a = if (v) 1 else 0
        if (trace !== Trace.NoopTrace.INSTANCE) {
            // The trace keeps no events; only the event text is built.
            val event = "set($v)"
        }
    }

    override fun toString(): String = (a != 0).toString()

    companion object {
        // The updater finds field a by name through reflection, so renaming the field fails class
        // initialization.
        @Deprecated("")
        @Suppress("DEPRECATION")
        val updater: AtomicIntegerFieldUpdater<TracedAtomicFlag> =
            AtomicIntegerFieldUpdater.newUpdater(
                TracedAtomicFlag::class.java,
                "a"
            )
    }
}
