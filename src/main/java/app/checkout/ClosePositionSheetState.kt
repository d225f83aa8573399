/*
 * Holds the observable Compose state for a close-position bottom sheet, along with the actions
 * that change it. Each action launches on the supplied scope, so updates land asynchronously. The
 * quantity comes either from a percentage of the available amount or from typed input, and both
 * paths recompute the same over-available error. Hiding the sheet clears the error only after the
 * hide call returns.
 */
package app.checkout

import androidx.compose.material3.SheetState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.futures.enums.ExecutionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui2.formatNumberDefaults
import ui2.orZeroDouble

class ClosePositionSheetState(
    val sheetState: SheetState,
    val coroutineScope: CoroutineScope
) {
    val orderType = mutableStateOf(ExecutionType.LIMIT)
    val quantity = mutableStateOf("")
    val available = mutableDoubleStateOf(0.0)
    val decimals = mutableIntStateOf(2)
    val amount = mutableStateOf("")
    val pair = mutableStateOf("")
    val errorMessage = mutableStateOf<String?>(null)
    /**
     * 100 selects the full available quantity, and -1 marks that no percentage is selected.
     */
    val percentage = mutableIntStateOf(100)

    fun setAmount(amount: String) {
        this.amount.value = amount
    }

    fun onPercentageSelected(it: Int) {
        coroutineScope.launch {
            percentage.intValue = it
            // With available 3.0 and 50%, this gives 1.5, which is then formatted with the current
            // decimals; the error check below compares the formatted text, not this raw product.
            val amount = (available.doubleValue * it / 100)
            quantity.value = formatNumberDefaults(amount, decimals.intValue, 2)
            errorMessage.value =
                if (quantity.value.toDoubleOrNull()
                        .orZeroDouble() > available.doubleValue
                ) "Value entered is higher than the available quantity" else null
        }
    }

    fun onQuantityChange(value: String) {
        coroutineScope.launch {
            quantity.value = value
            errorMessage.value =
                if (quantity.value.toDoubleOrNull()
                        .orZeroDouble() > available.doubleValue
                ) "Value entered is higher than the available quantity" else null
            // A manually entered quantity clears the selected percentage
            percentage.intValue = -1
        }
    }

    fun hideSheet() {
        coroutineScope.launch {
            sheetState.hide()
            // Runs only after hide() completes, so the error stays visible while the sheet is
            // still closing.
            errorMessage.value = null
        }
    }

    fun showSheet() {
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
