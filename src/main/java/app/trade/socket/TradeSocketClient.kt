/*
 * Provides a websocket-backed TradeFeed as a lazily created singleton. getInstance creates the
 * client once, and connect attaches the shared WebSocketManager, sets its URL and reconnects when
 * the network is up. subscribe records the subscription text and wraps it in an Observable, and
 * subscribeMerged merges that stream with a second one. parseTicker and parseTradeHistory turn raw
 * socket payloads into models, while unsubscribe clears listeners and sends the stored
 * subscription back with subscribe set to false.
 */
package app.trade.socket

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import app.dispatch3.CallbackAdapter
import app.dispatch3.DelegatingCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import ping.PingListener
import websocket.WebSocketManager
import ralrevik.application.ui.exchange.models.HistoryInfo
import ralrevik.application.ui.exchange.models.TradeHistory
import ralrevik.application.ui.exchange.models.TradeTicker
import ralrevik.application.utils.NetworkUtils

class TradeSocketClient : TradeFeed {

    private val gson = Gson()

    var socketClient: WebSocketManager? = null

    /**
     * Holds the last non-null subscription text; unsubscribe reads it as a JSON object.
     */
    private var subscriptionName: String? = null
    /**
     * This feed does not support the Firebase query subscriptions; both methods always throw.
     */
    override fun subscribeFirebaseMerged(topic: com.google.firebase.database.Query): Observable<Any> {
        throw IllegalArgumentException("Please use Firebase instance ")
    }

    override fun subscribeFirebase(topic: com.google.firebase.database.Query): Observable<Any> {
        throw IllegalArgumentException("Please use Firebase instance ")
    }

    override fun subscribe(data: String?): Observable<Any> {
        if (data != null)
            // A null argument keeps the previously stored name, so a later unsubscribe still
            // targets the earlier subscription.
            subscriptionName = data

        return Observable.create<Any>(DelegatingCallback(13, this, data))
    }

    companion object {
        private var instance: TradeSocketClient? = null

        @Synchronized
        fun getInstance(): TradeSocketClient {
            synchronized(this) {
                // Creation and the first connect happen only once; later calls return the same
                // instance without reconnecting.
                if (instance == null) {
                    instance = TradeSocketClient()
                    connect(instance!!)
                }
                return instance!!
            }
        }

        fun connect(feed: TradeSocketClient) {

            // Locks the same monitor as refreshSocket; the nested lock in that call is allowed
            // because JVM monitors are reentrant.
            synchronized(feed) {
                // The manager is fetched only when none is attached and the network is available;
                // without a network, socketClient stays null and the steps below do nothing.
                if (feed.socketClient == null && NetworkUtils.isNetworkAvailable()) {
                    feed.socketClient = WebSocketManager.getInstance()
                }

                feed.socketClient?.url =
                        app.core.AppConfig.host("wss://socket.exchange.example/api/v0/websocket/public")
                feed.refreshSocket()
            }
        }
    }

    override fun subscribeMerged(data: String?): Observable<Any> {
        val jobs = subscribe(data)
        val forexJob = Observable.create<Any>(CallbackAdapter(28))

        // Merges both sources with at most two concurrent subscriptions
        val merged: Observable<Any> = Observable.mergeArray(2, Flowable.bufferSize(), forexJob, jobs)
        return merged
    }


    override fun parseTicker(data: Any?): TradeTicker {
        // The payload's toString text is parsed, so a raw socket message must already be the
        // ticker's JSON.
        return gson.fromJson(data.toString(), TradeTicker::class.java)
    }

    override fun parseTradeHistory(data: Any?): TradeHistory? {
        // A TradeHistory passes through unchanged; any other payload is read as text, and text
        // without "trans_id" gives null.
        return when (data) {
            is TradeHistory -> {
                data
            }
            else -> {
                val jsonString = data.toString()
                if (jsonString.contains("trans_id")) {
                    // Text that also contains "exchange-fill" is a wrapper: newlines are stripped,
                    // it is parsed as HistoryInfo, and its data field is turned back into JSON
                    // before the final parse.
                    val tradeHistory = if (jsonString.contains("exchange-fill")) {
                        val historyInfo =
                            gson.fromJson(jsonString.replace("\n", ""), HistoryInfo::class.java)
                        gson.toJson(historyInfo.data)
                    } else {
                        jsonString
                    }
                    gson.fromJson(tradeHistory, TradeHistory::class.java)
                } else null
            }
        }
    }


    fun refreshSocket() {
        synchronized(this) {
            if (NetworkUtils.isNetworkAvailable()) {
                // Reconnects only when a manager is attached and the network is available;
                // otherwise the call does nothing.
                socketClient?.reconnect()
            }
        }
    }

    /**
     * Unsubscribes from the current subscription.
     */
    override fun unsubscribe() {
        // Nothing is sent or cleared when no subscription was ever recorded.
        subscriptionName?.let {
            // All listeners on the shared manager are removed, not only the ones added for this
            // subscription.
            socketClient?.listeners?.clear()
            socketClient?.let { webSocket ->
                val jsonObject = gson.fromJson(it, JsonObject::class.java).apply {
                    // Overwrites any existing "subscribe" property, so the message sent is the
                    // original subscription with subscribe set to false.
                    addProperty("subscribe", false)
                }
                val unsubscribeMessage = Gson().toJson(jsonObject)

                webSocket.send(unsubscribeMessage)
            }
        }
    }

    /**
     * Connects a socket listener to one Observable emitter and to the subscription text it was
     * created with.
     */
    internal class SubscribeSocketCallback(
        private val client: TradeSocketClient,
        private val subscriptionName: String?,
        private val emitter: ObservableEmitter<Any>
    ) : PingListener {

        override fun start() {}

        /**
         * On stop, the stored subscription text is sent over the socket when both a socket and a
         * name exist.
         */
        override fun stop() {
            client.socketClient?.let { socket ->
                subscriptionName?.let { socket.send(it) }
            }
        }

        override fun handle(data: Any?) {
            // Null messages are dropped; every non-null message goes to the subscriber as it
            // arrives.
            if (data != null) {
                emitter.onNext(data)
            }
        }
    }
}
