package net.brasanix.timeout

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.copyTo

/**
 * Copies with no practical byte limit; any Throwable, including cancellation, goes to ch.close.
 */
internal suspend fun EngineExceptionMapper2(ch: ByteChannel, source: ByteWriteChannel) {
    try {
        ch.copyTo(source, Long.MAX_VALUE)
    } catch (cause: Throwable) {
        ch.close(cause)
    }
}
