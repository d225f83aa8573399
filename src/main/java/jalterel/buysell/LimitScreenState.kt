/*
 * Holds the Compose state behind a limit buy or sell form and keeps the amount, quantity and
 * limit-rate fields consistent with each other. Callers set the rate and its circuit band through
 * updateTotals and the balances through updateLimits. Typing into amount or quantity derives the
 * other through the rate, and choosing a percentage fills both from the available balance.
 * Validation builds a list of ValidationState results, pairing an amount or quantity check with
 * the rate check after a 500 ms delay, and isAllValid reports whether every entry is a NoneState.
 * Fee, TDS and GST percentages feed grossUpForFees, which divides sell-side caps by the combined
 * charge rate.
 */
package jalterel.buysell

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.amountinput.ValidationState
import app.crypto.model.FeeTdsData
import app.crypto.model.FeeType
import app.setup.AnalyticsPublisher
import com.ralrevik.core.db.objects.ZInstantCoin
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import jalteRel.QuotePairInfo
import jalterel.R
import jalterel.data.LimitData
import ui2.OrderSide
import ui2.formatNumberDefaults
import ui2.NumberUtils.formatWithRounding
import ui2.orZeroDouble
import ui2.orZeroInt

/**
 * Uses context for error strings, analytics for balance-error events, side to choose between buy
 * and sell rules, and scope to run delayed validation; each field is a Compose state object, so
 * writing it recomposes its readers.
 */
