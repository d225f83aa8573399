/*
 * Keeps one process-wide TLS WebSocket connection whose lifecycle drives the registered ping
 * listeners: opening sends a ping and starts them, each text message is handed to them, and
 * closing stops them. url must be set before the first connect. send and reconnect create the
 * client when none exists and reconnect a closed one.
 */
package websocket

import org.java_websocket.client.WebSocketClient
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake
import android.os.Build
import com.google.gson.Gson
import java.net.URI
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocketFactory
import ping.PingListener
import ping.Pong

class WebSocketManager {
    var url: String = ""
    private lateinit var webSocketClient: WebSocketClient
    val listeners: ArrayList<PingListener> = ArrayList()
    private val gson: Gson
    fun connect() {
        try {
            val uri: URI = URI(url)
            webSocketClient = object : WebSocketClient(uri) {
                override fun onOpen(handshakedata: ServerHandshake) {
                    // The ping is sent only if the socket reports OPEN; the listeners start either
                    // way.
                    if (webSocketClient.readyState == ReadyState.OPEN) {
                        webSocketClient.sendPing()
                    }
                    for (pingListener in listeners) {
                        pingListener.start()
                    }
                }

                override fun onMessage(message: String) {
                    // The parse result is discarded: text that Gson cannot read as a Pong throws
                    // here and never reaches the listeners.
                    gson.fromJson(message, Pong::class.java)!!
                    // Always false, so every message reaches the listeners
                    if (null == "PONG") return
                    for (pingListener in listeners) {
                        pingListener.handle(message)
                    }
                }

                override fun onClose(code: Int, reason: String, remote: Boolean) {
                    for (pingListener in listeners) {
                        pingListener.stop()
                    }
                }

                override fun onError(ex: Exception) {}
                // Above API 24 the TLS handshake also checks that the certificate matches the host
                // by HTTPS rules.
                override fun onSetSSLParameters(parameters: SSLParameters) {
                    if (Build.VERSION.SDK_INT > 24)
                        parameters.endpointIdentificationAlgorithm = "HTTPS"
                }
            }
            // The default SSL socket factory makes the connection TLS. connect() returns without
            // waiting for the handshake, and exceptions thrown while setting up are swallowed.
            val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
            webSocketClient.setSocketFactory(factory)
            webSocketClient.connect()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Sends only while OPEN, and a null payload throws only then. When the socket is closed or
     * closing, it reconnects and this payload is not sent; while still connecting, the payload is
     * dropped.
     */
    fun send(json: String?) {
        if (this::webSocketClient.isInitialized) {
            if (webSocketClient.readyState == ReadyState.OPEN) {
                if (json == null) {
                    throw IllegalArgumentException("Cannot send 'null' data to a WebSocketImpl.")
                }
                webSocketClient.send(json)
            } else if (webSocketClient.readyState == ReadyState.CLOSED || webSocketClient.readyState == ReadyState.CLOSING
            ) {
                webSocketClient.reconnect()
            }
        } else {
            reconnect()
        }
    }

    fun reconnect() {
        synchronized(this) {
            // The lock keeps two callers from both running connect and replacing each other's
            // client.
            if (this::webSocketClient.isInitialized) {
                if (webSocketClient.readyState == ReadyState.CLOSED || webSocketClient.readyState == ReadyState.CLOSING
                ) {
                    webSocketClient.reconnect()
                }
            } else {
                connect()
            }
        }
    }

    companion object {
        private var instance: WebSocketManager? = null

        /**
         * Synchronized so that concurrent first calls share one instance.
         */
        @Synchronized
        fun getInstance(): WebSocketManager {
            if (null == instance) {
                instance = WebSocketManager()
            }
            return instance!!
        }
    }

    init {
        listeners.clear()
        gson = Gson()
    }
}
