package app.callbacks2

import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZFavCoin
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import com.ralrevik.core.db.objects.ZRecentSearchCoin
import app.socket.response.QtTrendingResponse
import io.realm.kotlin.query.RealmResults
import kotlinx.coroutines.flow.Flow

/**
 * Coin database access; the Flow variants return results as a stream instead of a single read.
 */
interface CoinRealmDao {
    fun clearDatabase()
    fun insertCurrencies(quoteCurrencies: List<ZQuoteCurrency>)
    /**
     * RealmResults hold live objects tied to the Realm they were read from.
     */
    fun getQuoteCurrencies(): RealmResults<ZQuoteCurrency>
    fun getQuoteCurrenciesFlow(): Flow<List<ZQuoteCurrency>>

    fun insertCategories(categories: ArrayList<ZCoinCategory>)
    fun getCoinCategories(): RealmResults<ZCoinCategory>
    fun getCoinCategoriesFlow(): Flow<RealmResults<ZCoinCategory>>

    fun insertCoins(coins: List<ZInstantCoin>)
    fun updateCoins(quoteCode: String, coins: List<ZInstantCoin>)
    /**
     * sortOrder and searchText may be null; categoryId and quoteCode are always required.
     */
    fun getCoins(
        categoryId: Long,
        quoteCode: String,
        sortOrder: CoinSortOrder?,
        searchText: String?,
        getFavCoins: Boolean,
        includeZero: Boolean
    ): Flow<List<ZInstantCoin>>

    /**
     * Declared non-null, so callers get no null to check for a missing coin.
     */
    fun getInstantCoin(quoteCode: String, coinCode: String): ZInstantCoin
    fun getCoinByPairCoinCodeNQuote(
        quoteCode: String,
        coinCode: String
    ): Flow<ZInstantCoin>

    fun insertFavCoins(coins: List<ZFavCoin>)
    fun getFavCoins(): RealmResults<ZFavCoin>
    /** Replaces the stored favourites with these pair ids; an empty list leaves none. */
    fun saveFavoriteIds(pairIds: List<Long>)

    fun insertRecentSearchCoin(pairId: Long, timeStamp: Long)
    fun getRecentSearchCoins(): Flow<RealmResults<ZRecentSearchCoin>>
    fun clearRecentSearchCoins()
    fun getCoinsByPairIds(pairIds: ArrayList<Long>): List<ZInstantCoin>
    /** Adds the pair to the favourites, or removes it when it is already one. */
    fun changeFavoriteStatus(pairId: Long)
    /** Swaps the list positions (ordinal) of the two coins. */
    fun updateCoinOrder(firstId: Long, secondId: Long)
    /** Updates the stored coins of quoteCurrency with the socket's prices. */
    fun saveListings(quoteCurrency: String, listings: List<QtTrendingResponse>)
}
