package future.network

import app.ui.callbacks.SocketEvent

/**
 * Receives every private event the user socket decodes.
 */
interface SocketEventListener {
    fun onEvent(event: SocketEvent)
}
