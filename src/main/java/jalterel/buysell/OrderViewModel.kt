/*
 * Holds the entry state of one side of a buy/sell form in Compose state: typed text, parsed
 * quantity, slider percentage and the resulting error. Text edits and slider moves both set the
 * quantity, then relaunch validation on Dispatchers.IO through tradeJob. Buy forms run
 * updateValidation against quote-currency limits and sell forms run updateErrorMessage against
 * trade-currency limits. Both read the ceiling from amount, limits from coin and the daily
 * allowance from _summary; no method here writes those.
 */
package jalterel.buysell

import android.content.Context
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.ui.animation.capitalizeFirst
import com.ralrevik.core.db.objects.ZInstantCoin
import app.core.roundToDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import jalterel.data.LimitData
import app.setup.AnalyticsPublisher
import ui2.NumberUtils
import ui2.OrderSide
import ui2.orZeroDouble
import app.core.orZeroInt

class OrderViewModel(
    private val context: Context,
    private val analytics: AnalyticsPublisher,
    val side: OrderSide,
    private val scope: CoroutineScope
) {

    private val _quantity = mutableStateOf(-1.0)
    val quantity: Double
        get() = _quantity.value

    /**
     * Ceiling for the quantity and base for slider percentages; while null, both validators return
     * at once and leave the error as it was.
     */
    val _amount = mutableStateOf<Double?>(null)
    val amount: Double?
        get() = _amount.value

    /**
     * Converts between quote and trade currency in trackEvent and the sell-side daily limit; it
     * starts at 0.0.
     */
    val _rate = mutableStateOf(0.0)
    val _coin = mutableStateOf<ZInstantCoin?>(null)
    val coin: ZInstantCoin?
        get() = _coin.value
    var tradeJob: Job? = null

    val _summary = mutableStateOf<LimitData?>(null)
    private val _amountText = mutableStateOf("")
    val amountText: State<String>
        get() = _amountText
    /** Nothing in the tree locks the market field, so it stays editable. */
    val isEditable: State<Boolean> = mutableStateOf(true)
    val _canSubmit = mutableStateOf(false)
    val _errorMessage = mutableStateOf("")
    private val _sliderPercent = mutableIntStateOf(-1)
    val sliderPercent: IntState
        get() = _sliderPercent

    val errorMessage: String
        get() = _errorMessage.value

    /**
     * Quantity starts at -1.0, so this stays false until a positive quantity is entered with a
     * blank error.
     */
    fun submittable(): Boolean = errorMessage.isBlank() && quantity.orZeroDouble() > 0.0

    fun onAmountChanged(value: String?) {


        _amountText.value = value ?: ""

        // Null, empty or blank text gives 0.0; unparseable text falls back through orZeroDouble.
        val qty = when {
            value.isNullOrEmpty() -> 0.0
            value.isBlank() -> 0.0
            else -> value.toDoubleOrNull().orZeroDouble()
        }

        _quantity.value = qty

        _sliderPercent.value = -1

        // Only null or empty text clears the error without validating; blank text still validates,
        // so its zero quantity reports the invalid amount or quantity error.
        if (value.isNullOrEmpty()) {
            _errorMessage.value = ""
            _canSubmit.value = false
        } else {

            // Each edit cancels the pending validation job before starting its own.
            tradeJob?.cancel()
            tradeJob = scope.launch(Dispatchers.IO) {
                if (side is OrderSide.Buy) updateValidation() else updateErrorMessage()
            }
        }

    }

    fun onPercentChanged(percentage: Int) {


        // At 100% amount is taken as is, with no multiply and divide; otherwise amount 250 at 40%
        // gives 100.0.
        val qty = if (percentage == 100) {
            amount.orZeroDouble()
        } else {
            (amount?.times(percentage)?.div(100.0)).orZeroDouble()
        }
        _quantity.value = qty

        tradeJob?.cancel()
        tradeJob = scope.launch(Dispatchers.IO) {
            if (side is OrderSide.Buy) updateValidation() else updateErrorMessage()
        }

        // Text is rewritten only for a positive quantity, using price precision on buy and
        // quantity precision on sell; at 0% the old text stays.
        if (quantity > 0.toDouble()) {
            _amountText.value =
                NumberUtils.formatNumberDefaults(
                    quantity,
                    if (side is OrderSide.Buy) coin?.pricePrecision.orZeroInt() else coin?.quantityPrecision.orZeroInt(),
                    2
                )
        }

        _sliderPercent.value = percentage

    }

    fun trackEvent(event: String) {
        // Buy text is in quote currency, so notional is quantity over rate; sell text is in trade
        // units, so the transacted amount is quantity times rate, e.g. 2 × 50 gives "100.0".
        val amountTransacted =
            if (side == OrderSide.Buy) _amountText.value else (_quantity.value * _rate.value).toString()
        val notionalValue =
            if (side == OrderSide.Buy) (_quantity.value / _rate.value).toString() else _amountText.value

        analytics.publish(
            event,
            TradeEventProperties(
                side.value.capitalizeFirst(), this@OrderViewModel, amountTransacted,
                notionalValue
            )
        )
    }

    fun updateValidation() {

        amount ?: return
        // Branches are tried in order, the first match setting the message and "" meaning no
        // error. With minimumTradeAmount 100: amount 50 and quantity 80 hit the second branch;
        // amount 50 and quantity 40 hit the minimum branch.
        _errorMessage.value = when {
            quantity == 0.toDouble() -> context.getString(R.string.invalid_amount_error)
            amount.orZeroDouble() <= coin?.minimumTradeAmount.orZeroDouble() && quantity.orZeroDouble() > amount.orZeroDouble() -> {
                trackEvent("JalteRel Balance Error")
                context.getString(
                    R.string.please_enter_a_valid_investable_amount_2,
                    coin?.quoteCurrency
                )
            }

            quantity.orZeroDouble() < coin?.minimumTradeAmount.orZeroDouble() -> context.getString(
                R.string.minimum_trade_amount_error, NumberUtils.formatNumberDefaults(
                    coin?.minimumTradeAmount, coin?.pricePrecision ?: 2, 2
                ), coin?.quoteCurrency
            )

            quantity.orZeroDouble() > coin?.maximumTradeAmount.orZeroDouble() -> context.getString(
                R.string.maximum_trade_amount_error, NumberUtils.formatNumberDefaults(
                    coin?.maximumTradeAmount, coin?.pricePrecision ?: 2, 2
                ), coin?.quoteCurrency
            )


            // Both sides are rounded to 3 decimals first, so smaller differences don't count as
            // exceeding amount.
            quantity.roundToDefault(3) > amount.orZeroDouble()
                .roundToDefault(3) -> {
                trackEvent("JalteRel Balance Error")
                context.getString(
                    R.string.please_enter_a_valid_investable_amount,
                    coin?.quoteCurrency,
                    NumberUtils.formatNumberDefaults(
                        amount, coin?.pricePrecision ?: 2, 2
                    ),
                    coin?.quoteCurrency
                )
            }

            // Buy quantities are already in quote currency, so the limit is compared directly.
            quantity > _summary.value?.remainingDailyTradeLimit.orZeroDouble() -> context.getString(

                R.string.maximum_daily_limit_is_value_token,
                NumberUtils.formatWithRounding(
                    value = _summary.value?.remainingDailyTradeLimit,
                    decimals = coin?.pricePrecision ?: 2
                ),
                coin?.quoteCurrency
            )

            else -> ""
        }
        // This tracks the second branch's below-minimum case, not a passing check; submittable()
        // is what needs a blank error, and updateErrorMessage never writes this flag.
        _canSubmit.value =
            errorMessage.isNotBlank() && amount.orZeroDouble() <= coin?.minimumTradeAmount.orZeroDouble() && quantity.orZeroDouble() > amount.orZeroDouble()
    }

    fun updateErrorMessage() {
        amount ?: return

        _errorMessage.value = when {

            // A missing coin is reported first, so later branches run with a non-null coin.
            coin == null -> context.getString(R.string.something_went_wrong)
            quantity == 0.toDouble() -> context.getString(R.string.invalid_quantity_error)

            amount == 0.toDouble() -> context.getString(
                R.string.insufficient_balance_error,
                coin?.tradeCurrency
            )

            quantity.orZeroDouble() < coin?.minSellQuantity.orZeroDouble() -> context.getString(
                R.string.minimum_sell_quantity_error, NumberUtils.formatNumberDefaults(
                    coin?.minSellQuantity, coin?.quantityPrecision ?: 2, 2
                ), coin?.tradeCurrency
            )

            // Compared after rounding to the coin's quantity precision, or 2 when that is null.
            quantity.orZeroDouble()
                .roundToDefault(
                    coin?.quantityPrecision ?: 2
                ) > amount.orZeroDouble().roundToDefault(
                coin?.quantityPrecision ?: 2
            ) -> {
                context.getString(
                    R.string.please_enter_a_valid_investable_amount,
                    coin?.tradeCurrency,
                    NumberUtils.formatNumberDefaults(
                        amount, coin?.quantityPrecision ?: 2, 2
                    ),
                    coin?.tradeCurrency
                )
            }

            // Dividing the quote-currency limit by rate gives trade units: limit 1000 at rate 250
            // allows 4, so quantity 5 fails.
            quantity > _summary.value?.remainingDailyTradeLimit.orZeroDouble() / _rate.value -> context.getString(

                R.string.maximum_daily_limit_is_value_token,
                NumberUtils.formatWithRounding(
                    _summary.value?.remainingDailyTradeLimit.orZeroDouble() / _rate.value,
                    decimals = coin?.quantityPrecision.orZeroInt()
                ),
                coin?.tradeCurrency
            )


            else -> ""
        }
    }

}
