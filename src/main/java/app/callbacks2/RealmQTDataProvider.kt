/*
 * Implements CoinRealmDao on a single Realm: reads run synchronous queries, and every write runs
 * inside a blocking write transaction. Coin reads that carry a favourite flag first collect the
 * pairIds of all ZFavCoin rows, then hand them to copyCoin or to the returned flow wrappers.
 * getCoins picks exactly one filter by precedence (favourites, trending, search, then category)
 * and adds a sort except in favourites view. Favourites live as ZFavCoin rows that are toggled one
 * at a time or replaced as a whole set.
 */
package app.callbacks2

import com.ralrevik.core.db.objects.ZCoinCategory
import com.ralrevik.core.db.objects.ZFavCoin
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.core.db.objects.ZInstantCoin.Companion.copyCoin
import com.ralrevik.core.db.objects.ZQuoteCurrency
import com.ralrevik.core.db.objects.ZRecentSearchCoin
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.query.Sort
import logging.Logger3
import app.socket.response.QtTrendingResponse

class RealmQTDataProvider(private val realm: Realm, logger: Logger3) : CoinRealmDao {

    val logger = logger.withTag("RealmQTData")
    override fun getQuoteCurrencies(): RealmResults<ZQuoteCurrency> {
        return realm.query<ZQuoteCurrency>().find()
    }

    /**
     * Precedence example: with showOnlyFavorites true and searchQuery "btc", only the favourites
     * filter applies, and the search, quote currency, category and sort are all ignored.
     */
    override fun getCoins(
        categoryId: Long,
        quoteCurrency: String,
        qtSortOptions: CoinSortOrder?,
        searchQuery: String?,
        showOnlyFavorites: Boolean,
        isTrendingScreen: Boolean
    ): CoinListFlow {
        logger.d("GetCoins : Fetching, categoryId: $categoryId, quoteCurrency: $quoteCurrency, qtSortOptions: $qtSortOptions, searchQuery: $searchQuery, showOnlyFavorites: $showOnlyFavorites, showOnlyTrending: $isTrendingScreen")
        // The favourite ids are read once here and passed to CoinListFlow together with this
        // provider.
        val favPairList = getFavCoins().map {
            it.pairId
        }
        // This is true only when a category exists with this id and the exact name "All"; an
        // unknown id yields false, so category filtering applies.
        var isAllCategory = realm.query<ZCoinCategory>("categoryID == $0 AND categoryName == $1", categoryId, "All").first().find() != null

        // First, filter by category and quote currency
        var coins = if (showOnlyFavorites) {
            // If only showing favorites, filter the coins by the favorite pairIds
            realm.query<ZInstantCoin>("pairId IN $0", favPairList)
        }else if (isTrendingScreen){
            // The trending view filters by quote currency alone, ignoring category and search.
            realm.query<ZInstantCoin>("quoteCurrency == $0", quoteCurrency)
        }
        else  if(searchQuery != null) {
            // An empty search string behaves the same as no search.
            if(searchQuery.isEmpty()) {
                buildCoinQuery(quoteCurrency, categoryId, isAllCategory)
            }else {
                // Apply search across trade pair name, trade currency, and currency name
                realm.query<ZInstantCoin>(
                    "(tradePairName CONTAINS[c] $0 OR tradeCurrency CONTAINS[c] $0 OR currencyName CONTAINS[c] $0) AND quoteCurrency == $1",
                    searchQuery, quoteCurrency
                )
            }
        }else {
            buildCoinQuery(quoteCurrency, categoryId, isAllCategory)
        }

        // Apply sorting options only if not in favorite view
        if (!showOnlyFavorites) {
        // A null sort option leaves the query unsorted; IS_NEW sorts by isNew and then breaks ties
        // by buyPrice, both descending.
        qtSortOptions?.let { sortOption ->
                coins = when (qtSortOptions) {
                        CoinSortOrder.IS_NEW -> coins.sort(Pair("isNew", Sort.DESCENDING), Pair("buyPrice", Sort.DESCENDING))
                        CoinSortOrder.PERC_CHANGE_H_TO_L -> coins.sort("percentDiff", Sort.DESCENDING)
                        CoinSortOrder.PERC_CHANGE_L_TO_H -> coins.sort("percentDiff", Sort.ASCENDING)
                        CoinSortOrder.PRICE_H_TO_L -> coins.sort("buyPrice", Sort.DESCENDING)
                        CoinSortOrder.PRICE_L_TO_H -> coins.sort("buyPrice", Sort.ASCENDING)
                        else -> coins
                    }
                }
            }

        // find runs the query synchronously, and the flow is taken from the resulting live
        // results.
        val coinList = coins.find()
        return CoinListFlow(coinList.asFlow(), this, favPairList)
    }

