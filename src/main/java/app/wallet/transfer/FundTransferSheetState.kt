/*
 * Holds the editable transfer-sheet fields as Compose state and checks the entered amount against
 * limits taken from a WalletUiState. applyUiState sets balance, minimum, maximum and decimal
 * places for whichever mode is current when it is called. The input handlers then write the
 * amount, preset percentage or mode and re-run validateAmount, which sets error and amountValid.
 * Each handler does its work in a coroutine launched on the supplied scope.
 */
package app.wallet.transfer

import android.content.Context
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.futures.enums.TransferType
import app.util.formatAmount
import feature.future.wallet.WalletUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui2.NumberUtils

class FundTransferSheetState(
    val currency: String,
    private val scope: CoroutineScope,
    private val context: Context
) {
    val amount = mutableStateOf("")
    val error = mutableStateOf<String?>(null)
    val inputEnabled = mutableStateOf(true)
    val selectedPercentage = mutableIntStateOf(0)
    val mode = mutableStateOf(TransferType.DEPOSIT)
    val amountValid = mutableStateOf(false)
    val sheetVisible = mutableStateOf(false)
    val processing = mutableStateOf(false)

    val balance = mutableDoubleStateOf(0.0)

    // Sets the error message for the current amount and records whether it is valid
    fun validateAmount(amount: String): Boolean {
        // Text that does not parse counts as 0.0, so "abc" is not blank and fails the minimum
        // check with the minimum-amount message.
        val entered = amount.toDoubleOrNull() ?: 0.0

        // Only the first failing check sets the message; with balance 500 and minimum 100, "50"
        // reports the minimum and "600" reports the balance.
        val isValid = when {
            // Reads the stored amount field rather than the argument, so each handler writes
            // amount.value before calling this.
            this.amount.value.isBlank() -> {
                setError(context.getString(R.string.pleaseEnterAnAmount))
                false
            }

            entered < minAmount.doubleValue -> {
                setError(
                    context.getString(
                        R.string.minimum_amount_is,
                        minAmount.doubleValue.formatAmount(),
                        currency
                    )
                )
                false
            }

            entered > balance.doubleValue -> {
                setError(
                    if (balance.doubleValue == 0.0) {
                        context.getString(R.string.your_balance_is_currency, currency)
                    } else {
                        context.getString(
                            R.string.balance_exceeded,
                            currency,
                            balance.doubleValue.formatAmount(),
                            currency
                        )
                    }
                )
                false
            }

            // When applyUiState last ran in WITHDRAW mode, the maximum equals balance, so the
            // balance check above catches any larger amount first. This branch is then reached in
            // DEPOSIT mode only when the amount is over 1e6 but within the balance.
            entered > maxAmount.doubleValue -> {
                if (getMode() == TransferType.DEPOSIT) {
                    setError(
                        context.getString(
                            R.string.depositExceededRemaining,
                            1e6.formatAmount(),
                            currency
                        )
                    )
                } else {
                    setError(
                        context.getString(
                            R.string.maximum_amount_is,
                            maxAmount.doubleValue.formatAmount(),
                            currency
                        )
                    )
                }

                false
            }

            else -> {
                setError(null)
                true
            }
        }

        amountValid.value = isValid
        return isValid
    }

    private val minAmount = mutableDoubleStateOf(0.0)

    private val maxAmount = mutableDoubleStateOf(0.0)

    val decimalPlaces = mutableIntStateOf(0)

    fun getMode() = mode.value

    fun showSheet() {
        sheetVisible.value = true
    }

    fun applyUiState(uiState: WalletUiState) {
        // The values depend on the mode at call time. onToggleClick does not call this, so after a
        // toggle the balance and limits stay those of the previous mode until applyUiState runs
        // again.
        balance.doubleValue = if (getMode() == TransferType.DEPOSIT) {
            NumberUtils.orZeroDouble(uiState.fiatBalance)
        } else {
            NumberUtils.orZeroDouble(uiState.balance?.withdrawalBalance)
        }

        minAmount.doubleValue = 100.0

        maxAmount.doubleValue = if (getMode() == TransferType.DEPOSIT) {
            1e6
        } else {
            NumberUtils.orZeroDouble(uiState.balance?.withdrawalBalance)
        }

        decimalPlaces.intValue = uiState.fiatPrecision
    }

    fun setError(str: String?) {
        error.value = str
    }

    fun onAmountChange(value: String) {
        scope.launch {
            amount.value = value
            // -1 marks a typed amount that matches no preset, unlike the 0 written on reset.
            selectedPercentage.intValue = -1
            validateAmount(value)
        }
    }

    fun onPercentageSelected(percentage: Int) {
        scope.launch {
            selectedPercentage.intValue = percentage
            // For example, 25 percent of a balance of 800 gives 200.0, which is formatted with
            // decimalPlaces and then stored and validated like typed text.
            val rawValue = balance.doubleValue * percentage / 100
            val formatted =
                NumberUtils.formatNumberDefaults(rawValue, decimalPlaces.intValue, 2)
            amount.value = formatted
            validateAmount(amount.value)
        }
    }

    fun onToggleClick() {
        scope.launch {
            mode.value = if (getMode() == TransferType.DEPOSIT) {
                TransferType.WITHDRAW
            } else {
                TransferType.DEPOSIT
            }
            amount.value = ""
            setError(null)
            selectedPercentage.intValue = 0
            amountValid.value = false
        }
    }
}
