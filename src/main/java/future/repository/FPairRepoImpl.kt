/*
 * Keeps the futures trading pairs in a state flow. It loads the user's favourite pair ids, but
 * only while a session is loaded, then loads the pair list from the API. Each raw pair is mapped
 * into PairData with its filters, order types, chart URLs and quote-coin display data, and
 * favourites are marked. Collecting the flow from getPairFlow triggers a load and clearCache
 * reloads; refreshFav applies newly fetched favourites to a list already loaded, and toggleFav
 * sends a changed favourite set to the server and then marks the list again. The favCoins field is
 * shared state: getFavCoins and toggleFav write it, and updateListWithNewFav reads it.
 */
package future.repository

import account.data.PairData
import account.data.PairData.PairChart
import account.data.PairFilter.LimitQuantitySize
import account.data.PairFilter.MarketQuantitySize
import account.data.PairFilter.MaxOrderNumbers
import account.data.PairFilter.MinNotation
import app.core.Outcome
import app.core.orDefaultErrorMessage
import app.core.orZeroDouble
import app.core.orZeroInt
import app.futures.enums.ExecutionType
import app.logging.Logger3
import app.coin.repository.CoinRepository
import result.ApiResult
import future.network.FutureApi
import kyc.info.KycRepository
import mapping.MapperConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FPairRepoImpl(
    private val api: FutureApi,
    private val userProvider: KycRepository,
    private val fPairMapper : MapperConfig,
    private val coinRepo : CoinRepository,
    logger: Logger3
) : FutureRepo {

    private val logger = logger.withTag("FutureRepo")
    /**
     * Holds the last favourite ids taken from the server. A failed fetch or failed update leaves
     * it unchanged, and so does having no session.
     */
    private var favCoins = emptyList<String>()
    /**
     * Lets only one toggleFav run at a time, so each toggle starts from the set the previous one
     * stored instead of two toggles overwriting each other's result.
     */
    private val favMutex = Mutex()
    // The Data Flow (Side Effects)
    internal val pairsState = MutableStateFlow<Outcome<Boolean, List<PairData>>>(Outcome.Loading)
    // Guess: the merged comparator CameraController(6) is not in the tree; favourites first, list order kept otherwise.
    internal val basePairs = compareByDescending<PairData> { it.isFav }

    /**
     * Returns an empty list without a network call when there is no session. A failed call also
     * returns an empty list, so callers that mark pairs with the result clear every mark, even
     * though the favCoins field keeps its old value.
     */
    private suspend fun getFavCoins(): List<String> {
        logger.debug("FavCoin : Fetching")

        if (!userProvider.isLoaded()) {
            logger.debug("FavCoin : No active session, returning empty list")
            return emptyList()
        }

        return when (val res = api.getFavPairs()) {
            is ApiResult.ApiResultSuccess -> {
                logger.debug("FavCoin : Success fetching fav coins")
                // A missing body counts as no favourites and also overwrites the favCoins field
                // with an empty list.
                val value = res.data.body?.pairIds ?: emptyList()
                favCoins = value
                value
            }

            is ApiResult.ApiResultFailure -> {
                logger.error("FavCoin : Error fetching fav coins : ${res.error}")
                emptyList()
            }
        }
    }

    /**
     * onStart runs a full reload each time a collector starts. Because pairsState is a single
     * shared field, that reload also sends Loading to any collectors already attached.
     */
    override fun getPairFlow(): FuturePairFlow {
        // Loads the pairs whenever the flow starts being collected
        val future = pairsState.onStart {
            loadPairsWithFav()
        }
        return FuturePairFlow(future, this)
    }

    override suspend fun clearCache() {
        logger.debug("PairList : Refreshing")
        loadPairsWithFav()
    }

    override suspend fun refreshFav() {
        // The initial state is Loading, so calls made before the first load finishes do nothing.
        if (pairsState.value is Outcome.Loading) {
            logger.debug("RefreshFav : Already loading")
            return
        }
        // After a failed load, only a full reload can bring back a list, so favourites alone would
        // not help.
        if (pairsState.value is Outcome.Failure) {
            logger.debug("RefreshFav : Error occurred, refreshing")
            loadPairsWithFav()
            return
        }
        // On success this also replaces the favCoins field.
        val favCoins = getFavCoins()
        // The state is checked again because it may have changed while getFavCoins was suspended.
        if (pairsState.value is Outcome.Success<*>) {
            val oldResult = pairsState.value as Outcome.Success<List<PairData>>
            // Every pair's mark is recomputed. For example, with favourites [p1], pair p1 gets
            // isFav true and p2 gets false, whatever they held before.
            val newResult = oldResult.data!!.map {
                it.copy(
                    isFav = favCoins.contains(it.pairId)
                )
            }
            logger.debug("RefreshFav : Success")
            pairsState.emit(Outcome.Success(newResult))
        }
    }


    /**
     * Uses the stored favCoins without fetching. It is called only after the server has accepted
     * an update, and it leaves the state untouched unless a list is loaded.
     */
    private suspend fun updateListWithNewFav(){
        logger.debug("UpdatingNewFav : Updating List With $favCoins")
        if (pairsState.value !is Outcome.Success<*>) {
            logger.error("UpdatingNewFav : List not loaded yet")
            return
        }
        val newResult = (pairsState.value as Outcome.Success<List<PairData>>).data!!.map {
            it.copy(
                isFav = favCoins.contains(it.pairId)
            )
        }
        pairsState.emit(Outcome.Success(newResult))
        logger.debug("UpdatingNewFav : List updated successfully")
    }

    /**
     * Flips membership of id and sends the whole set. For example, with {a, b}, toggling b sends
     * [a] and toggling c sends [a, b, c]. The ids the server returns become the new favourites.
     * Returns false on failure, leaving both the field and the list unchanged.
     */
    override suspend fun toggleFav(id: String): Boolean {
        return favMutex.withLock {
            // This local copy shadows the field, so the field changes only after the server
            // succeeds.
            val favCoins = favCoins.toMutableSet()
            if (favCoins.contains(id)) favCoins.remove(id) else favCoins.add(id)
            // Logs the field, which still holds the set from before the toggle.
            logger.debug("FavPairUpdate : Updating Pair - ${this.favCoins}")
            when (val res = api.updateFavPairs(favCoins.toList())) {
                is ApiResult.ApiResultSuccess -> {
                    val body = res.data.body
                    val updatedFavCoins = body?.pairIds ?: emptyList()
                    this.favCoins = updatedFavCoins
                    logger.debug("FavPairUpdate : Success updating pairs")
                    updateListWithNewFav()
                    return true
                }
                is ApiResult.ApiResultFailure -> {
                    logger.error("FavPairUpdate : Error updating pairs : ${res.error}")
                    return false
                }
            }
        }
    }

    /**
     * Emitting Loading first makes refreshFav ignore calls until this load ends. Favourites are
     * fetched before the pairs so that each pair can be marked as it is mapped.
     */
    internal suspend fun loadPairsWithFav() {
        pairsState.emit(Outcome.Loading)
        val favCoins = getFavCoins()
        logger.debug("PairList : Fetching")

        when (val res = api.getFuturePairs()) {
            is ApiResult.ApiResultFailure -> {
                logger.error("PairList : Error fetching pairs : ${res.error}")
                // Only the first error message is shown, passed through orDefaultErrorMessage.
                when (val error = res.error) {
                    else -> pairsState.value =
                        Outcome.Failure(error.errorMessages.first().orDefaultErrorMessage())
                }
            }

            is ApiResult.ApiResultSuccess -> {
                val statusCode = res.data.statusCode
                val body = res.data.body

                // A call that succeeds but has a status other than 200 or no body is still
                // reported as a failure. errorData is true only for status 500.
                if (statusCode != 200 || body == null) {
                    logger.error("PairList : Error fetching pairs : $statusCode")
                    pairsState.emit(
                        Outcome.Failure(
                            "An error has occurred, please try again.",
                            errorData = res.data.statusCode == 500
                        )
                    )
                    return
                }

                logger.debug("PairList : Success fetching pairs")
                // Each pair looks up its quote coin in coinRepo to fill the fiat display fields.
                val mappedResponse = body.map { it1 ->
                    val quoteAsset = coinRepo.getCoinData(it1.quoteAsset.orEmpty())
                    // Precision strings that are not numeric become 0. Each chart URL is the
                    // configured chart base, then the pair id, then theme and fullPage parameters.
                    // isFav and the fiat fields are placeholders that the copy below replaces.
                    val pairData = PairData(
                        name = it1.name.orEmpty(),
                        pairId = it1.pair.orEmpty(),
                        filters = it1.filters?.mapNotNull {
                            // Filter types are matched ignoring case, so "market_qty_size" also
                            // gives MarketQuantitySize. Unknown types are dropped by mapNotNull,
                            // and missing numbers default to zero.
                            when (it.filterType.orEmpty().lowercase()) {
                                "MARKET_QTY_SIZE".lowercase() -> {
                                    MarketQuantitySize(
                                        maxQty = it.maxQty.orZeroDouble(),
                                        minQty = it.minQty.orZeroDouble()
                                    )
                                }

                                "LIMIT_QTY_SIZE".lowercase() -> {
                                    LimitQuantitySize(
                                        maxQty = it.maxQty.orZeroDouble(),
                                        minQty = it.minQty.orZeroDouble()
                                    )
                                }

                                "MAX_NUM_ORDERS".lowercase() -> {
                                    MaxOrderNumbers(
                                        limit = it.limit.orZeroInt()
                                    )
                                }

                                "MIN_NOTIONAL".lowercase() -> {
                                    MinNotation(
                                        notional = it.notional.orZeroDouble()
                                    )
                                }

                                else -> null
                            }
                        }.orEmpty(),
                        orderTypes = it1.orderTypes?.mapNotNull { it2 ->
                            // An order type this app does not know is skipped.
                            if (ExecutionType.entries.none { type -> type.name == it2 }) return@mapNotNull null
                            // The check above lets only exact enum names reach valueOf, so it
                            // cannot fail here. A null entry matches no name and is skipped.
                            ExecutionType.valueOf(it2.orEmpty())
                        }.orEmpty(),
                        iconURL = it1.iconURL.orEmpty(),
                        makerFee = it1.makerFee.orZeroDouble(),
                        takerFee = it1.takerFee.orZeroDouble(),
                        maxLeverage = it1.maxLeverage.orZeroInt(),
                        minLeverage = it1.minLeverage.orZeroInt(),
                        pricePrecision = it1.pricePrecision?.toIntOrNull().orZeroInt(),
                        quantityPrecision = it1.quantityPrecision?.toIntOrNull().orZeroInt(),
                        isFav = false,
                        depthGrouping = it1.depthGrouping?.filterNotNull().orEmpty(),
                        chatUrls = PairChart(
                            darkFullScreenUrl = "${fPairMapper.buildKonfig.futuresChartUrl}${it1.pair.orEmpty()}?theme=dark&fullPage=true",
                            darkUrl = "${fPairMapper.buildKonfig.futuresChartUrl}${it1.pair.orEmpty()}?theme=dark&fullPage=false",
                            lightFullScreenUrl = "${fPairMapper.buildKonfig.futuresChartUrl}${it1.pair.orEmpty()}?theme=light&fullPage=true",
                            lightUrl = "${fPairMapper.buildKonfig.futuresChartUrl}${it1.pair.orEmpty()}?theme=light&fullPage=false"
                        ), marginAsset = it1.marginAsset.orEmpty(),
                        quoteAsset = it1.quoteAsset.orEmpty(),
                        baseAsset = it1.baseAsset.orEmpty(),
                        liquidationFee = it1.liquidationFee.orZeroDouble(),
                        maintenanceMargin = it1.maintenanceMarginPercentage.orZeroDouble(),
                        marginBufferPercent = it1.marginBufferPercentage.orZeroDouble(),
                        marginBuffer = it1.marginBuffer.orZeroDouble(),
                        reduceMaxAllowedRationPercent = it1.reduceMarginAllowedRatioPercent.orZeroDouble(),
                        fiatPrecision = 2,
                        fiatCurrencyTitle = ""
                    )
                    // When the quote coin is not found, fiatPrecision falls back to 2 and the
                    // title is empty.
                    val isFav = favCoins.contains(pairData.pairId)
                    pairData.copy(
                        isFav = isFav,
                        fiatPrecision = quoteAsset?.displayDecimalPlaces ?: 2,
                        fiatCurrencyTitle = quoteAsset?.fullName.orEmpty()
                    )
                }
                // The whole list is emitted at once, in the order the API returned it.
                pairsState.emit(Outcome.Success(mappedResponse))
            }
        }
    }
}