    /**
     * Both arguments are always passed so that $0 stays categoryId and $1 stays quoteCurrency in
     * either query string. Example: categoryId 5 that is not "All" matches coins listing 5 in
     * defaultCategories or dynamicCategories with the given quote currency.
     */
    fun buildCoinQuery(quoteCurrency: String, categoryId: Long, isAllCategory: Boolean): RealmQuery<ZInstantCoin> {
        // Adjust the query string based on whether it's the "All" category
        val queryString = if (isAllCategory) {
            "quoteCurrency == $1"
        } else {
            "(ANY defaultCategories == $0 OR ANY dynamicCategories == $0) AND quoteCurrency == $1"
        }

        // Perform the query with the appropriate query string
        return realm.query<ZInstantCoin>(queryString, categoryId, quoteCurrency)
    }


    /**
     * Result order follows the Realm query rather than the order of pairIds, and ids with no
     * stored coin are simply absent.
     */
    override fun getCoinsByPairIds(pairIds: ArrayList<Long>): List<ZInstantCoin> {
        logger.d("GetRecentCoins : Fetching")
        val favCoins = getFavCoins().map {
            it.pairId
        }
        return realm.query<ZInstantCoin>("pairId IN $0", pairIds).find().map {
            it.copyCoin(favCoins.contains(it.pairId))
        }
    }

    override fun insertRecentSearchCoin(coinId: Long, searchTime: Long) {
        logger.d("InsertRecentSearchCoin : Pushing")
        realm.writeBlocking {
            // UpdatePolicy.ALL makes an object whose primary key already exists overwrite the
            // stored one instead of failing.
            copyToRealm(ZRecentSearchCoin().apply {
                pairId = coinId
                timeStamp = searchTime
            }, UpdatePolicy.ALL)
        }
    }

    override fun getRecentSearchCoins(): RecentCoinsFlow {
        // The most recent searches come first.
        return RecentCoinsFlow(realm.query<ZRecentSearchCoin>().sort("timeStamp", Sort.DESCENDING).find().asFlow())
    }

    override fun getCoinCategories(): RealmResults<ZCoinCategory> {
        return realm.query<ZCoinCategory>().find()
    }

    override fun getFavCoins(): RealmResults<ZFavCoin> {
        return realm.query<ZFavCoin>().find()
    }

    /**
     * Only the first match is used; when nothing matches, a blank ZInstantCoin is copied, and its
     * default pairId is still checked against the favourites.
     */
    override fun getInstantCoin(coinCode: String, quoteCurrency: String): ZInstantCoin {
        return getFavCoins().map {
            it.pairId
        }.let { favPairIds ->
            (realm.query<ZInstantCoin>("tradeCurrency == $0 AND quoteCurrency == $1", coinCode, quoteCurrency).find()
                .firstOrNull() ?: ZInstantCoin()).let {
                it.copyCoin(it.pairId in favPairIds)
            }
        }
    }




    override fun getCoinByPairCoinCodeNQuote(coinCode: String, quoteCurrency: String): CoinByPairFlow {
        logger.d("GetCoinByPairCoinCodeNQuote : Fetching")
        // A FavouritePairIds built from this provider serves as the id list that CoinByPairFlow
        // checks each emitted pairId against.
        val favPairList = FavouritePairIds(this)
        return realm.query<ZInstantCoin>("tradeCurrency == $0 AND quoteCurrency == $1", coinCode, quoteCurrency).find().let { coin ->
            CoinByPairFlow(coin.asFlow(), favPairList)
        }
    }

    override fun saveListings(quoteCurrency: String, listings: List<QtTrendingResponse>) {
        // DispatchLambda receives the MutableRealm, so all of its work runs inside this single
        // transaction.
        realm.writeBlocking { DispatchLambda(0, listings, quoteCurrency, this@RealmQTDataProvider).invoke(this) }
    }

