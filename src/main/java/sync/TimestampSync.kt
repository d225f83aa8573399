package sync

import java.util.concurrent.atomic.AtomicReference

/**
 * The time of the last update and the source it came from. DeferredCallTask kind 1 stamps the
 * current time with the current source while holding this object's lock.
 */
class TimestampSync {
    val timestamp = AtomicReference(Stamp())
    val source = AtomicReference(Source(""))

    class Stamp {
        @Volatile var time: Long = 0L
        @Volatile var source: String = ""

        fun update(time: Long, source: String) {
            this.time = time
            this.source = source
        }
    }

    class Source(val value: String)
}
