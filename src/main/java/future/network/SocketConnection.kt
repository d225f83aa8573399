package future.network

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user socket is connected, as its connect and disconnect events report it.
 */
class SocketConnection {
    private val connected = MutableStateFlow(false)

    fun state(): StateFlow<Boolean> = connected

    fun update(isConnected: Boolean) {
        connected.value = isConnected
    }
}
