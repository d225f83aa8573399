package net.brasanix.timeout

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.copyTo

/**
 * Copies with no practical byte limit; any Throwable, including cancellation, goes to ch.cancel.
 */
internal suspend fun EngineExceptionMapper1(ch: ByteReadChannel, source: ByteChannel) {
    try {
        ch.copyTo(source, Long.MAX_VALUE)
    } catch (cause: Throwable) {
        ch.cancel(cause)
    }
}
