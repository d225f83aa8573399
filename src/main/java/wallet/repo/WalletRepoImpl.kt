/*
 * Wraps the wallet API in outcome types and keeps one shared balance stream for the currency in
 * coinSymbol. Requests for balances, transaction history and filter lists go through WalletApi,
 * and the raw bodies are mapped into app models with missing fields given defaults. Balance
 * lookups also push their outcome into balanceUpdates, which walletStateFlow exposes. Two
 * coroutines started at construction refresh that stream whenever the stored auth token changes
 * and run the auth-state listener that sets coinSymbol. The stream only reflects the intended
 * currency after coinSymbol has been assigned.
 */
package wallet.repo

import result.ApiResult
import app.core.ResultOutcome
import app.core.Outcome
import app.core.AppConfig
import app.core.AppException
import app.core.KmmResult
import app.core.formatDate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import app.core.orZeroDouble
import app.core.orZeroInt
import app.core.orZeroLong
import app.core.safeFlow
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import crypto.data.CoinPair
import crypto.data.CryptoTxnFilterData
import crypto.data.CryptoTxnHistoryData
import crypto.data.KeyValue
import crypto.data.OngoingTransactionData
import crypto.data.TxnStatus
import crypto.data.WalletBalanceData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import profile.home.AesEncryptor
import trading.mapper.CoinPriceCache
import trading.mapper.CoinPriceRepository
import trading.mapper.ModelMapper
import wallet.WalletApi

/**
 * Of the injected mappers, only balanceMapper and the API client are used by the methods here;
 * settings supplies the auth-token stream watched at startup.
 */
