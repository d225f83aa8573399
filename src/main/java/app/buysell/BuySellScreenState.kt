/*
 * Holds the buy/sell screen's input state in Compose state holders and validates the entered
 * amount against the current quote's limits. A validate call resets hasError, walks an ordered
 * chain of checks where the first match wins, and then writes a single errorMessage. isValid
 * derives from errorMessage and balance, so it follows each validation automatically. Buy and sell
 * modes use different check chains, and only sell computes the fee warning.
 */
package app.buysell

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import app.core.roundToDefault
import app.util.formatAmount
import ve.packs.usecase.Previews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ui.shimmer.ShimmerState
import ui2.NumberUtils

class BuySellScreenState(
    val listState: LazyListState,
    val shimmerState: ShimmerState,
    val isBuy: Boolean,
    val context: Context,
    val scope: CoroutineScope
) {
    var pendingJob: Job? = null
    val amount = mutableStateOf("")
    val quote = mutableStateOf<Previews.BasicInfo?>(null)
    /**
     * Starts at -1.0, so isValid is false and validation reports the enter-valid-amount error
     * until a real value is stored.
     */
    val balance = mutableStateOf(-1.0)
    val isLoading = mutableStateOf(false)
    val amountInput = mutableStateOf("")
    val hasError = mutableStateOf(false)
    val errorMessage = mutableStateOf("")
    val lastAmount = mutableStateOf(0.0)
    /**
     * Recomputes whenever errorMessage or balance changes, because hasValidAmount reads both state
     * values.
     */
    val isValid = derivedStateOf { hasValidAmount() }
    val isSheetVisible = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    val showFeeWarning = mutableStateOf(false)
    /** The selected asset's currency, as the screen sets it; the order analytics report it. */
    val currency = mutableStateOf("")
    /** Whether the coin card and the fee card are expanded; their headers toggle them. */
    val isCoinCardExpanded = mutableStateOf(false)
    val isFeeCardExpanded = mutableStateOf(false)

    fun updateCurrency(value: String) {
        currency.value = value
    }

    fun getBalance(): Double = balance.value

    /** Brings the amount field back into view. */
    suspend fun scrollToTop() = listState.scrollToItem(0)

    fun getAmount(): String = amount.value

    fun getQuote(): Previews.BasicInfo? = quote.value

    /**
     * The number checked here and in both validators is the value held in balance; amount is only
     * used to fill the error text.
     */
    fun hasValidAmount(): Boolean =
        errorMessage.value.isBlank() && NumberUtils.orZeroDouble(getBalance()) > 0.0

    fun setHasError(error: Boolean) {
        hasError.value = error
    }

    /**
     * hasError becomes true only in the available-amount branches; the other errors set
     * errorMessage but leave hasError false. Example: min 10, max 1000, available 500 and balance
     * 600 passes the max check, fails the available check, and shows maximumAmountError with 500.
     */
    fun validateBuyAmount() {
        setHasError(false)
        val basicInfo = getQuote()
        var error = ""

        // With no quote, the message is a literal string rather than a localized resource.
        if (basicInfo == null) {
            error = "No data has been passed"
        } else if (basicInfo.availableAmount == 0.0) {
            setHasError(true)
            error = context.getString(
                R.string.minimum_amount_required,
                formatAmount(basicInfo.minAmount),
                getAmount()
            )
        } else if (getBalance() <= 0.0) {
            error = context.getString(R.string.enter_valid_amount)
        } else if (NumberUtils.orZeroDouble(getBalance()) > NumberUtils.orZeroDouble(basicInfo.maxAmount)) {
            error = context.getString(
                R.string.maximum_amount,
                NumberUtils.formatNumberDefaults(basicInfo.maxAmount),
                getAmount()
            )
        } else if (NumberUtils.orZeroDouble(getBalance()) > NumberUtils.orZeroDouble(basicInfo.availableAmount) &&
            NumberUtils.orZeroDouble(basicInfo.availableAmount) != 0.0
        ) {
            setHasError(true)
            error = context.getString(
                R.string.maximumAmountError,
                NumberUtils.formatNumberDefaults(basicInfo.availableAmount),
                getAmount()
            )
        } else if (NumberUtils.orZeroDouble(getBalance()) > NumberUtils.orZeroDouble(basicInfo.availableAmount)) {
            setHasError(true)
            error = context.getString(R.string.max_amount_is_lower)
        } else if (NumberUtils.orZeroDouble(getBalance()) < NumberUtils.orZeroDouble(basicInfo.minAmount)) {
            error = context.getString(
                R.string.minimumAmountError,
                NumberUtils.formatNumberDefaults(basicInfo.minAmount),
                getAmount()
            )
        }

        // The message is assigned once at the end, so an empty string clears any earlier error.
        errorMessage.value = error
    }

    /**
     * Sell checks the minimum before the available amount, and it has no max-amount check.
     */
    fun validateSellAmount() {
        setHasError(false)
        var error = ""
        val basicInfo = getQuote()

        if (basicInfo == null) {
            error = "No data has been passed"
        } else if (getBalance() <= 0.0) {
            error = context.getString(R.string.enter_valid_amount)
        } else if (NumberUtils.orZeroDouble(getBalance()) < NumberUtils.orZeroDouble(basicInfo.minAmount)) {
            error = context.getString(
                R.string.minimumAmountError,
                NumberUtils.formatNumberDefaults(basicInfo.minAmount),
                getAmount()
            )
        } else if (NumberUtils.orZeroDouble(getBalance()).roundToDefault() > NumberUtils
                .orZeroDouble(basicInfo.availableAmount.roundToDefault())
        ) {
            setHasError(true)
            error = context.getString(
                R.string.maximumAmountError,
                NumberUtils.formatNumberDefaults(basicInfo.availableAmount),
                getAmount()
            )
        }

        // The fee warning is computed after the message, whichever branch matched. Example:
        // available 100, balance 95, min 10 leaves 5, which is below 10 and above 1, so the
        // warning shows.
        errorMessage.value = error
        // Warn when the amount left after selling would fall below the minimum but stay above 1
        showFeeWarning.value = (NumberUtils.orZeroDouble(getQuote()?.availableAmount) - NumberUtils
            .orZeroDouble(getBalance())) < NumberUtils.orZeroDouble(getQuote()?.minAmount) &&
                (NumberUtils.orZeroDouble(getQuote()?.availableAmount) - NumberUtils
                    .orZeroDouble(getBalance())) > 1
    }
}