    /**
     * Within one transaction, expired coins are dropped, stored "All" coins for this quote
     * currency are deleted, and the rest are written, so readers never observe the gap between the
     * delete and the insert.
     */
    override fun updateCoins(quoteCurrency: String, coins: List<ZInstantCoin>) {
        logger.d("UpdateCoins : $quoteCurrency")
        realm.writeBlocking {
            val instantCoin = coins.filter { !it.isExpired() }
            query<ZInstantCoin>("quoteCurrency == $0 AND categoryName == $1", quoteCurrency, "All").find().let {
                delete(it)
            }
            instantCoin.forEach {
                // This overwrites defaultCategories on the passed-in objects before they are
                // copied, replacing whatever they held.
                it.defaultCategories = DynamicCategoryHelper.getMatchedDynamicIds(it.tradeCurrency)
            }
            instantCoin.forEach {
                this.copyToRealm(it, UpdatePolicy.ALL)
            }
        }
    }

    override fun getQuoteCurrenciesFlow(): QuoteCurrencyFlow {
        return realm.query<ZQuoteCurrency>().asFlow().let {
            QuoteCurrencyFlow(it)
        }
    }

    override fun insertCategories(coins: ArrayList<ZCoinCategory>) {
        logger.d("InsertCategories : Pushing")
        realm.writeBlocking {
            coins.forEach {
                // No UpdatePolicy is given, so an object whose primary key already exists makes
                // copyToRealm throw and aborts the transaction.
                copyToRealm(it)
            }
        }
    }

    override fun clearDatabase() {
        logger.d("ClearDatabase : Clearing")
        realm.writeBlocking {
            // deleteAll removes every object of every type in this realm.
            deleteAll()
        }
    }

    override fun insertFavCoins(coins: List<ZFavCoin>) {
        logger.d("InsertFavCoins : Pushing")
        realm.writeBlocking {
            coins.forEach {
                copyToRealm(it)
            }
        }
    }

    override fun getCoinCategoriesFlow(): CoinCategoriesFlow {
        // The sort is ascending by sequence, the default direction.
        return realm.query<ZCoinCategory>().sort("sequence").asFlow().let {
            CoinCategoriesFlow(it)
        }
    }

    override fun insertCoins(coins: List<ZInstantCoin>) {
        logger.d("InsertCoins : Pushing")
        realm.writeBlocking {
            coins.forEach {
                copyToRealm(it, UpdatePolicy.ALL)
            }
        }
    }

    override fun insertCurrencies(coins: List<ZQuoteCurrency>) {
        logger.d("InsertCurrencies : Pushing")
        realm.writeBlocking {
            coins.forEach {
                copyToRealm(it, UpdatePolicy.ALL)
            }
        }
    }

    override fun saveFavoriteIds(pairIds: List<Long>) {
        realm.writeBlocking {
            // Clearing all favourites first makes the given ids replace the stored set.
            delete(query<ZFavCoin>().find())
            pairIds.forEach { copyToRealm(ZFavCoin().apply { pairId = it }, UpdatePolicy.ALL) }
        }
    }

    override fun changeFavoriteStatus(pairId: Long) {
        realm.writeBlocking {
            val existing = query<ZFavCoin>("pairId == $0", pairId).find()
            // This toggles: any matching rows are all removed, and otherwise a single new row is
            // added.
            if (existing.isEmpty()) copyToRealm(ZFavCoin().apply { this.pairId = pairId }) else delete(existing)
        }
    }

    override fun updateCoinOrder(firstId: Long, secondId: Long) {
        realm.writeBlocking {
            // If either id has no coin, the transaction ends with nothing changed.
            val first = query<ZInstantCoin>("pairId == $0", firstId).find().firstOrNull() ?: return@writeBlocking
            val second = query<ZInstantCoin>("pairId == $0", secondId).find().firstOrNull() ?: return@writeBlocking
            // The temporary holds the first ordinal before it is overwritten. Example: ordinals 3
            // and 7 become 7 and 3.
            val ordinal = first.ordinal
            first.ordinal = second.ordinal
            second.ordinal = ordinal
        }
    }

    override fun clearRecentSearchCoins() {
        realm.writeBlocking {
            // Every recent search entry is removed in one transaction.
            val objectsToDelete = this.query<ZRecentSearchCoin>().find()
            this.delete(objectsToDelete)
        }
    }

}
