/*
 * Single-method callback contract for receiving one SocketEvent at a time.
 */
package future.network

import app.ui.callbacks.SocketEvent

interface ResultHandler {
    fun handle(event: SocketEvent)
}
