/*
 * Provides a Main dispatcher that reads the current CoroutineDispatcher from a ConcurrentHolder on
 * every call and forwards dispatching to it. Delayed work goes to that dispatcher when it
 * implements Delay, and to DefaultDelay otherwise. The holder uses field updaters on volatile
 * fields to record the location of the latest read and how many reads are in progress. If a writer
 * location is present during a read, it stores an IllegalStateException whose cause is the
 * writer's Throwable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.dispatch

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.DefaultDelay

/**
 * Main dispatcher that forwards every call to the dispatcher kept in [ConcurrentHolder].
 */
@OptIn(InternalCoroutinesApi::class)
class MainDispatcher(initialDispatcher: MainCoroutineDispatcher) : MainCoroutineDispatcher(), Delay {

    /**
     * Starts out holding the constructor argument, and every override below reads through it
     * instead of keeping its own reference.
     */
    private val dispatcher = ConcurrentHolder<CoroutineDispatcher>(initialDispatcher)

    /**
     * Falls back to this dispatcher when the held one is not a MainCoroutineDispatcher or its immediate returns null.
     */
    override val immediate: MainCoroutineDispatcher get() = (dispatcher.acquire() as? MainCoroutineDispatcher)?.immediate ?: this

    /**
     * Each forwarding call acquires the value at call time, so it always uses whatever the holder
     * contains at that moment.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.acquire().dispatch(context, block)
    override fun dispatchYield(context: CoroutineContext, block: Runnable) = dispatcher.acquire().dispatchYield(context, block)
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.acquire().isDispatchNeeded(context)

    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle {
        val dispatcher = dispatcher.acquire()
        // A held dispatcher without Delay has its delayed work handed to DefaultDelay.
        return (dispatcher as? Delay ?: DefaultDelay)
            .invokeOnTimeout(timeMillis, block, context)
    }

    /**
     * Resolves its target the same way as invokeOnTimeout, so timeouts and delayed resumes share
     * one Delay source.
     */
    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {

        val dispatcher = dispatcher.acquire()
        (dispatcher as? Delay ?: DefaultDelay)
            .scheduleResumeAfterDelay(timeMillis, continuation)
    }

    /**
     * Holds one value and tracks reads against a recorded writer location, using static field
     * updaters instead of per-field atomic objects.
     */
    class ConcurrentHolder<T>(initial: T) {
        companion object {
            /**
             * Each updater finds its field by name and needs it to be volatile with a matching
             * type. Renaming or changing reader, readers, writer, exceptionWhenReading or _value
             * makes newUpdater fail when the class initializes.
             */
            private val readerUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "reader")
            private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(ConcurrentHolder::class.java, "readers")
            private val writerUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "writer")
            private val exceptionUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "exceptionWhenReading")
            private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(ConcurrentHolder::class.java, Any::class.java, "_value")
        }


        /**
         * Used only in the text of the IllegalStateException built in acquire.
         */
        private val name = "Dispatchers.Main"

        @Volatile
        private var reader: Any? = null        // where the value was last read

        @Volatile
        private var readers: Int = 0        // number of reads in progress

        @Volatile
        private var writer: Any? = null        // where the value is being written

        /**
         * Holds the IllegalStateException from a read that overlapped a writer. acquire only
         * stores it and never throws it.
         */
        @Volatile
        private var exceptionWhenReading: Any? = null

        @Volatile
        private var _value: Any? = initial

        /**
         * Records the reader location, raises the reader count, checks for a writer, reads the
         * value, then lowers the count. With no writer set, readers goes 0 to 1 to 0 and the value
         * is returned. With a writer set, the value is still returned and the exception is only
         * stored.
         */
        fun acquire(): T {
            // A new Throwable captures this caller's stack trace, so reader always holds the
            // location of the latest read. Each call allocates one.
            readerUpdater.set(this, Throwable("reader location"))
            readersUpdater.incrementAndGet(this)

            val writerStackTrace = writerUpdater.get(this) as Throwable?

            // A read during a write is recorded as an error
            if (writerStackTrace != null) {
                val exception =
                    IllegalStateException("$name is used concurrently with setting it", writerStackTrace)
                exceptionUpdater.set(this, exception)
            }

            // Unchecked cast to T. _value starts as the constructor's initial value.
            val value = valueUpdater.get(this) as T
            readersUpdater.decrementAndGet(this)
            return value
        }

    }

}
