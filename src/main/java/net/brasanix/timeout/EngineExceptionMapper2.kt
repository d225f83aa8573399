package net.brasanix.timeout

import io.ktor.utils.io.A_2
import io.ktor.utils.io.B_2
import io.ktor.utils.io.g_2

/**
 * Copies with no practical byte limit; any Throwable, including cancellation, goes to ch.j.
 */
internal suspend fun EngineExceptionMapper2(ch: g_2, source: B_2) {
    try {
        A_2.b(ch, source, Long.MAX_VALUE)
    } catch (cause: Throwable) {
        ch.j(cause)
    }
}
