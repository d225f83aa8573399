/*
 * A SocketTimeoutException that reports the given cause through an overridden cause property.
 */
package net.brasanix.timeout

import java.net.SocketTimeoutException

internal class WrappedSocketTimeoutException(
    message: String, override val cause: Throwable?
) : SocketTimeoutException(message)
