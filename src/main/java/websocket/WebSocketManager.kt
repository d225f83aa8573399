package websocket

import Xm.b_2
import Zm.d_2
import android.os.Build
import com.google.gson.Gson
import java.net.URI
import javax.net.ssl.SSLParameters
import javax.net.ssl.SSLSocketFactory
import ping.PingListener
import ping.Pong

class WebSocketManager {
    var url: String = ""
    private lateinit var webSocketClient: b_2
    val listeners: ArrayList<PingListener> = ArrayList()
    private val gson: Gson
    fun connect() {
        try {
            val uri: URI = URI(url)
            webSocketClient = object : b_2(uri) {
                override fun n() {
                    if (webSocketClient.n.e == d_2.OPEN) {
                        webSocketClient.k()
                    }
                    for (pingListener in listeners) {
                        pingListener.start()
                    }
                }

                override fun p(message: String?) {
                    // The parsed result is unused. A null message, or one Gson can't parse as
                    // Pong, throws here and never reaches the listeners.
                    gson.fromJson(message, Pong::class.java)!!
                    // Always false, so every message reaches the listeners
                    if (null == "PONG") return
                    for (pingListener in listeners) {
                        pingListener.handle(message)
                    }
                }

                override fun q() {
                    for (pingListener in listeners) {
                        pingListener.stop()
                    }
                }

                override fun o() {}
                override fun r(parameters: SSLParameters?) {
                    // The check is strictly greater, so API 25 and up get the call and on 24 the
                    // parameters stay as given.
                    if (Build.VERSION.SDK_INT > 24)
                        Xm.a_2.g(parameters)
                }
            }
            val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
            webSocketClient.s = factory
            webSocketClient.l()
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Only the OPEN state sends json, and there null throws. CLOSED or CLOSING calls t(), an unset
     * client calls reconnect(), and any other state does nothing. In those cases json is neither
     * sent nor kept.
     */
    fun send(json: String?) {
        if (this::webSocketClient.isInitialized) {
            if (webSocketClient.n.e == d_2.OPEN) {
                if (json == null) {
                    throw IllegalArgumentException("Cannot send 'null' data to a WebSocketImpl.")
                }
                webSocketClient.n.h(
                    webSocketClient.n.f.e(
                        json,
                        webSocketClient.n.h == Zm.e_2.CLIENT
                    )
                )
            } else if (webSocketClient.n.e == d_2.CLOSED || webSocketClient.n
                    .e == d_2.CLOSING
            ) {
                webSocketClient.t()
            }
        } else {
            reconnect()
        }
    }

    fun reconnect() {
        // The lock stops two callers from both finding the client unset and both calling
        // connect().
        synchronized(this) {
            if (this::webSocketClient.isInitialized) {
                if (webSocketClient.n
                        .e == d_2.CLOSED || webSocketClient.n
                        .e == d_2.CLOSING
                ) {
                    webSocketClient.t()
                }
            } else {
                connect()
            }
        }
    }

    companion object {
        private var instance: WebSocketManager? = null

        /**
         * This locks the companion, so concurrent first calls still create only one manager.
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
