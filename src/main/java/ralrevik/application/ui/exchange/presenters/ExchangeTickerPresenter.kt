/*
 * Keeps one TradeTicker up to date for the current trade pair from either a trade socket or a
 * Firebase ticker node. startPingTimer must run first: it attaches the view and, for a socket
 * feed, refreshes the socket and sends a PING every five seconds. registerTickerFirebase then
 * subscribes a TickerObserver to the pair's feed. onTickerMessage parses each incoming string and
 * overwrites the matching ticker fields. The ping and ticker subscriptions both go into the
 * inherited disposables.
 */
package ralrevik.application.ui.exchange.presenters

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.observers.DisposableObserver
import app.ui.base.BasePresenter
import app.ui.base.BaseView
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.Objects
import java.util.concurrent.TimeUnit
import app.trade.socket.TradeFeed
import feeds.TradeFeedFactory
import app.trade.socket.TradeSocketClient
import app.trade.socket.TrendingCoinConverter
import app.auth2.FirebaseStore
import text.StringUtils
import app.exchange.view.TradeTickerView
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.exchange.models.ExchangeItemChangeInfo
import ralrevik.application.ui.exchange.models.ExchangePriceChange
import ralrevik.application.ui.exchange.models.TradeTicker

class ExchangeTickerPresenter<V: TradeTickerView>: BasePresenter<BaseView>() {
    /**
     * Overwritten one field at a time by onTickerMessage, so it holds the last value seen for each
     * key.
     */
    @JvmField var ticker=TradeTicker()
    /**
     * Created once per presenter; whether it is a TradeSocketClient decides between the socket
     * path and the Firebase path in both startPingTimer and registerTickerFirebase.
     */
    @JvmField val socket: TradeFeed = TradeFeedFactory.create()
    private val listener = TrendingCoinConverter()

    companion object {
        @JvmStatic
        fun getTickerReference(): com.google.firebase.database.DatabaseReference? {
            val tradePair = TradeManager.getInstance().getCurrentTradePair()
            if(tradePair==null){
                return null
            }
            if (StringUtils.isEmpty(tradePair.firebaseUrlSegment)) return null
            val path = "trade/" + tradePair.firebaseUrlSegment.trim() + "/ticker/"
            return FirebaseStore.getInstance().secondaryDatabase.child(path)
        }
    }

    fun startPingTimer(view: V) {
        // The view is attached through super because this class's own attachView throws.
        super.attachView(view)
        if (socket is TradeSocketClient) {
            (socket as TradeSocketClient).refreshSocket()
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Schedulers.computation()
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            // Emits 0, 1, 2, … every 5000 ms, with the first tick after five seconds.
            val ping = Observable.interval(
                    5000L,
                    unit, scheduler).subscribeOn(Schedulers.io())

            // Ticks are delivered on the Android main thread, so each PING is sent from there.
            val pingObserver =     ping.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())

            // Sends a PING request over the socket each time the timer fires
            val pingSubscriber = object: DisposableObserver<Long>() {
                        override fun onNext(t: Long) {
                            // The client is read again on every tick; while it is null that tick
                            // is skipped and the timer keeps running.
                            val socketClient = (socket as TradeSocketClient).socketClient
                            if (socketClient != null) {
                                val pingRequest = com.google.gson.JsonObject()
                                pingRequest.addProperty("request", "PING")
                                val json = Gson().toJson(pingRequest)
                                socketClient.send(json!!)
                            }
                        }

                        // An error ends the subscription and is otherwise ignored, so pings stop
                        // without notice.
                        override fun onError(error: Throwable) {
                        }
                        override fun onComplete() {
                        }}
            pingObserver.subscribe(pingSubscriber)
            // Without this the interval would keep firing after the presenter's disposables are
            // cleared.
            disposables.add(pingSubscriber)
        }
    }

    /**
     * Subscribes a TickerObserver to the current pair's ticker: a socket feed is asked for
     * "exchange/<pair>", whose messages carry the ticker keys onTickerMessage reads; any other feed
     * listens to getTickerReference. Without a pair (or a Firebase segment) nothing is subscribed.
     * Call after startPingTimer: the observer is disposed with the view.
     */
    fun registerTickerFirebase() {
        val tradePair = TradeManager.getInstance().getCurrentTradePair() ?: return
        val source = if (socket is TradeSocketClient) {
            val request = com.google.gson.JsonObject()
            request.addProperty("request", "exchange/" + tradePair.tradePairName)
            // Sends {"request":"exchange/<tradePairName>"} and uses the returned stream as the
            // ticker source.
            socket.subscribe(gson.toJson(request))
        } else {
            // With no ticker reference the method returns here and nothing is subscribed.
            socket.subscribeFirebase(getTickerReference() ?: return)
        }
        val observer = TickerObserver(this)
        // Results are observed on the main thread, so ticker fields are only changed there.
        source.subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }


    /**
     * Newlines are stripped, then every key is checked separately by substring, so one message
     * matching several keys updates several fields, each parsed from the full string; a message
     * matching none changes nothing.
     */
    fun onTickerMessage(it : String) {


            val trimmedString = it.replace("\n","")
            if (trimmedString.contains("exchange-pricechange")) {
                val msg = gson.fromJson(trimmedString, ExchangePriceChange::class.java)
                // Any exception while converting the value, such as non-numeric text, sets the
                // percentage to 0.0; Gson parse errors on the line above are not caught.
                try {
                    ticker.priceChangePercent24hr =
                        BigDecimal.valueOf(msg.exchangePriceChangeData.toDouble())
                } catch (e: Exception) {
                    ticker.priceChangePercent24hr = BigDecimal.valueOf(0.0)
                }
            }

            if (trimmedString.contains("exchange-volumechange")) {
                val msg = gson.fromJson(trimmedString, ExchangeItemChangeInfo::class.java)
                // Unlike the price change, this and the fields below are stored as received,
                // without numeric conversion.
                ticker.volumeTraded24hr = msg.exchangeItemChangeInfo
            }

            if (trimmedString.contains("exchange-high")) {
                val msg = gson.fromJson(trimmedString, ExchangeItemChangeInfo::class.java)
                ticker.high24hr = msg.exchangeItemChangeInfo
            }
            if (trimmedString.contains("exchange-low")) {
                val msg = gson.fromJson(trimmedString, ExchangeItemChangeInfo::class.java)
                ticker.low24hr = msg.exchangeItemChangeInfo

            }
            if (trimmedString.contains("exchange-topsell")) {
                val msg = gson.fromJson(trimmedString, ExchangeItemChangeInfo::class.java)
                ticker.topSell = msg.exchangeItemChangeInfo

            }
            if (trimmedString.contains("exchange-topbuy")) {
                val msg = gson.fromJson(trimmedString, ExchangeItemChangeInfo::class.java)
                ticker.topBuy = msg.exchangeItemChangeInfo
            }
            if (trimmedString.contains("exchange-marketprice")) {
                val msg = gson.fromJson(trimmedString, ExchangeItemChangeInfo::class.java)
                ticker.marketPrice = msg.exchangeItemChangeInfo
            }
        }





    /**
     * Any direct call fails, leaving startPingTimer as the only way to attach a view.
     */
    override fun attachView(view: BaseView) {
        throw NullPointerException()
    }
}
