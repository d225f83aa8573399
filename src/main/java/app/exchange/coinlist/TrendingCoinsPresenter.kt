/*
 * Loads trending coins from a realtime database path chosen by country code and fiat currency and
 * pushes them to the view. The first value is taken at once and later changes are debounced. Each
 * value is turned into TrendingCoin objects, cached as JSON in preferences, and reordered so one
 * new or flagged coin leads. The list is delivered on the main thread only if the view is still
 * attached.
 */
package app.exchange.coinlist

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableObserver
import app.prefs.PreferenceStore
import app.auth2.FirebaseStore
import app.trade.socket.TrendingCoinConverter
import app.ui.base.BasePresenter
import text.StringUtils
import com.google.gson.Gson
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.ui.exchange.models.TrendingCoin
import java.util.Objects
import java.util.concurrent.TimeUnit

class TrendingCoinsPresenter<V> : BasePresenter<V>() where V : TrendingContract.View {

    val converter = TrendingCoinConverter()

    // The latest load's subscription. Loading again disposes it, which also removes its database
    // listener, so reloads do not pile up listeners.
    private var trendingObserver: Disposable? = null

    /**
     * With isFirst the source completes after its first value. Otherwise it keeps emitting and
     * passes a value on only after one second with no newer one.
     */
    fun createTrendingSource(isFirst: Boolean): Observable<Any> {
        CoinManager.getInstance()
        val fiatCurrencySymbol = CoinManager.getInstance().getFiatCurrencySymbol()
        FirebaseStore.getInstance()
        // Path example: country code IN and fiat INR give multifiatTrending/IN/INR/data.
        val database = FirebaseStore.secondaryDatabase.child(
            "multifiatTrending/" + CountryManager.getInstance().getConfigHolder().getCountryCode() +
                "/" + fiatCurrencySymbol + "/data"
        )
        val source = converter.readValue(database)
            .subscribeOn(Schedulers.io())
        return if (isFirst) {
            source.take(1)
        } else {
            val unit = TimeUnit.SECONDS
            val scheduler = Schedulers.computation()
            Objects.requireNonNull(unit, "unit is null")
            Objects.requireNonNull(scheduler, "scheduler is null")
            // The delay value was lost in decompiling; 1 second is assumed.
            source.debounce(1L, unit, scheduler)
        }
    }

    fun loadTrendingCoins() {
        trendingObserver?.let { disposables.remove(it) }
        val ioScheduler = Schedulers.io()
        // concat subscribes to the debounced source only after the one-shot source completes, so
        // the first list arrives without delay.
        val merged = Observable.concat(
            createTrendingSource(true),
            createTrendingSource(false)
        )
            .observeOn(ioScheduler)
        val converted = merged.map(Function { input ->
            val c = converter
            val result = ArrayList<TrendingCoin>()
            // Each item is serialised with the converter's Gson and read back as a TrendingCoin,
            // and a value that is not a List yields an empty list.
            if (input is List<*>) {
                for (item in input as ArrayList<*>) {
                    val gson = c.gson
                    val json = gson.toJson(item)
                    result.add(gson.fromJson(json, TrendingCoin::class.java))
                }
            }
            result
        })
            .observeOn(ioScheduler)
        converted.map(Function { list ->
            @Suppress("UNCHECKED_CAST")
            val trendingList = list as MutableList<TrendingCoin>
            // The cache keeps the order as received, since it is written before the reordering
            // below.
            PreferenceStore.putString("prefTrendingCoins", Gson().toJson(trendingList))

            // The first coin that is new or carries a message goes to the top
            var newCoin: TrendingCoin? = null
            for (coin in trendingList) {
                if (coin.getIsNew() || !StringUtils.isEmpty(coin.getMessageText())) {
                    newCoin = coin
                    break
                }
            }
            // Example: [A, B(new), C(message)] becomes [B, A, C], since only the first match
            // moves.
            if (newCoin != null) {
                trendingList.remove(newCoin)
                trendingList.add(0, newCoin)
            }
            trendingList
        })
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<Any>() {
                override fun onComplete() {}
                // An error ends this subscription without reaching the view, and a later
                // loadTrendingCoins call starts a new one.
                override fun onError(e: Throwable) {}
                override fun onNext(value: Any) {
                    @Suppress("UNCHECKED_CAST")
                    val coins = value as List<TrendingCoin>
                    if (isViewAttached()) {
                        view.onTrendingCoinsLoaded(coins)
                    }
                }
            })
            .also { trendingObserver = it; disposables.add(it) }
    }
}
