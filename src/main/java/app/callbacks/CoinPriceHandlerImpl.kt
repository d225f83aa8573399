/*
 * Keeps the latest trending prices from a socket state stream and pushes them to one replaceable
 * listener. At construction it starts collecting non-empty loaded states through
 * SocketPriceCollector, which writes prices and then calls priceListener. updatePrice asks the
 * socket for fresh data using the stored currency preference.
 */
package app.callbacks

import app.datastore.PreferenceKey
import app.datastore.ZSettings
import ve.packs.usecase.CoinPriceHandler
import app.jalterel.QtTrendingData
import app.jalterel.QtTrendingState
import app.jalterel.TrendingRequest
import app.socket.flow.StateHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob

class CoinPriceHandlerImpl(
    private val socketClient: StateHandler<QtTrendingState>,
    private val settings: ZSettings,
) : CoinPriceHandler {

    /**
     * A SupervisorJob lets a failing updatePrice launch end without cancelling the price
     * collection started in init.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    var prices: Map<String, QtTrendingData> = emptyMap()
    @JvmField
    var priceListener: CoinPriceChangeListener = {}


    init {

        socketClient.clear()

        socketClient.getStateFlow()
            .filter {
                // Other states, and loaded states with no data, never reach the listener and never
                // overwrite prices.
                it is QtTrendingState.Loaded && it.data.isNotEmpty()
            }
            .let {
                SocketPriceCollector(flow = it, handler = this)
            }
            .flowOn(context = Dispatchers.Default)
            .launchIn(scope = scope)

    }


    override fun setPriceListener(priceListener: CoinPriceChangeListener) {
        this.priceListener = priceListener
        // A listener set late gets the cached prices at once instead of waiting for the next
        // socket update.
        if (prices.isNotEmpty()) {
            this.priceListener.invoke(prices)
        }
    }

    override fun updatePrice() {
        scope.launch {
            val preferenceValue = settings.flowSettings
                .getString(PreferenceKey.CurrencyKey.key)
            // With no stored currency nothing is sent. The same value is used as both the currency
            // and the quote currency.
            if (!preferenceValue.isNullOrEmpty()) {
                socketClient.process(
                    TrendingRequest.JalteRelTrending(
                        currency = preferenceValue,
                        quoteCurrency = preferenceValue
                    )
                )
            }
        }
    }

}
