package app.trade.socket

import com.google.firebase.database.Query
import io.reactivex.rxjava3.core.Observable
import ralrevik.application.ui.exchange.models.TradeHistory
import ralrevik.application.ui.exchange.models.TradeTicker

/**
 * A source of live trade data: socket requests or Firebase queries, and the parsing of their
 * messages into tickers and trade history.
 */
interface TradeFeed {
    fun subscribeFirebaseMerged(topic: Query): Observable<Any>

    fun subscribeFirebase(topic: Query): Observable<Any>

    fun subscribe(data: String?): Observable<Any>

    fun subscribeMerged(data: String?): Observable<Any>

    fun parseTicker(data: Any?): TradeTicker

    fun parseTradeHistory(data: Any?): TradeHistory?

    fun unsubscribe()
}
