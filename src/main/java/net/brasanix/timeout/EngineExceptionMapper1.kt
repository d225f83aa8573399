package net.brasanix.timeout

import io.ktor.utils.io.A_2
import io.ktor.utils.io.g_2
import io.ktor.utils.io.y_2

/**
 * Copies with no practical byte limit; any Throwable, including cancellation, goes to ch.g.
 */
internal suspend fun EngineExceptionMapper1(ch: y_2, source: g_2) {
    try {
        A_2.b(ch, source, Long.MAX_VALUE)
    } catch (cause: Throwable) {
        ch.g(cause)
    }
}
