package net.brasanix.timeout

import io.ktor.client.request.HttpRequestData
import java.net.SocketTimeoutException

/**
 * Only chains whose innermost cause is SocketTimeoutException are passed to SocketTimeoutException; others and null
 * return unchanged.
 */
internal class TimeoutCauseMapper(private val timeoutContext: HttpRequestData) : (Throwable?) -> Throwable? {
    override fun invoke(cause: Throwable?): Throwable? {
        val originalCause = generateSequence(cause) { it.cause }.lastOrNull() // innermost cause in the chain

        return when (originalCause) {
            is SocketTimeoutException -> io.ktor.client.plugins.SocketTimeoutException(timeoutContext, cause)
            else -> cause
        }
    }
}