class LimitScreenState(
    val context: Context,
    val analytics: AnalyticsPublisher,
    val side: OrderSide,
    val scope: CoroutineScope
) {

    /**
     * Order value in the quote currency, set to quantity times rate whenever it is derived from
     * quantity.
     */
    @JvmField
    val amount = mutableStateOf(0.0)
    /**
     * Shown text for the amount field; the handlers write it only while rate is positive, but
     * amount itself is parsed from every input.
     */
    val amountText = mutableStateOf("")
    @JvmField
    val coin = mutableStateOf<ZInstantCoin?>(null)
    /**
     * Set from the balance's coinQuantity in updateLimits; on a buy it bounds the quantity and,
     * multiplied by rate, the amount.
     */
    @JvmField
    val maxAmount = mutableStateOf(0.0)
    /**
     * Set from the balance's fiatBalance in updateLimits; on a sell it is the base for percentage
     * selection and the balance cap in validation.
     */
    @JvmField
    val price = mutableStateOf(0.0)
    @JvmField
    val limit = mutableStateOf<LimitData?>(null)
    /**
     * Charge definitions read by grossUpForFees; a null list or a missing fee type counts as 0
     * percent.
     */
    val fees = mutableStateOf<List<FeeTdsData>?>(null)
    @JvmField
    val quantity = mutableStateOf(0.0)
    val quantityText = mutableStateOf("")
    val totalText = mutableStateOf("")
    /**
     * Limit rate in quote currency per unit of quantity; it is the divisor in toQuantity and the
     * value validateTotal checks against the circuit band.
     */
    @JvmField
    val rate = mutableStateOf(0.0)
    @JvmField
    val balance = mutableStateOf(0.0)
    /**
     * -1 means no percentage is chosen; any manual edit resets it, and updateLimits re-applies a
     * chosen one.
     */
    val selectedPercentage = mutableIntStateOf(-1)
    val validations = mutableStateOf<List<ValidationState>>(emptyList())
    val isValid = mutableStateOf(false)
    /**
     * minTotal and maxTotal form the circuit band around the rate, computed in updateTotals.
     */
    val minTotal = mutableStateOf(0.0)
    val maxTotal = mutableStateOf(0.0)


    /**
     * Runs inside the delayed jobs of both input handlers, just before the validation list is
     * replaced.
     */
    fun updateValidity() {
        isValid.value = if (side is OrderSide.Buy) {
            amount.value == price.value.orZeroDouble()
        } else {
            amount.value == toQuantity(amount.value)

        }
    }

    fun setValidations(values: List<ValidationState>) {
        validations.value = values
    }

    fun setQuantity(value: Double) {
        quantity.value = value
    }

    fun setAmount(value: Double) {
        amount.value = value
    }

    /**
     * An empty list counts as valid, since all returns true when there are no elements.
     */
    fun isAllValid(): Boolean {
        return validations.value.all { it is ValidationState.NoneState }
    }

    /**
     * Converts a quote amount to quantity at the current rate: 500 at rate 250 gives 2. Null and
     * zero short-circuit to 0, but a zero rate is not checked, so a nonzero amount divided by 0.0
     * yields Infinity.
     */
    fun toQuantity(amount: Double?): Double {
        return if (amount == null || amount == 0.0) 0.0 else amount / rate.value
    }

    /**
     * Keeps only LimitState entries, so clearing an input drops amount and quantity errors while
     * the rate error stays visible.
     */
    fun filterErrors() {
        setValidations(validations.value.filterIsInstance<ValidationState.LimitState>())
    }

    /**
     * Reduces a cap by the combined charge percentage so that the cap plus its charges stays
     * within the original value.
     */
    fun grossUpForFees(amount: Double): Double {
        val feedef = fees.value?.find { it.feeType == FeeType.Fee }
        // Slabs are searched in list order and the first whose cutOfEnd is at least the input
        // amount wins; with no match the fee is 0.
        val slab = feedef?.feeSlabs?.firstOrNull { amount <= it.cutOfEnd }
        val feePercent = slab?.fee.orZeroDouble()
        val tds = (fees.value?.find { it.feeType == FeeType.Tds }?.percentage).orZeroDouble()
        val gst = (fees.value?.find { it.feeType == FeeType.Gst }?.percentage).orZeroDouble()

        // GST applies to the fee, not the amount: fee 10 and GST 18 add 1.8, so with TDS 0 the
        // total is 11.8 percent.
        val totalFeePercent = feePercent + tds + (feePercent * gst / 100.0)
        // With that 11.8 percent, 1118 becomes 1118 / 1.118 = 1000; with no fees the amount is
        // returned unchanged.
        return amount / (1 + totalFeePercent / 100.0)
    }

    /**
     * Both balance and rate take the argument, so the entered limit rate becomes the centre of the
     * circuit band. With 200 and circuit percents 10 and 5, minTotal is 180 and maxTotal is 210; a
     * null coin gives 0 percent on both sides.
     */
    fun updateTotals(balance: Double) {
        this.balance.value = balance
        rate.value = balance
        totalText.value = formatWithRounding(rate.value, orZeroInt(coin.value?.pricePrecision), null, 6)
        minTotal.value = this.balance.value - (this.balance.value * coin.value?.qtLimitMinCircuitPercent.orZeroDouble() / 100)
        maxTotal.value = this.balance.value + (this.balance.value * coin.value?.qtLimitMaxCircuitPercent.orZeroDouble() / 100)
    }

    /**
     * Reads the fiat and coin figures from the balance info, treating a null balance as zero.
     */
    fun updateLimits(balance: QuotePairInfo.BalanceInfo?) {
        price.value = balance?.fiatBalance.orZeroDouble()
        maxAmount.value = balance?.coinQuantity.orZeroDouble()

        // Re-applies a chosen percentage so the filled amount and quantity follow the new balance.
        if (selectedPercentage.intValue != -1) {
            onPercentageSelected(selectedPercentage.intValue)
        }
    }


    /**
     * Quantity-field handler: stores the parsed quantity, derives amount as quantity times rate
     * and schedules validation of the rate and the quantity.
     */
    fun onQuantityUpdate(value: String?) {
        if (rate.value > 0) {
            quantityText.value = value.orEmpty()
        }

        // Non-numeric text parses to 0 but still takes the non-blank path below, so "abc" yields
        // quantity 0 and amount 0 without clearing the text or errors.
        quantity.value = if (value.isNullOrBlank()) 0.0 else (value.toDoubleOrNull()).orZeroDouble()
        selectedPercentage.intValue = -1
        if (value.isNullOrBlank()) {
            setAmount(0.0)
            amountText.value = ""
            filterErrors()
        } else {
            // Each call launches its own job and earlier ones are not cancelled, so validation
            // runs 500 ms after every edit; by then the amount set below is in place.
            scope.launch {
                delay(500)
                updateValidity()
                setValidations(listOf(validateTotal(), validateQuantity()))
            }

            val quantity = getQuantity()
            // Quantity 2 at rate 250 gives amount 500; the zero case avoids multiplying a zero
            // quantity.
            setAmount(if (quantity == 0.0) 0.0 else quantity * getRate())
            if (rate.value > 0) {
                amountText.value = formatWithRounding(getAmount(), orZeroInt(getCoin()?.pricePrecision), null, 6)
            }

        }
    }

    /**
     * Amount-field handler: the mirror of onQuantityUpdate, deriving quantity through toQuantity
     * and validating the rate and the amount.
     */
    fun onAmountUpdate(value: String?) {
        if (rate.value > 0) {
            amountText.value = value.orEmpty()
        }

        amount.value = if (value.isNullOrBlank()) 0.0 else (value.toDoubleOrNull()).orZeroDouble()
        selectedPercentage.intValue = -1
        if (value.isNullOrBlank()) {
            setQuantity(0.0)
            quantityText.value = ""
            filterErrors()
        } else {
            scope.launch {
                delay(500)
                updateValidity()
                setValidations(listOf(validateTotal(), validateAmount()))
            }
            // Amount 500 at rate 250 gives quantity 2; this runs even when rate is 0, where
            // toQuantity divides by zero.
            setQuantity(getAmount().let { toQuantity(it) })
            if (rate.value > 0) {
                quantityText.value = formatWithRounding(getQuantity(), orZeroInt(getCoin()?.quantityPrecision), null, 6)
            }
        }
    }

    /**
     * Reports the opposite side's value, uppercased, as currency_name, so a buy screen reports the
     * sell side's value.
     */
    fun trackEvent(event: String) {
        val currency = (if (side == OrderSide.Buy) OrderSide.Sell else OrderSide.Buy).value
        analytics.publish(event) {
            addField(currency.uppercase(), "currency_name")
        }
    }

    /**
     * Fills amount and quantity from a share of the available balance; the percentage is
     * remembered only while rate is positive.
     */
    fun onPercentageSelected(emptyPercent: Int) {
        if (rate.value > 0) {
            selectedPercentage.intValue = emptyPercent
        }

        // A buy scales maxAmount, the coin holding, and derives the amount from it.
        if (side is OrderSide.Buy) {
            val maxQuantity = getMaxAmount()
            // 100 or more uses the full maximum; 50 percent of a 4.0 holding gives quantity 2.0.
            setQuantity(if (emptyPercent >= 100) maxQuantity.orZeroDouble() else (maxQuantity * emptyPercent / 100).orZeroDouble())
            val amount = getQuantity()
            setAmount(if (amount == 0.0) 0.0 else amount * getRate())
            if (rate.value > 0) {
                amountText.value = formatWithRounding(getAmount(), orZeroInt(getCoin()?.pricePrecision), null, 6)
                quantityText.value = formatNumberDefaults(getQuantity(), orZeroInt(getCoin()?.quantityPrecision), 2)
            }
            // Replaces the whole list with the quantity check alone, so a rate error is dropped
            // until the next edit.
            setValidations(listOf(validateQuantity()))
        } else {
            // A sell scales price, the fiat balance: 25 percent of 1000 is amount 250, which at
            // rate 50 is quantity 5.
            val maxAmount = getPrice()
            setAmount(if (emptyPercent >= 100) maxAmount.orZeroDouble() else (maxAmount * emptyPercent / 100).orZeroDouble())
            setQuantity(toQuantity(getAmount()))
            if (rate.value > 0) {
                amountText.value = formatWithRounding(getAmount(), orZeroInt(getCoin()?.pricePrecision), null, 6)
                quantityText.value = formatWithRounding(getQuantity(), orZeroInt(getCoin()?.quantityPrecision), null, 6)
            }
            setValidations(listOf(validateAmount()))
        }
    }

    /**
     * Returns only the first failing check, so the order of checks decides which message appears;
     * rate availability is tested before blank input.
     */
    fun validateAmount(): ValidationState {
        if (rate.value <= 0 && amount.value > 0) {
            return ValidationState.AmountState(context.getString(R.string.error_rates_not_available), false)
        }
        // Looks at the shown text, so text that parses to zero, such as "0.00", counts as empty.
        if (amountText.value.isBlank() || amountText.value.toDoubleOrNull() == 0.0) {
            return ValidationState.AmountState(context.getString(R.string.amount_error_message), false)
        } else if (side == OrderSide.Sell) {
            // Sell: when the fiat balance is at or below the minimum trade and the amount exceeds
            // it, this message takes precedence over the minimum check.
            if (price.value <= coin.value?.minimumTradeAmount.orZeroDouble() && amount.value > price.value) {
                trackEvent("JalteRel Balance Error")
                return ValidationState.AmountState(
                    context.getString(
                        R.string.amount_greater_exchange_sell, coin.value?.quoteCurrency
                    ), true
                )
            } else if (amount.value < coin.value?.minimumTradeAmount.orZeroDouble()) {
                return ValidationState.AmountState(
                    context.getString(
                        R.string.small_amount_error, formatWithRounding(coin.value?.minimumTradeAmount, orZeroInt(coin.value?.pricePrecision), null, 6), coin.value?.quoteCurrency
                    ), false
                )
            } else if (amount.value > grossUpForFees(coin.value?.maximumTradeAmount.orZeroDouble())) {
                return ValidationState.AmountState(
                    context.getString(
                        R.string.large_amount_error, formatWithRounding(grossUpForFees(coin.value?.maximumTradeAmount.orZeroDouble()), orZeroInt(coin.value?.pricePrecision), null, 6), coin.value?.quoteCurrency
                    ), false
                )
            } else if (amount.value > grossUpForFees(price.value.orZeroDouble())) {
                trackEvent("JalteRel Balance Error")
                return ValidationState.AmountState(
                    context.getString(
                        R.string.amount_greater_sell,
                        coin.value?.quoteCurrency,
                        formatWithRounding(grossUpForFees(price.value.orZeroDouble()), orZeroInt(coin.value?.pricePrecision), null, 6),
                        coin.value?.quoteCurrency
                    ),
                    false
                )
            } else if (amount.value > grossUpForFees(limit.value?.remainingDailyTradeLimit.orZeroDouble())) {
                return ValidationState.AmountState(
                    context.getString(
                        R.string.amount_greater_than_daily_sell_limit,
                        formatWithRounding(grossUpForFees(limit.value?.remainingDailyTradeLimit.orZeroDouble()), orZeroInt(coin.value?.pricePrecision), null, 6),
                        coin.value?.quoteCurrency
                    ),
                    false
                )
            } else {
                return ValidationState.NoneState.instance
            }
        } else {
            // Buy caps are compared without gross-up; the balance cap is maxAmount times rate, so
            // 2 units at rate 250 allow 500.
            if (amount.value < coin.value?.minimumTradeAmount.orZeroDouble()) {
                return ValidationState.AmountState(
                    context.getString(
                        R.string.small_amount_error,
                        formatWithRounding(coin.value?.minimumTradeAmount, orZeroInt(coin.value?.pricePrecision), null, 6),
                        coin.value?.quoteCurrency
                    ),
                    false
                )
            } else if (amount.value > coin.value?.maximumTradeAmount.orZeroDouble()) {
                return ValidationState.AmountState(
                    context.getString(
                        R.string.large_amount_error, formatWithRounding(coin.value?.maximumTradeAmount, orZeroInt(coin.value?.pricePrecision), null, 6), coin.value?.quoteCurrency
                    ), false
                )
            } else if (amount.value > maxAmount.value * rate.value) {
                trackEvent("JalteRel Balance Error")
                return ValidationState.AmountState(
                    context.getString(
                        R.string.amount_greater_sell,
                        coin.value?.tradeCurrency,
                        formatWithRounding(maxAmount.value * rate.value, orZeroInt(coin.value?.pricePrecision), null, 6),
                        coin.value?.quoteCurrency
                    ),
                    false
                )
            } else if (amount.value > limit.value?.remainingDailyTradeLimit.orZeroDouble()) {
                return ValidationState.AmountState(
                    context.getString(
                        R.string.amount_greater_than_daily_sell_limit,
                        formatWithRounding(limit.value?.remainingDailyTradeLimit.orZeroDouble(), orZeroInt(coin.value?.pricePrecision), null, 6),
                        coin.value?.quoteCurrency
                    ),
                    false
                )
            } else {
                return ValidationState.NoneState.instance
            }
        }
    }

    /**
     * Mirrors validateAmount in quantity terms, converting trade-amount bounds to quantity through
     * toQuantity at the current rate.
     */
    fun validateQuantity(): ValidationState {
        if (rate.value <= 0 && quantity.value > 0) {
            return ValidationState.QuantityState(context.getString(R.string.error_rates_not_available_quantity), false)
        }
        if (quantityText.value.isBlank() || quantityText.value.toDoubleOrNull() == 0.0) {
            return ValidationState.QuantityState(context.getString(R.string.quantity_error_message), false)
        } else if (side is OrderSide.Sell) {
            if (price.value <= coin.value?.minimumTradeAmount.orZeroDouble() && amount.value > price.value) {
                trackEvent("JalteRel Balance Error")
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.amount_greater_exchange_sell, coin.value?.quoteCurrency
                    ),
                    true
                )
            } else if (quantity.value < toQuantity(coin.value?.minimumTradeAmount) || amount.value < coin.value?.minimumTradeAmount.orZeroDouble()) {
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.small_quantity_error,
                        formatWithRounding(toQuantity(coin.value?.minimumTradeAmount), orZeroInt(coin.value?.quantityPrecision), RoundingMode.UP, 2),
                        coin.value?.tradeCurrency
                    ), false
                )
            } else if (quantity.value > toQuantity(coin.value?.maximumTradeAmount)) {
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.large_quantity_error, formatWithRounding(toQuantity(coin.value?.maximumTradeAmount), orZeroInt(coin.value?.quantityPrecision), null, 6), coin.value?.tradeCurrency
                    ), false
                )
            } else if (quantity.value > toQuantity(grossUpForFees(price.value))) {
                trackEvent("JalteRel Balance Error")
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.amount_greater_sell,
                        coin.value?.quoteCurrency,
                        formatWithRounding(toQuantity(price.value), orZeroInt(coin.value?.quantityPrecision), null, 6),
                        coin.value?.tradeCurrency
                    ),
                    false
                )
            } else if (quantity.value > grossUpForFees(limit.value?.remainingDailyTradeLimit.orZeroDouble()) / rate.value) {
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.amount_greater_than_daily_sell_limit,
                        formatWithRounding(grossUpForFees(limit.value?.remainingDailyTradeLimit.orZeroDouble()) / rate.value, orZeroInt(coin.value?.quantityPrecision), null, 6),
                        coin.value?.tradeCurrency
                    ),
                    false
                )
            } else {
                return ValidationState.NoneState.instance
            }
        } else {
            // Buy: a zero coin holding fails before any other bound is tested.
            if (maxAmount.value == 0.0) {
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.limit_buy_error, coin.value?.tradeCurrency,
                    ),
                    false
                )
            }
            // Also fails when the holding itself is below the minimum quantity, whatever quantity
            // was typed.
            if (maxAmount.value < toQuantity(coin.value?.minimumTradeAmount.orZeroDouble()) || quantity.value < toQuantity(coin.value?.minimumTradeAmount.orZeroDouble())) {
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.small_quantity_error,
                        formatWithRounding(toQuantity(coin.value?.minimumTradeAmount), orZeroInt(coin.value?.quantityPrecision), RoundingMode.UP, 2),
                        coin.value?.tradeCurrency
                    ),
                    false
                )
            } else if (quantity.value > toQuantity(coin.value?.maximumTradeAmount)) {
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.large_quantity_error, formatWithRounding(toQuantity(coin.value?.maximumTradeAmount), orZeroInt(coin.value?.quantityPrecision), null, 6), coin.value?.tradeCurrency
                    ), false
                )
            } else if (quantity.value > maxAmount.value.orZeroDouble()) {
                trackEvent("JalteRel Balance Error")
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.amount_greater_sell,
                        coin.value?.tradeCurrency,
                        formatWithRounding(maxAmount.value, orZeroInt(coin.value?.quantityPrecision), null, 6),
                        coin.value?.tradeCurrency
                    ),
                    false
                )
            } else if (quantity.value > limit.value?.remainingDailyTradeLimit.orZeroDouble() / rate.value) {
                return ValidationState.QuantityState(
                    context.getString(
                        R.string.amount_greater_than_daily_sell_limit,
                        formatWithRounding(limit.value?.remainingDailyTradeLimit.orZeroDouble() / rate.value, orZeroInt(coin.value?.quantityPrecision), null, 6),
                        coin.value?.tradeCurrency
                    ),
                    false
                )
            } else {
                return ValidationState.NoneState.instance
            }
        }
    }

    /**
     * Produces a LimitState, the kind filterErrors keeps. Blank totalText fails first; otherwise
     * rate must lie within minTotal to maxTotal inclusive, and the message shows both bounds.
     */
    fun validateTotal(): ValidationState {
        return if (totalText.value.isBlank()) {
            ValidationState.LimitState(context.getString(R.string.limit_empty), true)
        } else if (rate.value < minTotal.value || rate.value > maxTotal.value) {
            ValidationState.LimitState(
                context.getString(
                    R.string.rate_message,
                    formatWithRounding(minTotal.value, orZeroInt(coin.value?.pricePrecision), null, 6),
                    coin.value?.quoteCurrency,
                    formatWithRounding(maxTotal.value, orZeroInt(coin.value?.pricePrecision), null, 6),
                    coin.value?.quoteCurrency

                ),
                false
            )
        } else {
            ValidationState.NoneState.instance
        }
    }

    /**
     * Plain readers of the current state values; the handlers use them so that each read sees the
     * value written just before.
     */
    fun getQuantity(): Double = quantity.value

    fun getMaxAmount(): Double = maxAmount.value

    fun getPrice(): Double = price.value

    fun getAmount(): Double = amount.value

    fun getRate(): Double = rate.value

    fun getBalance(): Double = balance.value

    fun getLimit(): LimitData? = limit.value

    fun getCoin(): ZInstantCoin? = coin.value
}
