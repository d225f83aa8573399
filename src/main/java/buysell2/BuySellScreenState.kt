/*
 * Holds the state of a buy/sell order form as Compose snapshot values, so composables that read
 * them recompose when the values change. Incoming data, such as the selected pair, user state,
 * prices, balance and leverage, enters through the on… handlers, which pass this instance to
 * helper objects that fill the fields. The getters derive limits and precisions from the selected
 * PairData and from the plain price and limit vars. validateQuantity, validatePrice, maxOrderValue
 * and updateProfit combine these into error values and input text. Validation and profit updates
 * are launched as coroutines on scope, so their results land in the state fields later instead of
 * being returned.
 */
package buysell2

import account.data.PairData
import feature.future.FMasterState
import future.response.socket.PriceInfo
import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.animation.rememberScaffoldState
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.core.orFalse
import app.core.roundTo
import app.selection.ItemType
import app.selection.QuantityTypeItem
import app.ui.amount.ExpansionState
import app.ui.animation.ScaffoldState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.formatDecimal
import trade.ui.FutureLimitError
import ui2.OrderType
import ui2.formatNumberDefaults
import ui2.formatWithRounding
import ui2.orZero
import ui2.orZeroDouble
import app.core.orZeroInt
import ui2.parseDoubleOrZero
import ui2.roundToDouble

/**
 * Built by rememberBuySellScreenState from objects owned by the composition; scope is the
 * coroutine scope that the launched updates and validations below run in, so they are cancelled
 * when that composition goes away.
 */
