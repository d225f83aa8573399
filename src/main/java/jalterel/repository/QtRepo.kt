/*
 * Declares the quote-trading repository contract: state flows for instant coins, quote currencies
 * and coin categories, socket quote handling, quote requests, fee rates, daily-limit checks and
 * local saving of instant coins.
 */
package jalterel.repository

import app.callbacks2.CoinSortOrder
import app.core.Outcome
import app.core.ResultOutcome
import app.alrilia.QtSocketCallback
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import jalteRel.OrderSide
import jalteRel.OrderType
import jalterel.data.QtFeesData
import jalterel.data.QtTradeData
import jalterel.data.QtTradeError
import kotlinx.coroutines.flow.StateFlow

interface QtRepo {
    /**
     * Both getters return MutableStateFlow, letting callers write the state, whereas
     * getQuoteCurrencies and getCoinCategories hand out read-only StateFlow.
     */
    fun getLoadingState(): MutableStateFlow<List<ZInstantCoin>>
    fun getQtState(): MutableStateFlow<Outcome<String, List<ZInstantCoin>>>

    fun getQuoteCurrencies(): StateFlow<Outcome<String, List<ZQuoteCurrency>>>
    fun getCoinCategories(): StateFlow<Outcome<String, List<ZCoinCategory>>>
    fun processQuote(callback: QtSocketCallback)
    /**
     * Errors come back as QtTradeError rather than the String used by fetchRates.
     */
    suspend fun requestQuote(
        coinCode: String,
        quoteCurrency: String,
        side: OrderSide,
        quantity: Double,
        price: Double,
        tradeType: OrderType,
        amount: Double,
    ): ResultOutcome<QtTradeError, QtTradeData>

    fun clearCache()
    suspend fun fetchRates(code: String): ResultOutcome<String, QtFeesData>
    /**
     * Suspends and yields a plain Boolean, while observeDailyLimit reports through a Flow of
     * Outcome.
     */
    suspend fun isLimitReached(): Boolean
    fun observeDailyLimit(currency: Long): Flow<Outcome<String, Boolean>>
    fun observeCoinPairs(coinCode: String): Flow<Any?>
    fun placeOrder(
        coinCategoryId: Long,
        currencyCode: String,
        sortOption: CoinSortOrder?,
        searchQuery: String?,
        forceReload: Boolean,
        keepScroll: Boolean
    )

    fun saveInstantCoin(coinRealmModel: ZInstantCoin)
}
