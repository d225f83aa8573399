/*
 * Keeps the Compose state behind a two-page sheet: one quantity and price entry for each page,
 * checked against the open position. Page 0 reads and writes longUiState; every other page uses
 * shortUiState. The pager's current page decides which of the two is touched. Callers must fill
 * prices, minPriceState, maxPriceState, positionInfo and positionRecord before they enter values.
 * Until then the checks compare against 0.0 defaults, and the precision used for formatting falls
 * back to 0.
 */
package app.trade.ui2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.ScrollState
import android.content.Context
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import account.data.PairData
import account.data.PositionData
import app.util.formatAmount
import app.futures.enums.PositionDirection
import com.ralrevik.feature.future.transactions.position.bottomsheet.addtpsl.PositionUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import ui2.NumberUtils

/**
 * The sheet and currency parameters are only exposed through the sheetState and currency
 * properties. The scope runs onQuantityChange asynchronously.
 */
class AddTPSLSheetState(
    sheet: SheetState,
    currency: String,
    val pagerState: PagerState,
    val scrollState: ScrollState,
    val context: Context,
    val scope: CoroutineScope
) {
    val positionRecord = mutableStateOf<PositionData?>(null)
    val positionInfo = mutableStateOf<PairData?>(null)
    val marketPrice = mutableStateOf(0.0)
    /**
     * In onQuantityChange, first is the upper limit for quantity on page 0 and second is the limit
     * on the other page. A 0.0 entry makes that page report the "mark price required" error
     * instead of any size check.
     */
    val prices = mutableStateOf(Pair(0.0, 0.0))
    /**
     * Private and written only through setShortUiState, so every change replaces the whole
     * PositionUiState with a copy.
     */
    private val shortUiState = mutableStateOf(PositionUiState())
    private val longUiState = mutableStateOf(PositionUiState())
    val sheetState: SheetState = sheet
    val currency: String = currency
    /**
     * Compared against the entered quantity, not against a price. It is the lower size bound, and
     * maxPriceState below is the upper one.
     */
    val minPriceState = mutableDoubleStateOf(0.0)
    val maxPriceState = mutableDoubleStateOf(0.0)
    var lastPrice = 0.0
    /** Total of the limit order: the typed quantity at the given price; unparsable text gives 0. */
    val limitTotal = mutableDoubleStateOf(0.0)

    /**
     * Text that does not parse counts as 0. For example, quantity "2.5" at price 40.0 gives 100.0,
     * and "abc" gives 0.0.
     */
    fun updateLimitTotal(quantity: String, price: Double) {
        limitTotal.doubleValue = (quantity.toDoubleOrNull() ?: 0.0) * price
    }

    fun getPrices(): Pair<Double, Double> = prices.value

    fun getPositionInfo() = positionInfo.value

    fun getPositionRecord() = positionRecord.value

    fun getShortUiState() = shortUiState.value

    fun getLongUiState() = longUiState.value

    /**
     * Everything runs inside a launched coroutine, so the state changes land after this call
     * returns. The current page is read when the coroutine runs, not when the call is made.
     */
    fun onQuantityChange(value: String) {
        scope.launch {
                // If input is blank, clear the quantity error of both tab states
                if (value.isBlank()) {
                    setLongUiState(getLongUiState().copy(quantityError = null))
                    setShortUiState(getShortUiState().copy(quantityError = null))
                }

                var errorMessage: String? = null
                val currentTabIndex = pagerState.currentPage
                // Text that does not parse becomes null here, and orZeroDouble turns it into 0.
                // Such text therefore fails the minimum check whenever minPriceState is above 0.
                val sizeValue = value.toDoubleOrNull()

                // Handle first tab (page 0)
                when (currentTabIndex) {
                    0 -> {
                        setLongUiState(getLongUiState().copy(quantity = value))

                        if (value.isNotBlank()) {
                            // Validate size of the first tab
                            when {
                                getPrices().first == 0.0 -> {
                                    errorMessage = context.getString(R.string.lbl_long_mark_price_required)
                                }

                                NumberUtils.orZeroDouble(sizeValue) < minPriceState.doubleValue -> {
                                    errorMessage = context.getString(
                                        R.string.lbl_amount_size_greater_than,
                                        NumberUtils.formatNumberDefaults(
                                            minPriceState.doubleValue,
                                            NumberUtils.orZeroInt(getPositionInfo()?.quantityPrecision),
                                            2
                                        ),
                                        getPositionInfo()?.baseAsset
                                    )
                                }

                                NumberUtils.orZeroDouble(sizeValue) > maxPriceState.doubleValue -> {
                                    errorMessage = context.getString(
                                        R.string.lbl_amount_size_less_than,
                                        NumberUtils.formatNumberDefaults(
                                            maxPriceState.doubleValue,
                                            NumberUtils.orZeroInt(getPositionInfo()?.quantityPrecision),
                                            2
                                        ),
                                        getPositionInfo()?.baseAsset
                                    )
                                }

                                NumberUtils.orZeroDouble(sizeValue) > getPrices().first -> {
                                    errorMessage = context.getString(
                                        R.string.lbl_tpsl_size_validation,
                                        getPositionInfo()?.baseAsset
                                    )
                                }

                                else -> {
                                    // An explicit null makes a valid entry clear any error left
                                    // from earlier input.
                                    errorMessage = null
                                }
                            }

                            // This is written after the quantity copy above, so it copies a state
                            // that already holds the new quantity.
                            setLongUiState(getLongUiState().copy(quantityError = errorMessage))
                        }
                    }

                    // Handle second tab
                    else -> {
                        setShortUiState(getShortUiState().copy(quantity = value))

                        if (value.isNotBlank()) {
                            // Validate size of the second tab
                            when {
                                getPrices().second == 0.0 -> {
                                    errorMessage = context.getString(R.string.lbl_short_mark_price_required)
                                }

                                NumberUtils.orZeroDouble(sizeValue) < minPriceState.doubleValue -> {
                                    errorMessage = context.getString(
                                        R.string.lbl_amount_size_greater_than,
                                        NumberUtils.formatNumberDefaults(
                                            minPriceState.doubleValue,
                                            NumberUtils.orZeroInt(getPositionInfo()?.quantityPrecision),
                                            2
                                        ),
                                        getPositionInfo()?.baseAsset
                                    )
                                }

                                NumberUtils.orZeroDouble(sizeValue) > maxPriceState.doubleValue -> {
                                    errorMessage = context.getString(
                                        R.string.lbl_amount_size_less_than,
                                        NumberUtils.formatNumberDefaults(
                                            maxPriceState.doubleValue,
                                            NumberUtils.orZeroInt(getPositionInfo()?.quantityPrecision),
                                            2
                                        ),
                                        getPositionInfo()?.baseAsset
                                    )
                                }

                                NumberUtils.orZeroDouble(sizeValue) > getPrices().second -> {
                                    errorMessage = context.getString(
                                        R.string.lbl_tpsl_size_validation,
                                        getPositionInfo()?.baseAsset
                                    )
                                }

                                else -> {
                                    errorMessage = null
                                }
                            }
                            // The short state's quantity was already replaced above, so only the
                            // error changes here.
                            setShortUiState(getShortUiState().copy(quantityError = errorMessage))
                        }
                    }
                }
            }
    }

    fun setShortUiState(state: PositionUiState) {
        shortUiState.value = state
    }

    fun setLongUiState(state: PositionUiState) {
        longUiState.value = state
    }

    /**
     * value is the entered price and price is the reference it is checked against. The direction
     * comes from positionRecord. A null record or any non-SHORT direction takes the else branches.
     */
    fun validatePrice(value: Double, price: Double) {
        val data = getPositionRecord()
        val direction = data?.positionType
        var errorCurrent: String?

        // Depending on active pager tab (0 = first tab, otherwise second tab)
        if (pagerState.currentPage == 0) {
            errorCurrent = when (direction) {
                // For SHORT positions the price must not exceed 99.9% of the reference price
                PositionDirection.SHORT -> {
                    // For example, price 100 gives a limit of 99.9, so an entered 99.95 produces
                    // the long_tp_lower message showing 99.9.
                    val minValue = price * 0.999
                    if (value > NumberUtils.orZeroDouble(minValue))
                        context.getString(
                            R.string.long_tp_lower,
                            formatAmount(
                                minValue,
                                NumberUtils.orZeroInt(getPositionInfo()?.pricePrecision)
                            )
                        )
                    else null
                }
                // Otherwise the price must be at least 100.1% of the reference price
                else -> {
                    // For example, price 100 gives 100.1, so an entered 100.05 produces the
                    // short_tp_higher message.
                    val maxValue = price * 1.001

                    if (value < NumberUtils.orZeroDouble(maxValue))
                        context.getString(
                            R.string.short_tp_higher,
                            formatAmount(
                                maxValue,
                                NumberUtils.orZeroInt(getPositionInfo()?.pricePrecision)
                            )
                        )
                    else null
                }

            }
            // The estimate is computed even when errorCurrent is set. It is quantity × (value −
            // entryPrice) × sign, where sign is +1 for LONG and −1 otherwise. For example,
            // quantity "2", entry 100 and value 110 give 20 for LONG and −20 for SHORT. A missing
            // entry price counts as 0.
            setLongUiState(
                getLongUiState().copy(
                    priceError = errorCurrent,
                    estimatedProfit = NumberUtils.orZeroDouble(getLongUiState().quantity.toDoubleOrNull()) *
                            ((value - NumberUtils.orZeroDouble(positionRecord.value?.entryPrice)) *
                                    (if (positionRecord.value?.positionType == PositionDirection.LONG) 1 else -1)
                                        .toDouble())
                )
            )
        } else {
            // On the other page the checks are ordered too. For SHORT, a value below 100.1% of
            // price is reported first, and only then a value above marketPrice. While marketPrice
            // is still 0.0, any positive value that passes the first check gets the second
            // message.
            errorCurrent = when (direction) {
                // For SHORT positions the price must be at least 100.1% of the reference price
                // and must not be above marketPrice
                PositionDirection.SHORT -> {
                    val max = price * 1.001
                    if (value < NumberUtils.orZeroDouble(max))
                        context.getString(
                            R.string.short_tp_higher,
                            formatAmount(
                                max,
                                NumberUtils.orZeroInt(getPositionInfo()?.pricePrecision)
                            )
                        )
                    else if (value > NumberUtils.orZeroDouble(marketPrice.value))
                        context.getString(R.string.short_sl_higher_than_last_price)
                    else null
                }
                // Otherwise the price must not be below marketPrice
                // and must not exceed 99.9% of the reference price
                else -> {
                    // For non-SHORT directions, falling below marketPrice is checked before the
                    // 99.9% upper bound. With price 100 and marketPrice 95, the value 97 passes,
                    // 94 fails the first check and 99.95 fails the second.
                    if (value < NumberUtils.orZeroDouble(marketPrice.value))
                        context.getString(R.string.long_sl_higher_than_last_price)
                    else {
                        val min = price * 0.999
                        if (value > NumberUtils.orZeroDouble(min))
                            context.getString(
                                R.string.long_tp_lower,
                                formatAmount(
                                    min,
                                    NumberUtils.orZeroInt(getPositionInfo()?.pricePrecision)
                                )
                            )
                        else null
                    }

                }
            }
            // The same formula as estimatedProfit, but it uses the short state's quantity and is
            // stored as estimatedLoss.
            setShortUiState(
                getShortUiState().copy(
                    priceError = errorCurrent,
                    estimatedLoss = NumberUtils.orZeroDouble(getShortUiState().quantity.toDoubleOrNull()) *
                            ((value - NumberUtils.orZeroDouble(positionRecord.value?.entryPrice)) *
                                    (if (positionRecord.value?.positionType == PositionDirection.LONG) 1 else -1)
                                        .toDouble())
                )
            )
        }
    }
}
