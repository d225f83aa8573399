package net.brasanix.timeout

import Ui.Y_2
import aj.f_2
import java.net.SocketTimeoutException

/**
 * Only chains whose innermost cause is SocketTimeoutException are passed to Y_2.b; others and null
 * return unchanged.
 */
internal class TimeoutCauseMapper(private val timeoutContext: f_2) : (Throwable?) -> Throwable? {
    override fun invoke(cause: Throwable?): Throwable? {
        val originalCause = generateSequence(cause) { it.cause }.lastOrNull() // innermost cause in the chain

        return when (originalCause) {
            is SocketTimeoutException -> Y_2.b(timeoutContext, cause)
            else -> cause
        }
    }
}