class BuySellScreenState(
    val scope: CoroutineScope,
    val tradeBookPagerState: PagerState,
    val leverageBottomSheetState: SheetState,
    val scaffoldState: ScaffoldState,
    val context: Context
) {

    /**
     * Expansion of the trade book sheet, flipped between Expanded and Collapsed by
     * UpdateTradeBookStateFunction.
     */
    val sheetState: MutableState<ExpansionState> = mutableStateOf(ExpansionState.Collapsed)
    val sheetTargetState: MutableState<ExpansionState> = mutableStateOf(ExpansionState.Collapsed)
    val events = SnapshotStateList<QuantityTypeItem>()

    val selectedTabIndex: MutableIntState = mutableIntStateOf(0)
    val inputMode: MutableState<ItemType> = mutableStateOf(ItemType.Quantity)
    val orderType: MutableState<OrderType> = mutableStateOf(OrderType.Limit)
    /**
     * Selected balance percentage, where -1 means none is picked; maxOrderValue then falls back to
     * the full leveraged balance.
     */
    val percentageSelected: MutableIntState = mutableIntStateOf(-1)

    /**
     * Form field text as typed, with null meaning nothing entered; the numbers are read from it
     * through parseDoubleOrZero wherever a value is needed.
     */
    val priceInput: MutableState<String?> = mutableStateOf(null)
    val quantityInput: MutableState<String?> = mutableStateOf(null)
    val buyTotalInput: MutableState<String?> = mutableStateOf(null)
    val sellTotalInput: MutableState<String?> = mutableStateOf(null)

    val availableBalance: MutableState<Double?> = mutableStateOf(null)
    val quantityError: MutableState<FutureLimitError?> = mutableStateOf(null)
    val priceError: MutableState<String?> = mutableStateOf(null)
    val bidPrice: MutableState<Double?> = mutableStateOf(null)
    val askPrice: MutableState<Double?> = mutableStateOf(null)
    /**
     * The first value is the leverage that multiplies availableBalance in maxOrderValue and
     * validateQuantity, read through getLeverageInfo.
     */
    val leverageInfo: MutableState<Pair<Int, Boolean>?> =
        mutableStateOf(null)
    val marginValues: MutableState<Triple<Double, Double, Double>> =
        mutableStateOf(Triple(0.0, 0.0, 0.0))

    val totalProfit: MutableDoubleState = mutableDoubleStateOf(0.0)
    val profitPercent: MutableDoubleState = mutableDoubleStateOf(0.0)
    val marginCost: MutableDoubleState = mutableDoubleStateOf(0.0)

    val selectedInstrument: MutableState<PairData?> = mutableStateOf(null)
    /**
     * Gate for validatePrice and validateQuantity: both leave their error fields untouched unless
     * this holds true.
     */
    val isValidationEnabled: MutableState<Boolean?> = mutableStateOf(null)
    val isBuyEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isSellEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isLeverageEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isMarginEnabled: MutableState<Boolean> = mutableStateOf(false)

    val isRefreshing: MutableState<Boolean> = mutableStateOf(false)
    /** The signed-in flag the form reads as isValidationEnabled (UpdateUserStateCoroutine sets it). */
    val isUserLoggedIn: MutableState<Boolean?> get() = isValidationEnabled

    val isFeesSheetVisible: MutableState<Boolean> = mutableStateOf(false)
    val isIsolationSheetVisible: MutableState<Boolean> = mutableStateOf(false)
    val isMarginSheetVisible: MutableState<Boolean> = mutableStateOf(false)

    fun showMarginSheet() {
        isMarginSheetVisible.value = true
    }

    fun hideMarginSheet() {
        isMarginSheetVisible.value = false
    }

    fun hideFeesSheet() {
        isFeesSheetVisible.value = false
    }

    fun hideIsolationSheet() {
        isIsolationSheetVisible.value = false
    }

    val showOrderTypeSheet: MutableState<Boolean> = mutableStateOf(false)

    fun hideOrderTypeSheet() {
        showOrderTypeSheet.value = false
    }

    /** isRefreshing is the quantity sheet's visibility (ShowQuantitySheetRef sets it). */
    fun hideQuantitySheet() {
        isRefreshing.value = false
    }

    /**
     * The handlers with run() call their helper directly instead of launching it on scope here,
     * while onPairDetail and onMasterState launch theirs as coroutines.
     */
    fun onSelectQuantityBottomSheet(index: Int) = SelectQuantityCoroutine(this, index).run()

    fun onPairDetail(pairDetail: PairData?) {
        scope.launch(block = InitStateCoroutine(this, pairDetail))
    }

    fun onMasterState(master: FMasterState) {
        scope.launch { UpdateUserStateCoroutine(this@BuySellScreenState, master)() }
    }

    fun onMarketPair(priceInfo: PriceInfo?) = UpdatePriceInfoCoroutine(this, priceInfo).run()

    fun onOrderValues(values: Triple<Double, Double, Double>?) = UpdateMarginRatioCoroutine(values, this).run()

    fun onLeverage(leverage: Int?, enabled: Boolean) = UpdateLeverageCoroutine(this, leverage, enabled).run()

    fun onBalance(balance: Double?) = UpdateBalanceCoroutine(this, balance).run()

    fun onPairPrice(price: Double?) = UpdatePercentageChangeCoroutine(this, price).run()

    fun onLeverageDropDownClick() {
        scope.launch { OnLeverageDropDownClickCoroutine(this@BuySellScreenState).invoke(this) }
    }

    fun hideLeverageSheet() {
        scope.launch { HideLeverageSheetCoroutine(this@BuySellScreenState).invoke(this) }
    }

    /** Toggles the TP/SL card and, once it is expanded, scrolls the list to its end. */
    fun onMarginClick(listState: androidx.compose.foundation.lazy.LazyListState) {
        // The toggle runs directly before the scroll coroutine is launched, so expandedScroll
        // starts only after the card state has already changed.
        TpslCardClickCoroutine(this).run()
        scope.launch { expandedScroll(this@BuySellScreenState, listState) }
    }


    /**
     * For a pair with baseAsset "ABC" and quoteAsset "XYZ" this gives "ABC-XYZ"; it gives null
     * while no pair is selected.
     */
    fun getSymbolPair(): String? {
        val h = this.selectedInstrument.value
        return if (h != null) "${h.baseAsset}-${h.quoteAsset}" else null
    }

    fun getAvailableBalance(): Double? {
        return this.availableBalance.value
    }

    /**
     * Adds 1 to the pair's marginBuffer, so a buffer of 0.05 gives a ratio of 1.05.
     */
    fun getMarginRatio(): Double {
        val h = this.selectedInstrument.value
        return (h?.marginBuffer).orZeroDouble() + 1
    }

    fun getLotSize(): Int? {
        val h = this.selectedInstrument.value
        return h?.quantityPrecision
    }

    fun getCurrencyCode(): String? {
        val h = this.selectedInstrument.value
        return h?.quoteAsset
    }

    /**
     * Returns the pair's makerFee first and its takerFee second; both are null while no pair is
     * selected.
     */
    fun getPriceRange(): Pair<Double?, Double?> {
        val h = this.selectedInstrument.value
        val makerFee = h?.makerFee
        val h2 = this.selectedInstrument.value
        val takerFee = h2?.takerFee
        return Pair(makerFee, takerFee)
    }

    fun getSizeDecimals(): Int {
        val h = this.selectedInstrument.value
        return (h?.fiatPrecision).orZeroInt()
    }

    fun getLeverageInfo(): Pair<Int, Boolean>? {
        return this.leverageInfo.value
    }

    fun getPriceDecimals(): Int {
        val h = this.selectedInstrument.value
        return (h?.maxLeverage).orZero()
    }

    /**
     * Limit orders are capped by maxPriceLimit and all other types by maxAmountLimit, each rounded
     * through roundToDouble to the lot-size decimals from getLotSize.
     */
    fun getMaxQuantity(): Double {
        val orderType = this.getOrderType()
        val orZeroInt = this.getLotSize().orZeroInt()
        return if (orderType == OrderType.Limit) {
            roundToDouble(orZeroInt, this.maxPriceLimit)
        } else {
            roundToDouble(orZeroInt, this.maxAmountLimit)
        }
    }

    /**
     * The minimum quantity is minAmount divided by price, rounded to the lot-size decimals. For
     * example, minAmount 10 at price 2000 gives 0.005. A zero or missing price returns 0.0 before
     * the division happens.
     */
    fun getMinQuantity(): Double {
        val currentPrice = this.price.orZeroDouble()
        if (currentPrice == 0.0) return 0.0
        return (this.minAmount.orZeroDouble() / currentPrice).roundTo(this.getLotSize().orZeroInt(), true)
    }

    fun getSelectedInstrument(): PairData? {
        return this.selectedInstrument.value
    }

    fun getValuePrecision(): Int? {
        val h = this.selectedInstrument.value
        return h?.pricePrecision
    }

    fun getPriceInput(): String? {
        return this.priceInput.value
    }

    // Limit orders use the entered price, falling back to the market price when none is entered.
    fun getQuantityValue(): Double {
        val price: Double
        if (this.getOrderType() == OrderType.Limit) {
            val priceInputValue = this.getPriceInput()
            if (priceInputValue.isNullOrEmpty() && getPriceInput().parseDoubleOrZero() == 0.0) {
                price = this.price.orZeroDouble()
            } else {
                price = getPriceInput().parseDoubleOrZero()
            }
        } else {
            // Non-Limit orders always take the stored price field and ignore any typed price.
            price = this.price.orZeroDouble()
        }
        return price
    }

    /**
     * In Quantity mode the typed number already is the quantity. Otherwise it is an amount, which
     * is divided by the price from getQuantityValue; for example, 100 at price 50 becomes 2.0.
     * Either way the result is rounded to the lot-size decimals.
     */
    fun getTotalValue(): Double {
        val orZeroInt = this.getLotSize().orZeroInt()
        val input = if (this.inputMode.value == ItemType.Quantity) {
            getQuantityInput().parseDoubleOrZero()
        } else {
            getQuantityInput().parseDoubleOrZero() / this.getQuantityValue()
        }
        return roundToDouble(orZeroInt, input)
    }

    fun getQuantityInput(): String? {
        return this.quantityInput.value
    }

    fun getOrderType(): OrderType {
        return this.orderType.value
    }

    /**
     * After a 100 ms pause, shifts the buy or sell total by profitPercent. An existing total of
     * 200 with -10 becomes 180. An empty total starts from price instead, so price 100 with 5
     * gives 105. Nothing changes while price is null.
     */
    fun updateProfit(profitPercent: Double, isBuy: Boolean) {
        scope.launch {
            delay(100L)
            val priceVal = price
            if (priceVal != null) {
                val price = priceVal
                val correctMargin = price + (price * profitPercent) / 100.0

                if (isBuy) {
                    val currentVal = buyTotalInput.value?.trim()
                    var result = if (!currentVal.isNullOrEmpty()) {
                        val currentInput = buyTotalInput.value.parseDoubleOrZero()
                        currentInput + (currentInput * profitPercent) / 100.0
                    } else {
                        correctMargin
                    }
                    // Negative results are clamped to 0.0 before being formatted with the pair's
                    // price precision.
                    result = if (result > 0.0) result else 0.0
                    buyTotalInput.value = result.formatWithRounding(getValuePrecision().orZeroInt())
                } else {
                    val currentVal = sellTotalInput.value?.trim()
                    var result = if (!currentVal.isNullOrEmpty()) {
                        val currentInput = sellTotalInput.value.parseDoubleOrZero()
                        currentInput + (currentInput * profitPercent) / 100.0
                    } else {
                        correctMargin
                    }
                    result = if (result > 0.0) result else 0.0
                    sellTotalInput.value = result.formatWithRounding(getValuePrecision().orZeroInt())
                }
            }
        }
    }

    /**
     * Launched on scope and skipped unless validation is enabled. For Limit orders, a zero
     * priceValue or an empty price input sets "Please enter price". Any other order type clears
     * priceError.
     */
    fun validatePrice(priceValue: Double) {
        scope.launch {
            if (isValidationEnabled.value.orFalse()) {
                val error = if (getOrderType() == OrderType.Limit) {
                    if (priceValue != 0.0) {
                        val priceInputValue = getPriceInput()
                        (priceInputValue.isNullOrEmpty() || priceInputValue.isEmpty())
                            .takeIf { it }?.let { "Please enter price" }
                    } else {
                        "Please enter price"
                    }
                } else {
                    null
                }
                priceError.value = error
            }
        }
    }

    /**
     * In Quantity mode the checks run in order: minimum quantity, then maximum quantity, then the
     * leveraged balance, and the first one that fails sets quantityError. In amount mode the
     * checks are a zero balance, then the minimum value, then maxOrderValue. When all checks pass,
     * quantityError is set to null.
     */
    fun validateQuantity(quantityVal: Double) {
        scope.launch {
            if (isValidationEnabled.value.orFalse()) {
                val error = if (inputMode.value == ItemType.Quantity) {
                    if (quantityVal < getMinQuantity().orZeroDouble()) {
                        val minQty = getMinQuantity().formatNumberDefaults(getLotSize().orZeroInt())
                        val baseAsset = getSelectedInstrument()?.baseAsset
                        FutureLimitError("Min qty should be $minQty $baseAsset", false)
                    } else {
                        if (quantityVal > getMaxQuantity().orZeroDouble()) {
                            val maxQty = getMaxQuantity().formatWithRounding(getLotSize().orZeroInt())
                            val baseAsset = getSelectedInstrument()?.baseAsset
                            FutureLimitError("Max qty should be $maxQty $baseAsset", false)
                        } else {
                            val totalValue = price.orZeroDouble() * quantityVal
                            // The order is rejected once its value reaches the cap, including
                            // equality. With balance 100 and leverage 10 the cap is 1000, so price
                            // 50 with quantity 20 gives 1000 and fails.
                            if (totalValue >= (getAvailableBalance().orZeroDouble() * (getLeverageInfo()?.first).orZero())) {
                                FutureLimitError("Insufficient ${getCurrencyCode()} Balance", false)
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    val minQtyValue = getMinQuantity().orZeroDouble() * price.orZeroDouble()
                    // Only a balance of exactly 0.0 triggers this error with its flag set to true;
                    // a null balance falls through to the min and max checks.
                    if (getAvailableBalance() == 0.0) {
                        FutureLimitError("Insufficient ${getCurrencyCode()} Balance.", true)
                    } else {
                        if (quantityVal < minQtyValue) {
                            val formattedMinVal = minQtyValue.formatWithRounding(getValuePrecision().orZeroInt())
                            FutureLimitError("Min value should be $formattedMinVal ${getCurrencyCode()}", false)
                        } else if (quantityVal > maxOrderValue()) {
                            val formattedMaxVal = maxOrderValue().formatDecimal(getValuePrecision().orZeroInt())
                            FutureLimitError(
                                "Insufficient ${getCurrencyCode()} Balance. Place an order upto $formattedMaxVal ${getCurrencyCode()}.",
                                false
                            )
                        } else {
                            null
                        }
                    }
                }
                quantityError.value = error
            }
        }
    }

    /**
     * These are plain vars, not snapshot state, so assigning them does not recompose anything; a
     * dependent value only updates when something re-reads it.
     */
    var price: Double? = null
    var minAmount: Double? = null
    var maxPriceLimit: Double? = null
    var maxAmountLimit: Double? = null

    // Order value reachable with the available balance and leverage, limited by the selected percentage.
    fun maxOrderValue(): Double {
        // With no percentage picked, the result is the full balance times leverage, so 100 at 10x
        // gives 1000.
        return if (this.percentageSelected.intValue != -1) {
            val balance = this.getAvailableBalance().orZeroDouble()
            val leverage = this.getLeverageInfo()?.first.orZero()
            val totalPotential = balance * leverage
            // At 100% the leveraged total is reduced by the margin buffer percent, which defaults
            // to 1.0 when missing. With a total of 1000 and a buffer of 2, the result is 1000 /
            // 1.02, about 980.39. Other percentages take a plain share, so 50% of 1000 is 500.
            if (this.percentageSelected.intValue == 100) {
                val buffer = this.getSelectedInstrument()?.marginBufferPercent ?: 1.0
                totalPotential / (1.0 + buffer / 100.0)
            } else {
                (this.percentageSelected.intValue * totalPotential) / 100.0
            }
        } else {
            this.getAvailableBalance().orZeroDouble() * (this.getLeverageInfo()?.first).orZero()
        }
    }

    /**
     * Launches the margin recalculation on scope; quantityPercentageUpdate calls this after it
     * fills the quantity.
     */
    fun refreshTradeBook() {
        scope.launch(block = CalculateMarginsCoroutine(this))
    }

    /**
     * The form is valid only with a non-blank quantity, a total that is not zero (which also
     * rejects input that parses to 0) and no stored quantityError.
     */
    fun isValid(): Boolean {
        validateQuantity(getQuantityInput().parseDoubleOrZero())
        return (!getQuantityInput()?.trim().isNullOrEmpty() && getTotalValue() != 0.0 && this.quantityError.value == null)
    }
}

@Composable
fun rememberBuySellScreenState(): BuySellScreenState {
    val scope = rememberCoroutineScope()
    // The trade book pager has a fixed 12 pages and opens on the first one.
    val tradeBookPagerState: PagerState =
        rememberPagerState(initialPage = 0, pageCount = { 12 })
    // skipPartiallyExpanded makes this sheet, passed on as leverageBottomSheetState, open straight
    // to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val snackBarHostState = rememberScaffoldState()
    val context: Context = LocalContext.current
    // A new BuySellScreenState is built only when one of these keys changes. Otherwise the same
    // instance survives recomposition.
    return remember(
        scope,
        tradeBookPagerState,
        sheetState,
        snackBarHostState,
        context,
    ) {
        BuySellScreenState(
            scope,
            tradeBookPagerState,
            sheetState,
            snackBarHostState,
            context,
        )
    }
}
