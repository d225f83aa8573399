/*
 * BuySellViewModel keeps the buy/sell screen state in one MutableStateFlow and updates it from
 * master state, pair detail, price and leverage inputs. Most handlers start a job class on
 * viewModelScope and pass this view model, so the job can read and write uiState directly.
 * onMasterState and onPairDetail each store their part and then call refreshUserState with both
 * parts, so whichever arrives second refreshes with the full pair of values. The SocketListener
 * callbacks are empty here. The risk and PnL getters recompute from the open-position data on
 * every read.
 */
package buysell2

import account.data.PairData
import account.data.UserData
import feature.future.FMasterState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.SocketListener
import app.futures.enums.PositionDirection
import future.repository.FOrderRepo
import future.repository.FPositionRepo
import future.repository.WalletRepo
import future.response.socket.FSOrderBookData
import future.response.socket.FSSymbolTickerData
import future.response.socket.FSTradeBookData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui2.orZero
import numbers.orZero
import kotlin.math.abs

class BuySellViewModel(
    val orderRepo: FOrderRepo,
    val positionRepo: FPositionRepo,
    val wallet: WalletRepo
) : ViewModel(), SocketListener {

    /**
     * Read only by calculateUnrealizedPnl in this class, as the per-unit price multiplier.
     */
    var lastAmount: Double? = null

    /**
     * Derived from state on each read, so it is null until pair data has been set.
     */
    val currentPairId: String?
        get() = uiState.value.fPairData?.pairId

    val uiState = MutableStateFlow(
        FBuySellUiState(
        )
    )
    /**
     * Returns the same flow object as uiState, not a read-only view.
     */
    val _uiState get() = uiState

    /** Drops the shown order result, so an equal later result is shown again. */
    fun clearOrderResult() {
        uiState.value = uiState.value.copy(actionExecutedInfo = null)
    }

    init {
        // Starts when the view model is constructed and runs on IO for as long as viewModelScope
        // lives.
        viewModelScope.launch(Dispatchers.IO) {
            ObserveLeverageAndBalance(this@BuySellViewModel).observe()
        }
    }

    fun onMasterState(master: FMasterState) {
        uiState.value = uiState.value.copy(fUserData = master.fuser)
        // Passes the pair data already held, which may still be null if no pair detail has
        // arrived.
        refreshUserState(master.fuser, uiState.value.fPairData)
    }

    fun onPairDetail(pairDetail: PairData?) {
        uiState.value = uiState.value.copy(fPairData = pairDetail)
        refreshUserState(uiState.value.fUserData, pairDetail)
    }

    fun refreshUserState(userData: UserData?, pairData: PairData?) {
        // Launched without a dispatcher, so it uses viewModelScope's main-thread default.
        viewModelScope.launch {
            LoadDataBasedOnUserStateJob(userData, pairData, this@BuySellViewModel).run()
        }
    }

    fun reloadState() {
        viewModelScope.launch(Dispatchers.IO) {
            UpdateMarginRatioJob(this@BuySellViewModel).run()
        }
    }


    /**
     * The ticker overload does nothing; prices enter through onMarketPrice(Double?) below.
     */
    override fun onMarketPrice(data: FSSymbolTickerData) {
    }

    fun onMarketPrice(price: Double?) {
        viewModelScope.launch { UpdateMarketPriceJob(this@BuySellViewModel, price).run() }
    }

    fun updateLeverage(leverage: Float) {
        viewModelScope.launch { UpdateLeverageJob(this@BuySellViewModel, leverage).run() }
    }

    override fun onOrderBook(data: FSOrderBookData) {
    }

    override fun onTrade(data: FSTradeBookData) {
    }

    override fun onTicker(data: MarketPrice) {
    }

    override fun onMapUpdate(data: Map<String, PriceInfo>) {
    }

    override fun onReconnect() {
    }

    override fun onStreamClosed() {
    }

    override fun onError() {
    }

    val availableQuantity: Double
        get() = uiState.value.fPairOpenPositionData?.margin.orZero()

    val positionMargin: Double
        get() = uiState.value.fPairOpenPositionData?.quantity.orZero()

    /**
     * Worked example with all fields present: entry 100, availableQuantity 10, positionMargin 2,
     * LONG, buffer 50 gives mf 1.5 and liq = 100 − 10/(1.5·1·2) ≈ 96.667. With maintenanceMargin
     * 0.5 and leverage 10, ttt = 0.5·96.667·0.01/10 ≈ 0.0483, and the result is |2·0.0483| ≈
     * 0.0967.
     */
    val calculateRiskAmount: Double
        get() {
            val entry =
                uiState.value.fPairOpenPositionData?.entryPrice.orZero().orZero()
            val cont = 1.0
            val check = availableQuantity.orZero()
            val mark = positionMargin.orZero()
            val pos =
                if (uiState.value.fPairOpenPositionData?.positionType == PositionDirection.LONG) 1 else -1
            val mf =
                uiState.value.fPairData?.marginBufferPercent.orZero() / 100.0 + cont
            val mfx = uiState.value.fPairData?.maintenanceMargin.orZero()
            val liq = entry - check / (mf * pos * mark)

            val div =
                uiState.value.fPairOpenPositionData?.positionType == PositionDirection.LONG
            // With no leverage set, the divisor is 1.
            val lev = uiState.value.leverage?.first ?: 1
            val ttt = (mfx * liq * 0.01 * if (div) 1 else -1) / lev
            return abs(positionMargin.orZero() * ttt)
        }

    val calculateUnrealizedPnl: Double
        get() {
            // Example: lastAmount 110, positionMargin 2 and positionSize 200 give 20 for LONG. For
            // any other side the operands swap, giving −20.
            return if (uiState.value.fPairOpenPositionData?.positionType == PositionDirection.LONG) {
                lastAmount.orZero() * positionMargin.orZero() -
                    uiState.value.fPairOpenPositionData?.positionSize.orZero()
                        .orZero()
            } else {
                uiState.value.fPairOpenPositionData?.positionSize.orZero()
                    .orZero() - lastAmount.orZero() * positionMargin.orZero()
            }
        }
}
