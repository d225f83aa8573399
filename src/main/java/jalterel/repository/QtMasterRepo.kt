/*
 * Declares the master-data repository contract: shared state flows for quote currencies, coin
 * categories and favourite status, plus instant-coin lookups, favourite toggling, category
 * refresh, coin ordering, recent searches and currency conversion.
 */
package jalterel.repository

import app.core.Outcome
import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface QtMasterRepo {
    /**
     * Exposed as MutableStateFlow, so holders of this interface can write it as well as read it.
     */
    val quoteCurrencyState: MutableStateFlow<Outcome<String, List<ZQuoteCurrency>>>
    val coinCategoryState: MutableStateFlow<Outcome<String, List<ZCoinCategory>>>
    val favCoinState: MutableStateFlow<Outcome<String, Boolean>>

    fun observeInstantCoin(pairCode: String, quoteCode: String): Flow<ZInstantCoin>
    /**
     * Returns a ZInstantCoin directly, unlike observeInstantCoin, which returns a Flow.
     */
    fun getInstantCoin(baseCode: String, quoteCode: String): ZInstantCoin
    fun observeFavCoin(pairId: Long): Flow<Outcome<String, Boolean>>
    /** Toggles the pair on the server's favourites: emits whether it is a favourite afterwards. */
    fun toggleFavCoin(pairId: Long): Flow<Outcome<String, Boolean>>

    suspend fun refreshCoinCategories()
    suspend fun updateCoinOrder(coinId: Long, sortOrder: Long)
    suspend fun addRecentSearch(pairId: Long, timeStamp: Long)
    fun convertCurrency(from: String, to: String): String

}
