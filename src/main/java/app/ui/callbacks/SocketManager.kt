package app.ui.callbacks

import api2.WebSocketClient
import app.core.AppConfig
import app.core.Logging
import app.core.orFalse
import app.logger.LogLevel
import future.network.FUserSocket

/**
 * Handles two sockets: the user stream's own socket and the settable socket used by every other
 * method.
 */
internal class SocketManager(
    private val privateStream: FUserSocket,
    private val buildKonfig: AppConfig
) {

    var socket: WebSocketClient? = null
    private val logger = Logging.getLogger("FSocket")
    private val listeners = ArrayList<SocketListener>()

    /**
     * Acts only on privateStream.socket; the socket property is never touched here.
     */
    fun connectIfSessionActive() {
        val streamLogger = privateStream.logger
        if (privateStream.hasActiveSession) {
            val client = privateStream.socket
            // A null or already connected client is skipped, so connect and the connection
            // listener are not set up twice.
            if (client != null && !client.isConnected()) {
                if (streamLogger.config.minSeverity <= LogLevel.Debug) {
                    streamLogger.log(LogLevel.Debug, streamLogger.tag, "ConnectClient : Connecting socket", null)
                }
                privateStream.socket?.connect()
                privateStream.listenSocketConnection()
            }
        } else {
            if (streamLogger.config.minSeverity <= LogLevel.Debug) {
                streamLogger.log(
                    LogLevel.Debug,
                    streamLogger.tag,
                    "ConnectClient : No active session skip socket connection",
                    null
                )
            }
        }
    }

    fun connect() {

        // This early return means a second call on a connected socket does not subscribe the
        // lifecycle handlers again.
        if (requireSocket().isConnected()) return

        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Connect", null)
        }
        requireSocket().connect()
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Listen Socket Connection", null)
        }
        requireSocket().subscribe("connect") {
            if (logger.config.minSeverity <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "Connected ", null)
            }
        }
        requireSocket().subscribe("disconnect") {
            if (logger.config.minSeverity <= LogLevel.Error) {
                logger.log(LogLevel.Error, logger.tag, "Disconnected ", null)
            }
        }
        requireSocket().subscribe("connect_error") {
            if (logger.config.minSeverity <= LogLevel.Error) {
                logger.log(LogLevel.Error, logger.tag, "Connection Error", null)
            }
        }
    }

    fun disconnect() {
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Disconnecting", null)
        }
        // Returns without disconnecting when the socket is not connected.
        whenConnected {
            this.disconnect()
        }
    }

    /**
     * Throws when socket is unset, so connect, disconnect, unsubscribeEvents and whenConnected all
     * need socket assigned first.
     */
    fun requireSocket(): WebSocketClient {
        return socket ?: throw Exception("Client not set")
    }

    fun unsubscribeEvents() {
        val config = logger.config
        if (config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Off Events", null)
        }
        // Unsubscribes every StreamKind event, whether or not it was ever subscribed.
        StreamKind.entries.forEach {
            val message = "Off Events : $it"
            if (config.minSeverity <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, message, null)
            }
            requireSocket().unsubscribe(it.event)
        }
    }

    /**
     * Runs action only while connected and reports whether it ran.
     */
    fun whenConnected(action: WebSocketClient.() -> Unit): Boolean {
        val isConnected = requireSocket().isConnected()
        if (isConnected) action(requireSocket())
        return isConnected.orFalse()
    }
}
