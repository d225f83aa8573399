/*
 * Runs the buy/sell pack screen with two flows: uiState for the screen and cryptopackState for the
 * order in progress. Helper classes that receive this view model write to both flows. The init
 * block feeds the use case's state into PackInfoFlow and links the use case and the price handler
 * to each other. It also mirrors auth status and country config into uiState, and copies user
 * details once if they are already available. Each public action builds a fresh helper object for
 * that one call.
 */
package app.buysell

import androidx.lifecycle.viewModelScope
import app.configuration.ConfigurationProvider
import app.datastore.ZSettings
import app.media.LambdaDispatcher
import app.network.NetworkMonitor
import app.setup.AnalyticsPublisher
import com.ralrevik.common.ConnectionViewModel
import crypto.pack.CryptoPackRepository
import feature.kyc.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kyc.info.KycRepository
import ui2.Marker
import ve.packs.usecase.BuySellPackUseCase
import ve.packs.usecase.CoinPriceHandler

class BuySellViewModel(
    private val userRepo: UserRepo,
    internal val buySellPackUseCase: BuySellPackUseCase,
    internal val packRepository: CryptoPackRepository,
    private val analyticsPublisher: AnalyticsPublisher,
    private val coinPriceHandler: CoinPriceHandler,
    settings: ZSettings,
    internal val configProvider : ConfigurationProvider,
    internal val userProvider: KycRepository,
    networkMonitor: NetworkMonitor
) : ConnectionViewModel(networkMonitor) {

    val uiState: MutableStateFlow<BuySellUiState> = MutableStateFlow(BuySellUiState())
    internal val cryptopackState: MutableStateFlow<TransactionState> = MutableStateFlow(TransactionState())
    /**
     * Replaced as a whole map rather than mutated, and AnalyticsEventLambda merges it into several
     * events.
     */
    var analyticsParams = emptyMap<String, Any>()

    init {
        initConnectionListener()
        // Collected on Default within viewModelScope, so the collection ends when the view model
        // is cleared.
        PackInfoFlow(buySellPackUseCase.state.asStateFlow(), this)
            .flowOn(Dispatchers.Default)
            .launchIn(viewModelScope)

        // The use case and the price handler point at each other: the handler listens to the use
        // case, and price updates reach the use case through LambdaDispatcher.
        buySellPackUseCase.listener = coinPriceHandler
        coinPriceHandler.setPriceListener(LambdaDispatcher(buySellPackUseCase, 2))
        (userProvider.getStatusFlow() as Flow<Boolean>)
            .flowOn(Dispatchers.Default)
            .onEach { ObserveAuthCoroutine(it, this).observe() }
            .launchIn(viewModelScope)

        configProvider.observeConfig()
            .flowOn(Dispatchers.Default)
            .onEach { ObserveConfigCoroutine(it, this).observe() }
            .launchIn(viewModelScope)

        // When no success state exists yet, userInfo and kycInfo stay null and isRestrictedAccount
        // stays false.
        val result = userProvider.getSuccessState()
        if (result != null) {
            val userInfo = result.basicInfo
            val kycInfo = result.kycInfo
            val isRestrictedAccount = userInfo.isAccountRestricted
            uiState.update {
                it.copy(
                    userInfo = userInfo,
                    kycInfo = kycInfo,
                    isRestrictedAccount = isRestrictedAccount,
                )
            }
        }
    }

    override fun onConnectivityChange(isConnected: Boolean) {
        // Only a screen left in Error triggers a reload on reconnection, and this check runs
        // before isOnline is updated.
        if (isConnected && uiState.value.progressState == Marker.Error) {
            loadData()
        }
        uiState.update { it.copy(isOnline = isConnected) }
    }

    fun trackEvent(
        event: String,
        statusCode: Int? = null,
        amountValue: Double? = null
    ) {
        // The side tag is taken from uiState when the event is tracked.
        val buySellTag = if (uiState.value.isBuy) "buy" else "sell"
        val ob = AnalyticsEventLambda(event, this, buySellTag, amountValue, statusCode)
        analyticsPublisher.publish(event,ob)
    }

    /**
     * Starts the use case with the id and side currently in uiState. It returns the Job so callers
     * can wait for it or cancel it, and retry simply calls it.
     */
    fun loadData(): Job = viewModelScope.launch(context = Dispatchers.Default) {
        buySellPackUseCase.init(uiState.value.id, uiState.value.isBuy)
    }

    fun setInfo(packId: Long, isBuy: Boolean) {
        // SetInfoContinuation is the coroutine body itself and runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO, block = SetInfoContinuation(this, packId, isBuy))
    }

    fun retry() {
        loadData()
    }

    fun onAmountChange(amount: Double) = AmountUpdateFunction(this)(amount)

    fun refresh() = RefreshDataFunction(this)()

    fun resetTransaction(packId: Long) = PackScreenLaunchCallback(this, {}, packId)()

    fun placeOrder(amount: Double, isMax: Boolean, isBuy: Boolean) = BuySellSubmitAction(this, isBuy)(amount, isMax)

    /**
     * coroutineScope does not return until every child the continuation launches has finished.
     */
    suspend fun fetchData() = coroutineScope { RefreshDataContinuation(this@BuySellViewModel)(this) }

    suspend fun updateAmount(amount: Double) = coroutineScope { AmountUpdateContinuation(this@BuySellViewModel, amount)(this) }
}
