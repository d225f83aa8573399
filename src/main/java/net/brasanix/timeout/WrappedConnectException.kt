/*
 * A ConnectException that reports the given cause through an overridden cause property.
 */
package net.brasanix.timeout

import java.net.ConnectException

internal class WrappedConnectException(
    message: String,
    override val cause: Throwable?
) : ConnectException(message)
