// Stand-in for Java-WebSocket's org.java_websocket.client.WebSocketClient (library not served here):
// only the members the app calls, carried over OkHttp's WebSocket.
package org.java_websocket.client

import java.net.URI
import javax.net.SocketFactory
import javax.net.ssl.SSLParameters
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.java_websocket.enums.ReadyState
import org.java_websocket.handshake.ServerHandshake

abstract class WebSocketClient(private val serverUri: URI) {
    @Volatile
    var readyState: ReadyState = ReadyState.NOT_YET_CONNECTED
        private set
    private var socketFactory: SocketFactory? = null
    private var socket: WebSocket? = null

    abstract fun onOpen(handshakedata: ServerHandshake)
    abstract fun onMessage(message: String)
    abstract fun onClose(code: Int, reason: String, remote: Boolean)
    abstract fun onError(ex: Exception)

    protected open fun onSetSSLParameters(sslParameters: SSLParameters) {
        sslParameters.endpointIdentificationAlgorithm = "HTTPS"
    }

    fun setSocketFactory(socketFactory: SocketFactory) {
        this.socketFactory = socketFactory
    }

    fun connect() {
        val client = OkHttpClient()
        socket = client.newWebSocket(Request.Builder().url(serverUri.toString()).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                readyState = ReadyState.OPEN
                this@WebSocketClient.onOpen(object : ServerHandshake {
                    override fun getHttpStatus(): Short = response.code.toShort()
                    override fun getHttpStatusMessage(): String = response.message
                })
            }

            override fun onMessage(webSocket: WebSocket, text: String) = this@WebSocketClient.onMessage(text)

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                readyState = ReadyState.CLOSING
                webSocket.close(code, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                readyState = ReadyState.CLOSED
                onClose(code, reason, true)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                readyState = ReadyState.CLOSED
                onError(if (t is Exception) t else Exception(t))
                onClose(-1, t.message.orEmpty(), false)
            }
        })
    }

    fun reconnect() {
        socket?.cancel()
        readyState = ReadyState.NOT_YET_CONNECTED
        connect()
    }

    fun send(text: String) {
        socket?.send(text)
    }

    /** OkHttp sends pings only on its own interval, so a manual ping has nothing to do here. */
    fun sendPing() {}
}
