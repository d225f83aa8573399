package future.network

import api2.WebSocketClient
import app.core.AppConfig
import app.core.Logging
import app.datastore.ZSettings
import app.ui.callbacks.EventRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.LogLevel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user's private futures socket: connected with the stored auth token (ListenUserTokenCoroutine)
 * and, once connected, subscribed to the private events (ListenUserAuthCoroutine), which reach
 * every listener.
 */
class FUserSocket(val settings: ZSettings, val config: AppConfig) {
    val logger = Logging.getLogger("FUserSocket")
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    var socket: WebSocketClient? = null
    /** True while an auth token is stored. */
    var hasActiveSession = false
    val connection = SocketConnection()
    val listeners: MutableList<SocketEventListener> = CopyOnWriteArrayList()

    /** Mirrors the socket's connect and disconnect events into [connection]. */
    fun listenSocketConnection() {
        val client = socket ?: return
        client.unsubscribe("connect")
        client.unsubscribe("disconnect")
        client.subscribe("connect") { connection.update(true) }
        client.subscribe("disconnect") { connection.update(false) }
    }

    /** Subscribes every event of EventRegistry; a payload that does not decode is logged and dropped. */
    fun subscribeEvents() {
        val client = socket ?: return
        EventRegistry.eventFactories.forEach { (eventName, factory) ->
            client.unsubscribe(eventName)
            client.subscribe(eventName) { args ->
                val event = try {
                    factory(args.firstOrNull() ?: "")
                } catch (e: IllegalArgumentException) {
                    if (logger.config.minSeverity <= LogLevel.Error) {
                        logger.log(LogLevel.Error, logger.tag, "Invalid json unable to parse $eventName", e)
                    }
                    null
                }
                if (event != null) for (listener in listeners) listener.onEvent(event)
            }
        }
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Subscribed private events", null)
        }
    }
}
