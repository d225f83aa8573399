/*
 * Turns the crypto pack API's responses into domain models and wraps each result as a
 * ResultOutcome from suspend calls or as an Outcome emitted from a safeFlow. Every call checks
 * ApiResult first: a success has its ApiSuccess body mapped, with null bodies or lists usually
 * turned into empty results, and a failure has its ApiError converted. Country codes come from the
 * stored settings, and per-coin display decimals come from CoinRepository. The full pack list is
 * the only response this class keeps in memory. Several flows are built by helpers that receive
 * this repository.
 */
package crypto.pack

import api2.ApiError
import api2.ApiSuccess
import app.coin.repository.CoinRepository
import app.core.AppConfig
import app.core.Outcome
import app.core.ResultOutcome
import app.core.orZeroDouble
import app.core.safeFlow
import app.core.toFailure
import app.core.toFailureResult
import app.crypto.model.BuySellPackInfoData
import app.crypto.model.ChartData
import app.crypto.model.CoinCompositionData
import app.crypto.model.CryptoPackDetailData
import app.crypto.model.CryptoPackData
import app.crypto.model.FeeTdsData
import app.crypto.model.MyPackData
import app.crypto.model.PackFilterData
import app.crypto.model.PackHistoryData
import app.crypto.model.PurchasedPackData
import app.crypto.model.TrendingPackData
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import feature.packs.network.CryptoPackApi
import feature.packs.network.TransactionFilterRequest
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import mapper.CoinCoinCompositionMapperHolder
import mapper.ChartDataMapper
import mapper.BreakDownMapperHolder
import mappers.ListMapper
import mapper.BreakDownDtoMapper
import mapper.PackFiltersMapper
import mapper.MyPackMapper
import mapper.OrderMapper
import mapper.CoinCompositionMapperHolder
import mapper.CoinCoinCompositionHolder
import mapper.SummaryMapper
import result.ApiResult
import packs.response.BuySellPackResponse
import packs.response.ChartResponse
import packs.response.PackOverviewResponse
import packs.response.CryptoPackResponse
import packs.response.FeeTdsResponse
import packs.response.MyPacksResponse
import packs.response.PurchasedPackResponse
import packs.response.PackHistoryResponse
import packs.response.TransactionResponse
import app.crypto.model.PackOverviewData
import app.crypto.model.MyPackValueData

/**
 * The api, settings, config and two mappers are internal rather than private so that helpers in
 * the same module, such as tradePack, packDetailFlow, packFiltersFlow and the collectors handed
 * this@CryptoPackRepoImpl below, can reach them.
 */
