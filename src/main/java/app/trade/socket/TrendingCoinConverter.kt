package app.trade.socket

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import ralrevik.application.ui.exchange.models.TradeHistory
import ralrevik.application.ui.exchange.models.TradeTicker

/**
 * Firebase-backed trade feed. subscribeFirebase emits each value of a query as JSON text (what the
 * book and history observers parse); readValue and subscribeToStream emit the raw values.
 */
class TrendingCoinConverter : TradeFeed {

    val gson = Gson()

    /** Firebase connects by itself when the first listener is added. */
    fun connect() {}

    fun readValue(query: Query): Observable<Any> = Observable.create { emitter ->
        val listener = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                snapshot.value?.let { emitter.onNext(it) }
            }

            override fun onCancelled(error: DatabaseError) {
                emitter.tryOnError(IllegalStateException(error.message))
            }
        }
        query.addValueEventListener(listener)
        emitter.setCancellable { query.removeEventListener(listener) }
    }

    fun subscribeToStream(query: Query): Observable<Any> = readValue(query)

    override fun subscribeFirebase(topic: Query): Observable<Any> = readValue(topic).map { gson.toJson(it) }

    override fun subscribeFirebaseMerged(topic: Query): Observable<Any> = subscribeFirebase(topic)

    /** This feed has no socket requests, so this always throws. */
    override fun subscribe(data: String?): Observable<Any> {
        throw IllegalArgumentException("Please use Socket instance ")
    }

    override fun subscribeMerged(data: String?): Observable<Any> = subscribe(data)

    override fun parseTicker(data: Any?): TradeTicker = gson.fromJson(data.toString(), TradeTicker::class.java)

    override fun parseTradeHistory(data: Any?): TradeHistory? = when (data) {
        is TradeHistory -> data
        else -> data.toString().takeIf { it.contains("trans_id") }?.let { gson.fromJson(it, TradeHistory::class.java) }
    }

    override fun unsubscribe() {}
}