internal class WalletRepoImpl(
    val api: WalletApi,
    internal val settings: ZSettings,
    val buildConfig: AppConfig,
    val balanceMapper: ModelMapper,
    private val cryptoTxnFiltersMapper: CoinPriceRepository,
    private val cryptoTxnHistoryMapper: CoinPriceCache,
    internal val userProvider: KycRepository,
) : WalletRepository {

    /**
     * A default MutableSharedFlow keeps no replay and no buffer. A value emitted while nobody
     * collects is dropped, and emit suspends until every current subscriber has received it.
     */
    internal val balanceUpdates = MutableSharedFlow<Result<WalletBalanceData>>()

    // Currency whose balance is published on balanceUpdates
    internal var coinSymbol: String = ""

    /**
     * Each launch gets its own IO scope with a SupervisorJob, so a failure in one coroutine does
     * not cancel the other.
     */
    init {
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
            // collectLatest cancels a balance fetch still running for an earlier token as soon as
            // a newer token value arrives.
            settings.observeData(PreferenceKey.AuthTokenKey).collectLatest { token ->
                if (token.isNullOrEmpty()) {
                    // A null or empty token publishes a failure instead of calling the API.
                    balanceUpdates.emit(Result.Companion.failure(Exception("User not logged in.")))
                } else {
                    // Despite its name, this fetches the balance for coinSymbol and publishes it
                    // on balanceUpdates.
                    clearOngoingTransaction()
                }
            }
        }
        // The balance follows the signed-in user's currency (AuthStateListener sets it once their profile loads).
        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch { AuthStateListener(this@WalletRepoImpl).listenAuthState() }
    }

    /**
     * Returns the configured sendReceiveUrl directly, with no network call.
     */
    override fun getWalletId(): String {
        return buildConfig.sendReceiveUrl
    }

    /**
     * Requests balances filtered by coinSymbol and returns the entry whose currency equals
     * coinSymbol, mapped to WalletBalanceData. The name does not describe this behaviour.
     */
    override suspend fun hasTransactionPin(): ResultOutcome<Boolean, WalletBalanceData> {
        val apiResult =
            api.getWalletResponse(currency = coinSymbol)
        return apiResult.toResult {
            // The body may hold several balances, so the exact currency match is picked rather
            // than the first item.
            val data = it.body.firstOrNull { balance -> balance.currency == coinSymbol }
            if (data == null) {
                ResultOutcome.ErrorOutcome(it.message, debugError = "No data found.")
            } else {
                ResultOutcome.SuccessOutcome(
                    data = balanceMapper.toModel(data)
                )
            }
        }
    }

    override fun observeWallet(
        encryptedKey: AesEncryptor,
        shouldRefresh: Boolean
    ): Flow<Outcome<Any?, Any?>> {
        // The flow is cold: each collection builds a new OngoingTransactionUpdater, which emits
        // into this collector after the Loading value from onStart.
        return flow { OngoingTransactionUpdater(this@WalletRepoImpl, shouldRefresh, encryptedKey).updateOngoingTransactionStatus(this) }
            .onStart { emit(Outcome.Loading) }
    }

    override suspend fun fetchWalletAssets(
        asset: List<String>
    ): ResultOutcome<Boolean, List<WalletBalanceData>> {
        // An empty list sends a null currency filter, while ["BTC", "ETH"] becomes "BTC,ETH".
        val apiResult =
            api.getWalletResponse(currency = asset.takeIf { it.isNotEmpty() }?.joinToString(","))
        val result = apiResult.toResult {
            val balanceData =
                it.body.map { res -> balanceMapper.toModel(res) }
            // map never returns null here, so this branch is taken only when the body is empty.
            if (balanceData.isNullOrEmpty()) {
                ResultOutcome.ErrorOutcome(it.message, debugError = "No data found.")
            } else {
                ResultOutcome.SuccessOutcome(data = balanceData)
            }
        }
        // Besides returning the outcome, the stream is updated: an error is broadcast as a
        // failure, and a success is broadcast only if it contains coinSymbol's balance.
        when (result) {
            is ResultOutcome.ErrorOutcome -> {
                balanceUpdates.emit(Result.Companion.failure(Exception(result.message)))
            }
            is ResultOutcome.SuccessOutcome -> {
                // In this branch data holds the non-empty mapped list built above.
                val balanceData = result.data!!.find { it.currency == coinSymbol }
                if (balanceData != null) {
                    balanceUpdates.emit(
                        Result.Companion.success(value = balanceData)
                    )
                }
            }
        }
        return result
    }

    /**
     * Fetches a page of transaction history. The name does not match this, since nothing is
     * stored.
     */
    override suspend fun saveTransactionHistory(
        coins: ArrayList<String>?,
        status: ArrayList<String>?,
        type: ArrayList<String>?,
        dateStarts: Long,
        dateEnds: Long,
        pageNumber: Int,
        pageSize: Int
    ): ResultOutcome<Boolean, CryptoTxnHistoryData> {
        // A null or empty filter list becomes "ALL", so coins = ["BTC", "ETH"] sends "BTC,ETH" and
        // coins = null sends "ALL". Dates go through formatDate, and paging values are sent as
        // strings.
        val apiResult = api.getCryptoTxnHistory(
            coinList = coins?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "ALL",
            txnType = type?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "ALL",
            status = status?.takeIf { it.isNotEmpty() }?.joinToString(",") ?: "ALL",
            fromDate = formatDate(dateStarts),
            endDate = formatDate(dateEnds),
            pageIndex = pageNumber.toString(),
            limit = pageSize.toString()
        )
        return when (apiResult) {
            is ApiResult.ApiResultSuccess -> {
                val response = apiResult.data
                val entity = response.body
                // A success with no body is still reported as an error, using the response
                // description.
                if (entity == null) {
                    ResultOutcome.ErrorOutcome(
                        response.description,
                        debugError = "An error has occurred, please try again."
                    )
                } else {
                    // Only isCredit == 1 counts as a credit. A status matching no TxnStatus value
                    // falls back to PENDING, an empty summary becomes null, and a missing history
                    // list becomes empty.
                    ResultOutcome.SuccessOutcome(
                        data = CryptoTxnHistoryData(
                            totalItemCount = entity.totalRecordCount.orZeroInt(),
                            txnHistoryList = entity.txnHistory?.map { item ->
                                CryptoTxnHistoryData.CryptoTxnHistoryDataItem(
                                    transactionType = item.txnType.orEmpty(),
                                    amount = item.amount.orZeroDouble(),
                                    quantityPrecision = item.quantityPrecision.orZeroInt(),
                                    isCredit = item.isCredit == 1,
                                    dateTime = item.createdDate.orZeroLong(),
                                    status = TxnStatus.entries.find { txnStatus -> txnStatus.value == item.status.orEmpty() }
                                        ?: TxnStatus.PENDING,
                                    txnSummary = item.txnSummary?.takeIf { str -> str.isNotEmpty() },
                                    currency = item.currency.orEmpty()
                                )
                            }.orEmpty()
                        )
                    )
                }
            }
            is ApiResult.ApiResultFailure -> {
                val error = apiResult.error
                // The error's own message, with the text shown to the user as the debug text.
                ResultOutcome.ErrorOutcome(
                    error.msg,
                    debugError = error.userMessage
                )
            }
        }
    }

    /**
     * Fetches the filter options for transaction history: currencies, statuses and payment types.
     */
    override suspend fun fetchWallets(): KmmResult<CryptoTxnFilterData> {
        val apiResult = api.getCryptoTxnFilters()
        return when (apiResult) {
            is ApiResult.ApiResultSuccess -> {
                val entity = apiResult.data.body
                // A success with no body becomes a failure carrying a generic message.
                if (entity == null) {
                    KmmResult(Result.failure(AppException("An error has occurred, please try again.")))
                } else {
                    // Each filter list that is missing from the body becomes an empty list, so the
                    // result always has all three lists.
                    KmmResult(
                        Result.success(
                            CryptoTxnFilterData(
                                coinPairs = entity.currencyFilters?.map { item ->
                                    CoinPair(
                                        currencyCode = item.currencyCode.orEmpty(),
                                        currencyName = item.currencyName.orEmpty(),
                                        iconURL = item.icon.orEmpty()
                                    )
                                }.orEmpty(), statuses = entity.statusFilters?.map { item ->
                                    KeyValue(
                                        key = item.enumValue.orZeroInt(),
                                        value = item.status.orEmpty()
                                    )
                                }.orEmpty(), orderTypes = entity.paymentTypeFilters?.map { item ->
                                    KeyValue(
                                        key = item.paymentType.orZeroInt(),
                                        value = item.txnType.orEmpty()
                                    )
                                }.orEmpty()
                            )
                        )
                    )
                }
            }
            is ApiResult.ApiResultFailure -> {
                val message = apiResult.error.msg
                KmmResult(Result.failure(AppException(message)))
            }
        }
    }

    override fun walletStateFlow() = balanceUpdates

    override fun confirmOngoingTransactionWithPin(
        verificationCode: String,
        data: OngoingTransactionData
    ): Flow<Outcome<Boolean, Boolean>> {
        // The three-argument call inside the builder is a different function from this
        // two-parameter member, not a recursive call. Loading is emitted before it runs.
        return flow { confirmOngoingTransactionWithPin(api, verificationCode, data) }.onStart { emit(Outcome.Loading) }
    }

    override suspend fun clearOngoingTransaction() {
        // Fetches coinSymbol's balance through hasTransactionPin and broadcasts either the error
        // message or the balance.
        when (val result = hasTransactionPin()) {
            is ResultOutcome.ErrorOutcome -> {
                balanceUpdates.emit(Result.Companion.failure(Exception(result.message)))
            }
            is ResultOutcome.SuccessOutcome -> {
                // A SuccessOutcome from hasTransactionPin is always built with mapped data, so
                // data is set here.
                balanceUpdates.emit(Result.Companion.success(value = result.data!!))
            }
        }
    }
}
