package app.coroutines.dispatch

import Tl.H_2
import Tl.I0_2
import Tl.S_2
import Tl.V_2
import Tl.e0_2
import Tl.m_2
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext

/**
 * Main dispatcher that forwards every call to the dispatcher kept in [ConcurrentHolder].
 */
class MainDispatcher(initialDispatcher: I0_2) : I0_2(), V_2 {

    private val dispatcher = ConcurrentHolder<H_2>(initialDispatcher)

    /**
     * Falls back to this dispatcher when the held one is not an I0_2 or its q0 returns null.
     */
    override fun q0(): I0_2 = (dispatcher.acquire() as? I0_2)?.q0() ?: this

    override fun O(context: CoroutineContext, block: Runnable) = dispatcher.acquire().O(context, block)
    override fun i0(context: CoroutineContext, block: Runnable) = dispatcher.acquire().i0(context, block)
    override fun k0(context: CoroutineContext): Boolean = dispatcher.acquire().k0(context)

    override fun r(timeMillis: Long, block: Runnable, context: CoroutineContext): e0_2 {
        val dispatcher = dispatcher.acquire()
        // A held dispatcher without V_2 has its delayed work handed to S_2.a.
        return (dispatcher as? V_2 ?: S_2.a)
            .r(timeMillis, block, context)
    }

    override fun y(timeMillis: Long, continuation: m_2<Unit>) {

        val dispatcher = dispatcher.acquire()
        (dispatcher as? V_2 ?: S_2.a)
            .y(timeMillis, continuation)
    }

    class ConcurrentHolder<T>(initial: T) {
        companion object {
            /**
             * Field names must match the declared fields exactly and the fields must be volatile,
             * or these updaters throw when the class is initialised.
             */
            private val readerUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "reader")
            private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(ConcurrentHolder::class.java, "readers")
            private val writerUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "writer")
            private val exceptionUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "exceptionWhenReading")
            private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "_value")
        }


        private val name = "Dispatchers.Main"

        @Volatile
        private var reader: Any? = null        // where the value was last read

        @Volatile
        private var readers: Int = 0        // number of reads in progress

        @Volatile
        private var writer: Any? = null        // where the value is being written

        @Volatile
        private var exceptionWhenReading: Any? = null

        @Volatile
        private var _value: Any? = initial

        /**
         * A concurrent write is only recorded, never thrown; the current value is still returned.
         */
        fun acquire(): T {
            // Each call builds a Throwable and captures a stack trace, so every acquire has that
            // cost.
            readerUpdater.set(this, Throwable("reader location"))
            readersUpdater.incrementAndGet(this)

            val writerStackTrace = writerUpdater.get(this) as Throwable?

            // A read during a write is recorded as an error
            if (writerStackTrace != null) {
                // The writer's stack trace becomes the cause, so both locations appear in one
                // report.
                val exception =
                    IllegalStateException("$name is used concurrently with setting it", writerStackTrace)
                // Only the latest conflict is kept; an earlier recorded exception is overwritten.
                exceptionUpdater.set(this, exception)
            }

            val value = valueUpdater.get(this) as T
            // The reader count covers only the read itself, not the caller's later use of the
            // value.
            readersUpdater.decrementAndGet(this)
            return value
        }

    }

}