class CryptoPackRepoImpl(
    internal val api: CryptoPackApi,
    internal val settings: ZSettings,
    internal val config: AppConfig,
    private val cryptoPackMapper: ListMapper,
    internal val cryptoPackDetailMapper: BreakDownMapperHolder,
    internal val trendingPackMapper: SummaryMapper,
    private val myPackMapper: MyPackMapper,
    private val packOverviewMapper: CoinCompositionMapperHolder,
    private val packHistoryMapper: OrderMapper,
    private val feeTdsMapper: BreakDownDtoMapper,
    private val buyDataMapper: CoinCoinCompositionMapperHolder,
    private val sellDataMapper: CoinCoinCompositionHolder,
    private val chartDataMapper: ChartDataMapper,
    private val filterMapper: PackFiltersMapper,
    private val coinRepo: CoinRepository
) : CryptoPackRepository {

    private var sorting : PackFilterData? = null
    /** The chart filters once loaded (packFiltersFlow); only a success is kept. */
    internal var filtersCache: PackFilterData? = null
    /**
     * Memory cache for fetchPacks. A successful fetch that maps to an empty list leaves the cache
     * empty, so the next call goes back to the API.
     */
    private var packs : List<CryptoPackData> = emptyList()
    /**
     * Serves the cached list when it holds anything. Otherwise it loads all packs for the stored
     * country code and maps each response field by field. A missing text field becomes an empty
     * string, a missing number becomes zero and a missing flag becomes false.
     */
    override suspend fun fetchPacks(): ResultOutcome<String, List<CryptoPackData>> {
        // Return the cached packs if they were already loaded
        if (packs.isNotEmpty()) {
            return ResultOutcome.SuccessOutcome(packs)
        }
        // A missing country code is sent as an empty string, not as null.
        val countryCode = settings.flowSettings.getString(PreferenceKey.CountryCodeKey.key) ?: ""
        return when (val result = api.getAllPacksList(countryCode)) {
            is ApiResult.ApiResultSuccess -> {
                val data = (result.data as ApiSuccess<List<CryptoPackResponse>?>).body?.map {
                    CryptoPackData(
                        id = it.id!!,
                        title = it.title ?: "",
                        subTitle = it.subTitle ?: "",
                        minimumInvestment = it.minimumInvestment ?: 0.0,
                        noOfInvestors = it.noOfInvestors ?: 0L,
                        isNew = it.isNew ?: false,
                        isTrending = it.isTrending ?: false,
                        rewardTag = it.rewardTag ?: "",
                        coins = it.coins?.filter { !it.coinCode.isNullOrEmpty() && !it.coinIconUrl.isNullOrEmpty() }?.map { Pair(it.coinCode!!, it.coinIconUrl!!) } ?: emptyList(),
                        performanceMap = it.performance?.associate { (it.key ?: "") to it.value?.toDoubleOrNull().orZeroDouble() } ?: emptyMap()
                    )
                }?.map {
                    // Investor counts are hidden unless enabled in the config
                    if(!config.packConfig.showInvestors){
                        // This runs before the list is cached, so the cached packs keep whatever
                        // investor counts the config allowed at the time of the fetch.
                        it.copy(noOfInvestors = 0)
                    } else {
                        it
                    }
                } ?: emptyList()
                // The cache is written only on success. A failure leaves the earlier contents in
                // place.
                this.packs = data
                ResultOutcome.SuccessOutcome(data)
            }
            is ApiResult.ApiResultFailure ->
                (result.error as ApiError).toFailureResult()
        }
    }


    /**
     * Loads the same pack list as fetchPacks but with an empty country code, uses cryptoPackMapper
     * instead of the field-by-field mapping, and neither reads nor writes the cache.
     */
    override fun observeMyPacks(): Flow<Outcome<String, List<CryptoPackData>>> = safeFlow {
        emit(try {
            // Call the API and handle ApiResult
            when (val result = api.getAllPacksList("")) {
                is ApiResult.ApiResultSuccess -> {
                    // Map the success result to domain model
                    val data = (result.data as ApiSuccess<List<CryptoPackResponse>?>).body?.map {
                        cryptoPackMapper.map(it)
                    } ?: emptyList()
                    Outcome.Success(data)
                }
                is ApiResult.ApiResultFailure ->
                    (result.error as ApiError).toFailure()
            }
        } catch (e:UnknownHostException){
            // The two network catches must stay above the catch for Exception, because the first
            // matching catch wins and the general one would otherwise replace their messages.
            Outcome.Failure("Unknown host exception", debugError = e.message)
        } catch (e: ConnectException){
            Outcome.Failure("Connect exception", debugError = e.message)
        } catch (e:Exception){
            Outcome.Failure("Something went wrong", debugError = e.message)
        })
    }
    /**
     * The server returns every purchased pack. Entries are filtered here after mapping, keeping
     * only those whose packId matches. If nothing matches or the body has no pack list, the result
     * is an empty success.
     */
    override fun observePackHistory(packId: Long): Flow<Outcome<String, List<MyPackData>>> = safeFlow(){
        emit(try {

            when(val result = api.getAllPurchasedPacks()){
                is ApiResult.ApiResultSuccess -> {
                    val data = (result.data as ApiSuccess<PurchasedPackResponse?>).body?.packList?.map {
                        myPackMapper.map(it)
                    }?.filter { it.packId == packId } ?: emptyList()
                    Outcome.Success(data)
                }
                is ApiResult.ApiResultFailure -> (result.error as ApiError).toFailure()

            }
        } catch (e:UnknownHostException){
            Outcome.Failure("Unknown host exception", debugError = e.message)
        } catch (e: ConnectException){
            Outcome.Failure("Connect exception", debugError = e.message)
        } catch (e:Exception){
            Outcome.Failure("Something went wrong", debugError = e.message)
        })
    }

    /**
     * Buy and sell use different endpoints, and the two bounds are filled differently. For a buy
     * they are minAmount and maxAmount. For a sell they are minTransactionAmount and
     * currentValuation, so the most that can be sold is the holding's current value.
     */
    override suspend fun fetchPackDetail(
        packId: Long,
        isBuy: Boolean
    ): ResultOutcome<String, BuySellPackInfoData> {
        val result = if (isBuy) api.getBuyPackInfo(packId) else api.getSellPackInfo(packId)
        return when (result) {
            is ApiResult.ApiResultSuccess -> {
                val apiSuccess = result.data as ApiSuccess<BuySellPackResponse?>
                val body = apiSuccess.body!!
                var pref_info = if (isBuy) {
                    BuySellPackInfoData(
                        body.heading ?: "",
                        body.quoteCurrency ?: "",
                        body.minAmount.orZeroDouble(),
                        body.maxAmount.orZeroDouble(),
                        body.coins?.map { buyDataMapper.mapper.map(it) } ?: emptyList()
                    )
                } else {
                    BuySellPackInfoData(
                        body.heading ?: "",
                        body.quoteCurrency ?: "",
                        body.minTransactionAmount.orZeroDouble(),
                        body.currentValuation.orZeroDouble(),
                        body.coins?.map { sellDataMapper.mapper.map(it) } ?: emptyList()
                    )
                }
                // Both branches pass through addedDecimalPlacement, so each coin carries the
                // display decimals from CoinRepository rather than the ones the mapper set.
                val info2 = pref_info.copy(
                    coins = addedDecimalPlacement(pref_info.coins)
                )
                ResultOutcome.SuccessOutcome(info2)

            }
            is ApiResult.ApiResultFailure ->
                (result.error as ApiError).toFailureResult()
        }
    }

    override fun observeAllocation(
        packId: Long, isBuy: Boolean, amount: Double, isConfirmed: Boolean
    ): Flow<Outcome<String, String?>> = safeFlow {
        // The allocation call is the pack trade call; its body is the server's message string.
        emit(
        when (val result = api.tradeCryptoPack(packId, isBuy, amount, isConfirmed)) {
            is ApiResult.ApiResultSuccess ->
                Outcome.Success((result.data as ApiSuccess<String?>).body)
            is ApiResult.ApiResultFailure ->
                (result.error as ApiError).toFailure()
        })
    }

    /**
     * These members delegate to helpers that take the repository itself, so those helpers share
     * this instance's API, mappers and filtersCache.
     */
    override fun buySellPack(
        packId: Long, isBuy: Boolean, amount: Double, isConfirmed: Boolean
    ): Flow<Outcome<String, List<TrendingPackData>>> =
        safeFlow { tradePack(this@CryptoPackRepoImpl, packId, isBuy, amount, isConfirmed) }

    override fun observePurchasedPacks(): Flow<Outcome<String, PurchasedPackData>> =
        safeFlow { MyPacksCollector(this@CryptoPackRepoImpl).collect(this) }

    override fun observePackDetail(packId: Long): Flow<Outcome<String, CryptoPackDetailData>> =
        safeFlow { packDetailFlow(this@CryptoPackRepoImpl, packId) }

    override fun observeChartFilters(): Flow<Outcome<String, PackFilterData>> = safeFlow { packFiltersFlow(this@CryptoPackRepoImpl) }

    override fun observePackChart(packId: Long, filter: PackFilterData.Filter): Flow<Outcome<String, ChartData>> =
        safeFlow { ChartDataCollector(this@CryptoPackRepoImpl, packId, filter).collect(this) }

    /**
     * Emits a single successful empty list and makes no network call.
     */
    override fun observeFilters(): Flow<Outcome<String, List<PackFilterData>>> = safeFlow {
        emit(Outcome.Success(emptyList<PackFilterData>()))
    }

    override fun observePackOverview(packId: Long): Flow<Outcome<String, PackOverviewData>> =
        safeFlow {
            emit(when(val result = api.getPackOverviewData(packId = packId)){
                is ApiResult.ApiResultSuccess -> {
                    // A null body is raised as a NullPointerException rather than turned into an
                    // empty overview. Null numeric fields default to 0.0.
                    val body = (result.data as ApiSuccess<PackOverviewResponse?>).body
                        ?: throw NullPointerException("Pack overview data is null")
                    // One currency code feeds both the overview and its total value.
                    val currency = body.quoteCurrency ?: ""
                    Outcome.Success(PackOverviewData(
                        body.packName ?: "", currency,
                        MyPackValueData(body.currentValue ?: 0.0, body.investedValue ?: 0.0,
                            body.pnlValue ?: 0.0, body.pnlPercentage ?: 0.0, currency),
                        addedDecimalPlacement(body.coinList?.map { packOverviewMapper.mapper.map(it) } ?: emptyList())
                    ))
                }
                is ApiResult.ApiResultFailure -> (result.error as ApiError).toFailure()
            })
        }

    /**
     * Uses the same overview endpoint but emits only the first coin of the composition. An empty
     * coin list gives a success holding null, while a missing body or coin list throws. These
     * coins are not passed through addedDecimalPlacement.
     */
    override fun observeSummary(packId: Long): Flow<Outcome<String, CoinCompositionData?>> =
        safeFlow {
            val countryCode = settings.flowSettings.getString(PreferenceKey.CountryCodeKey.key) ?: ""
            emit(when(val result = api.getPackOverviewData(packId = packId)){
                is ApiResult.ApiResultSuccess -> {
                    val data = (result.data as ApiSuccess<PackOverviewResponse?>).body?.coinList?.map {
                        packOverviewMapper.mapper.map(it)
                    } ?: throw NullPointerException("Coin composition data is null")
                    Outcome.Success(data.firstOrNull())
                }
                is ApiResult.ApiResultFailure -> (result.error as ApiError).toFailure()
            })
        }

    /**
     * Builds a TransactionFilterRequest from optional bounds and filter lists, then loads one page
     * of transactions.
     */
    override suspend fun searchPacks(
        page: Int,
        size: Int,
        from: Long?,
        to: Long?,
        packIds: List<String>,
        types: List<String>
    ): ResultOutcome<String, List<PackHistoryData>> {
        // Dates are sent as year-month-day in UTC, without zero padding
        val from = from?.let {
            val date = Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC)
            "${date.year}-${date.monthNumber}-${date.dayOfMonth}"
        } ?: ""
        // The local vals shadow the parameters, so from, to, types and packIds hold request
        // strings from here on. A null bound becomes an empty string.
        val to = to?.let {
            val date = Instant.fromEpochMilliseconds(it).toLocalDateTime(TimeZone.UTC)
            "${date.year}-${date.monthNumber}-${date.dayOfMonth}"
        } ?: ""
        // Filter lists are sent comma-joined: ["BUY", "SELL"] becomes "BUY,SELL", and an empty
        // list becomes "".
        val types = types.joinToString(",")
        val packIds = packIds.joinToString(",")
        val transactionFilterRequest = TransactionFilterRequest(
            from = from,
            to = to,
            types = types,
            packIds = packIds
        )
        when(val result = api.getTransactions(
            page = page,
            limit = size,
            filterData = transactionFilterRequest
        )){
            is ApiResult.ApiResultSuccess -> {
                // A delisted coin, if there is one, gets its decimal placement from
                // CoinRepository, falling back to 2 when the coin is unknown. A null body or data
                // list returns an empty success early instead of reaching the final return.
                val data = (result.data as ApiSuccess<TransactionResponse?>).body?.data?.map {
                    packHistoryMapper.map(it)
                }?.map {
                    it.copy(
                        deListCoinData = it.deListCoinData?.let {
                            it.copy(
                                decimalPlacement = coinRepo.getCoinData(it.coinCode)?.displayDecimalPlaces ?: 2
                            )
                        }
                    )
                } ?: return ResultOutcome.SuccessOutcome(emptyList())
                return ResultOutcome.SuccessOutcome(data)
            }
            is ApiResult.ApiResultFailure -> return (result.error as ApiError).toFailureResult()
        }

    }

    /**
     * Per-pack history with the same mapping and delisted-coin decimal lookup as searchPacks. Here
     * the response body is the list itself, not a wrapper holding a data field.
     */
    override suspend fun fetchPackTransactions(
        packId: Long,
        page: Int,
        size: Int
    ): ResultOutcome<String, List<PackHistoryData>> {
        when(val result = api.getPackHistory(packId = packId, page = page, limit = size)){
            is ApiResult.ApiResultSuccess -> {
                val data = (result.data as ApiSuccess<List<PackHistoryResponse>?>).body?.map {
                    packHistoryMapper.map(it)
                }?.map {
                    it.copy(
                        deListCoinData = it.deListCoinData?.let {
                            it.copy(
                                decimalPlacement = coinRepo.getCoinData(it.coinCode)?.displayDecimalPlaces ?: 2
                            )
                        }
                    )
                } ?: return ResultOutcome.SuccessOutcome(emptyList())
                return ResultOutcome.SuccessOutcome(data)
            }
            is ApiResult.ApiResultFailure -> return (result.error as ApiError).toFailureResult()
        }
    }

    /**
     * Always asks for page 1 with a limit of 50 and empty filters. Unlike searchPacks, it does not
     * look up decimal places for delisted coins.
     */
    override fun observeHistory():  Flow<Outcome<String, List<PackHistoryData>>> = safeFlow(){
        emit(try {

            when(val result = api.getTransactions(page = 1, limit = 50, filterData = TransactionFilterRequest(from = "", to = "", types = "", packIds = ""))){
                is ApiResult.ApiResultSuccess -> {
                    val data = (result.data as ApiSuccess<TransactionResponse?>).body?.data?.map {
                        packHistoryMapper.map(it)
                    } ?: emptyList()
                    Outcome.Success(data)
                }
                is ApiResult.ApiResultFailure -> (result.error as ApiError).toFailure()

            }
        } catch (e:UnknownHostException){
            Outcome.Failure("Unknown host exception", debugError = e.message)
        } catch (e: ConnectException){
            Outcome.Failure("Connect exception", debugError = e.message)
        } catch (e:Exception){
            Outcome.Failure("Something went wrong", debugError = e.message)
        })
    }


    /**
     * Fee and TDS rows for a buy or sell of the pack, fetched with the stored country code.
     */
    override suspend fun fetchPackStats(
        packId: Long,
        isBuy: Boolean
    ): ResultOutcome<String, List<FeeTdsData>> {
        val countryCode = settings.flowSettings.getString(PreferenceKey.CountryCodeKey.key) ?: ""

        return when (val result = api.getFeeTds(packId, isBuy, countryCode)) {
            is ApiResult.ApiResultSuccess -> {
                // Rows with a percentage of zero or less are dropped before sorting by sequence.
                // For example, rows (percentage 1.0, sequence 2), (0.0, 1) and (0.5, 0) come out
                // as sequence 0 then sequence 2.
                val data = (result.data as ApiSuccess<List<FeeTdsResponse>?>).body?.let { breakdown ->
                    breakdown.map { feeTdsMapper.map(it) }.filter { it.percentage > 0 }
                }?.sortedBy { it.sequence } ?: emptyList()
                ResultOutcome.SuccessOutcome(data)
            }
            is ApiResult.ApiResultFailure -> (result.error as ApiError).toFailureResult()
        }
    }

    /**
     * The filter's key selects the chart range. The single mapped chart is wrapped in a list, and
     * a null body yields an empty list.
     */
    override fun observeChartData(
        packId: Long,
        packsSorting: PackFilterData.Filter
    ): Flow<Outcome<String, List<ChartData>>> =
        safeFlow {


            val result = api.getChartData(packsSorting.key, packId)

            emit(when (result) {
                is ApiResult.ApiResultSuccess -> {
                    val data = (result.data as ApiSuccess<ChartResponse?>).body?.let {
                        listOf(chartDataMapper.map(it))
                    }
                    Outcome.Success(data ?: emptyList())
                }

                is ApiResult.ApiResultFailure -> (result.error as ApiError).toFailure()
            })
        }

    /**
     * Does one CoinRepository lookup per coin, in list order, and sets displayDecimal to that
     * coin's display decimal places, or to 2 when the coin or its value is unknown. An empty list
     * returns empty without any lookups.
     */
    suspend fun addedDecimalPlacement(list: List<CoinCompositionData>): List<CoinCompositionData> {
        return list.map {
            val decimal = coinRepo.getCoinData(it.coinCode)?.displayDecimalPlaces
            it.copy(
                displayDecimal = decimal ?: 2
            )
        }
    }
}
