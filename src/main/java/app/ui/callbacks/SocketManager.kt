/*
 * Keeps two socket connections and fans their events out to listeners. The socket field must be
 * assigned before connect, disconnect, unsubscribeEvents or whenConnected, which all go through
 * requireSocket; privateStream owns the user socket, which connectIfSessionActive starts only
 * while a session is active. listenData connects the socket field and then the user socket.
 * connect registers connect, disconnect and connect_error handlers that call onReconnect,
 * onStreamClosed and onError, and onStreamMessage decodes incoming JSON per StreamKind and passes
 * it to the matching listener callback.
 */
package app.ui.callbacks

import api2.WebSocketClient
import app.core.AppConfig
import app.core.Logging
import app.core.orFalse
import logging.LogLevel
import future.network.FUserSocket
import future.response.socket.FSOrderBookData
import future.response.socket.FSSymbolTickerData
import future.response.socket.FSTradeBookData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class SocketManager(
    val privateStream: FUserSocket,
    val config: AppConfig
) {

    var socket: WebSocketClient? = null
    val logger = Logging.getLogger("FSocket")
    /**
     * CopyOnWriteArrayList makes the dispatch loops iterate a snapshot, so adding or removing a
     * listener during a callback or from another thread neither throws
     * ConcurrentModificationException nor changes the event in flight.
     */
    val listeners: MutableList<SocketListener> = CopyOnWriteArrayList()

    fun connectIfSessionActive() {
        val streamLogger = privateStream.logger
        if (privateStream.hasActiveSession) {
            val client = privateStream.socket
            // Connects only when the user socket exists and is not yet connected, then starts
            // listening to its connection; a null socket or one already connected is left alone.
            if (client != null && !client.isConnected()) {
                // The severity check skips the log call entirely when Debug is filtered out.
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

        // Returns early when already connected, so a second call neither reconnects nor
        // re-registers handlers.
        if (requireSocket().isConnected()) return

        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Connect", null)
        }
        requireSocket().connect()
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Listen Socket Connection", null)
        }
        // Removes earlier handlers for the three events before subscribing again, so repeated
        // connects do not add a second handler per event.
        requireSocket().unsubscribe("connect")
        requireSocket().unsubscribe("disconnect")
        requireSocket().unsubscribe("connect_error")
        requireSocket().subscribe("connect") {
            if (logger.config.minSeverity <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, "Connected ", null)
            }
            for (listener in listeners) listener.onReconnect()
        }
        requireSocket().subscribe("disconnect") {
            if (logger.config.minSeverity <= LogLevel.Error) {
                logger.log(LogLevel.Error, logger.tag, "Disconnected ", null)
            }
            for (listener in listeners) listener.onStreamClosed()
        }
        requireSocket().subscribe("connect_error") {
            if (logger.config.minSeverity <= LogLevel.Error) {
                logger.log(LogLevel.Error, logger.tag, "Connection Error", null)
            }
            for (listener in listeners) listener.onError()
        }
    }

    fun disconnect() {
        if (logger.config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Disconnecting", null)
        }
        // Disconnects only when connected; the Boolean from whenConnected is ignored here.
        whenConnected {
            it.disconnect()
        }
    }

    fun requireSocket(): WebSocketClient {
        // While socket is null this throws Exception("Client not set"), so every method using it
        // fails the same way until it is assigned.
        return socket ?: throw Exception("Client not set")
    }

    fun unsubscribeEvents() {
        val config = logger.config
        if (config.minSeverity <= LogLevel.Debug) {
            logger.log(LogLevel.Debug, logger.tag, "Off Events", null)
        }
        StreamKind.entries.forEach {
            val message = "Off Events : $it"
            if (config.minSeverity <= LogLevel.Debug) {
                logger.log(LogLevel.Debug, logger.tag, message, null)
            }
            // Unsubscribes the event name of each StreamKind entry, so a newly added kind is
            // covered here without further changes.
            requireSocket().unsubscribe(it.event)
        }
    }

    fun whenConnected(action: (WebSocketClient) -> Unit): Boolean {
        val isConnected = requireSocket().isConnected()
        // The action runs only when connected, and the returned flag tells the caller whether it
        // ran.
        if (isConnected) action(requireSocket())
        return isConnected.orFalse()
    }

    /** Starts listening: connects the public socket, and the user socket when a session is active. */
    fun listenData() {
        // Order matters: if socket is unset, connect throws and the user socket is never tried.
        connect()
        connectIfSessionActive()
    }

    /**
     * Decodes one [kind] message and hands it to every listener; a message that does not decode is
     * logged and dropped.
     */
    fun onStreamMessage(kind: StreamKind, json: String) {
        try {
            when (kind) {
                StreamKind.ALL_CONTRACT -> {
                    // ALL_CONTRACT carries a map from string key to PriceInfo, delivered whole
                    // through onMapUpdate.
                    val data = streamJson.decodeFromString(MapSerializer(String.serializer(), PriceInfo.serializer()), json)
                    for (listener in listeners) listener.onMapUpdate(data)
                }
                StreamKind.MARKET_PRICE -> {
                    val data = streamJson.decodeFromString(MarketPrice.serializer(), json)
                    // Pairing is by payload type: MARKET_PRICE goes to onTicker, while TICKER goes
                    // to onMarketPrice.
                    for (listener in listeners) listener.onTicker(data)
                }
                StreamKind.TICKER -> {
                    val data = streamJson.decodeFromString(FSSymbolTickerData.serializer(), json)
                    for (listener in listeners) listener.onMarketPrice(data)
                }
                StreamKind.ORDER_BOOK -> {
                    val data = streamJson.decodeFromString(FSOrderBookData.serializer(), json)
                    for (listener in listeners) listener.onOrderBook(data)
                }
                StreamKind.TRADE_BOOK -> {
                    val data = streamJson.decodeFromString(FSTradeBookData.serializer(), json)
                    for (listener in listeners) listener.onTrade(data)
                }
            }
        } catch (e: IllegalArgumentException) {
            // SerializationException is an IllegalArgumentException too.
            if (logger.config.minSeverity <= LogLevel.Error) {
                logger.log(LogLevel.Error, logger.tag, "Invalid json unable to parse $kind", e)
            }
        }
    }

    /**
     * ignoreUnknownKeys lets payloads with extra fields decode instead of failing; this property
     * is set during construction, before onStreamMessage can be called, even though it is declared
     * below its use.
     */
    private val streamJson = Json { ignoreUnknownKeys = true }
}
