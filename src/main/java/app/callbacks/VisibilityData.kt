package app.callbacks

import api2.WebSocketClient
import logging.LogLevel
import logging.Logger3
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The futures socket client ([name] is "Public" or "Private"): Socket.IO (Engine.IO 4) over an
 * OkHttp websocket. Besides the server's events it raises "connect", "disconnect" and
 * "connect_error"; each event's arguments reach the subscribers as strings (objects as JSON text).
 */
class VisibilityData(val name: String, logger: Logger3) : WebSocketClient {
    private val logger = logger.withTag("Socket $name")
    private val http = OkHttpClient()
    private val callbacks = ConcurrentHashMap<String, CopyOnWriteArrayList<(List<String>) -> Unit>>()
    private var url: String? = null
    private var headers: Map<String, String> = emptyMap()

    @Volatile private var webSocket: WebSocket? = null
    @Volatile private var connected = false

    fun log(message: String) {
        if (logger.config.minSeverity <= LogLevel.Debug) logger.log(LogLevel.Debug, logger.tag, message, null)
    }

    override fun isInitialized(): Boolean = webSocket != null

    override fun isConnected(): Boolean = connected

    /** Reopens the socket with the last url and headers; without a url nothing happens. */
    override fun connect() {
        val last = url ?: return log("Connect : no url set")
        connect(last, headers)
    }

    override fun connect(url: String, headers: Map<String, String>) {
        this.url = url
        this.headers = headers
        if (connected) return
        webSocket?.cancel()
        val separator = if (url.contains('?')) "&" else "?"
        val path = if (url.contains("/socket.io")) url else url.trimEnd('/') + "/socket.io/"
        val request = Request.Builder().url(path + separator + "EIO=4&transport=websocket")
        headers.forEach { (key, value) -> request.addHeader(key, value) }
        log("Connect : $url")
        webSocket = http.newWebSocket(request.build(), Listener())
    }

    override fun subscribe(topic: String, messageCallback: (List<String>) -> Unit) {
        callbacks.getOrPut(topic) { CopyOnWriteArrayList() }.add(messageCallback)
    }

    override fun publish(topic: String, message: String) {
        // JSON text goes out as the object or array it holds, anything else as a string.
        val value: Any = try {
            JSONTokener(message).nextValue().takeIf { it is JSONObject || it is JSONArray } ?: message
        } catch (e: Exception) {
            message
        }
        emit(topic, value)
    }

    override fun unsubscribe(topic: String) {
        callbacks.remove(topic)
    }

    override fun disconnect() {
        webSocket?.let {
            it.send("41")
            it.close(1000, null)
        }
        webSocket = null
        if (connected) {
            connected = false
            dispatch("disconnect", listOf("io client disconnect"))
        }
    }

    override fun send(topic: String, messages: Map<String, String>) {
        emit(topic, JSONObject(messages))
    }

    private fun emit(topic: String, value: Any) {
        val packet = JSONArray().put(topic).put(value)
        log("Emit $topic : $value")
        webSocket?.send("42$packet")
    }

    private fun dispatch(event: String, args: List<String>) {
        log("Received $event : $args")
        callbacks[event]?.forEach { it(args) }
    }

    private inner class Listener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            when {
                // Engine.IO open: join the default namespace.
                text.startsWith("0") -> webSocket.send("40")
                // Engine.IO ping, answered with a pong.
                text == "2" -> webSocket.send("3")
                text.startsWith("40") -> {
                    connected = true
                    dispatch("connect", emptyList())
                }
                text.startsWith("41") -> {
                    connected = false
                    dispatch("disconnect", listOf("io server disconnect"))
                }
                text.startsWith("44") -> dispatch("connect_error", listOf(text.substring(2)))
                text.startsWith("42") -> {
                    val packet = try {
                        JSONArray(text.substring(text.indexOf('[')))
                    } catch (e: Exception) {
                        return log("Unreadable event : $text")
                    }
                    val args = (1 until packet.length()).map { packet.get(it).toString() }
                    dispatch(packet.optString(0), args)
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            if (this@VisibilityData.webSocket !== webSocket) return
            this@VisibilityData.webSocket = null
            connected = false
            dispatch("disconnect", listOf(reason))
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            if (this@VisibilityData.webSocket !== webSocket) return
            this@VisibilityData.webSocket = null
            val wasConnected = connected
            connected = false
            dispatch(if (wasConnected) "disconnect" else "connect_error", listOf(t.toString()))
        }
    }
}
