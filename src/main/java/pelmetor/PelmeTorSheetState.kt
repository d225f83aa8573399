/*
 * Holds the state of a bottom sheet for adding margin to or removing margin from an open position,
 * as Compose observable values. Each text change records the input, recomputes a projected
 * liquidation price from the position and its contract, and checks the amount against the limit
 * for the current mode. The mode comes from the isEnabled flag: true means adding, and
 * reduceMargin switches it to removing. State updates and sheet display run as coroutines on the
 * supplied scope.
 */
package pelmetor

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import app.futures.enums.PositionDirection
import app.util.formatAmount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import account.data.PairData
import account.data.PositionData
import androidx.compose.material3.SheetState
import numbers.orZero
import numbers.roundToPrecision

class PelmeTorSheetState(
    internal val coroutineScope: CoroutineScope,
    val sheetState: SheetState,
    val currency: String,
    private val context: Context
) {
    /**
     * Raw text as typed. It is parsed only when validating, so partial input such as "1." stays in
     * the field.
     */
    internal val marginValue = mutableStateOf("")
    val leverage = mutableStateOf(0.0)
    internal val position = mutableStateOf<PositionData?>(null)
    internal val contract = mutableStateOf<PairData?>(null)
    internal val maxMargin = mutableStateOf(0.0)
    internal val liquidationPrice = mutableStateOf(0.0)
    internal val maxAllowedMargin = mutableStateOf(0.0)
    internal val marginError = mutableStateOf<String?>(null)
    /**
     * Mode flag: true adds margin and false removes it. onMarginValueChange uses it to choose the
     * sign and which limit applies.
     */
    internal val isEnabled = mutableStateOf(true)
    val isAdding = mutableStateOf(false)
    val currentMargin = mutableStateOf(0.0)

    fun getPosition(): PositionData? = position.value
    fun getContract(): PairData? = contract.value
    fun getMaxMargin(): Double = maxMargin.value

    fun onMarginValueChange(value: String) {
        coroutineScope.launch {
            marginValue.value = value
            // Empty or unparsable text counts as 0.0, which never exceeds a non-negative limit and
            // so clears the error.
            val amount = value.toDoubleOrNull() ?: 0.0

            val pos = getPosition()
            val cont = getContract()
            val add = isEnabled()

            // Liquidation price of the position once the entered margin is added or removed
            fun calculateLiquidationPrice(amount: Double): Double {
                if (pos == null) return 0.0
                // With side -1 for a short, both the quantity and the maintenance term flip sign.
                // For a long, entry 100, margin 10, quantity 1, no buffer, rate 1, leverage 10,
                // adding 5 gives base 100 - 15 = 85, and the result is 85 + 0.01·85/10 = 85.085.
                val side = if (pos.positionType == PositionDirection.LONG) 1 else -1
                // When the contract is null, the buffer, maintenance rate and precision default to
                // zero through orZero.
                val bufferPct = cont?.marginBufferPercent.orZero()
                val mmRate = cont?.maintenanceMargin.orZero()
                val delta = amount * if (add) 1 else -1
                val newMargin = pos.margin + delta
                val sizeAbs = pos.quantity * side
                val base = pos.entryPrice - newMargin / (sizeAbs * (1 + bufferPct * 0.01))
                val mmTerm = base + (mmRate / 100 * base * side / pos.leverage)
                return mmTerm
            }

            liquidationPrice.value = calculateLiquidationPrice(amount)

            val maxM = getMaxMargin()
            val fiatPrecision = cont?.fiatPrecision.orZero()

            fun showError(messageRes: Int, limit: Double) {
                marginError.value = context.getString(messageRes, formatAmount(limit, fiatPrecision), currency)
            }

            if (isEnabled()) {
                // In add mode the unrounded maximum is the limit. Remove mode instead rounds
                // maxAllowedMargin to fiat precision before comparing, so an amount equal to the
                // displayed removable value is accepted.
                if (amount > maxMargin.value) {
                    showError(R.string.enter_value_under, maxM)
                } else {
                    marginError.value = null
                }
            } else {
                if (amount > roundToPrecision(fiatPrecision, maxAllowedMargin.value)) {
                    showError(R.string.enter_value_under_removable, maxAllowedMargin.value)
                } else {
                    marginError.value = null
                }
            }
        }
    }

    /**
     * Switches to remove mode, clears the input and error, and restores the position's own
     * liquidation price. A null position gives zero.
     */
    fun reduceMargin() {
        coroutineScope.launch {
            isEnabled.value = false
            marginValue.value = ""
            marginError.value = null
            liquidationPrice.value = getPosition()?.liquidationPrice.orZero()
        }
    }

    fun isEnabled(): Boolean = isEnabled.value

    fun showSheet() {
        coroutineScope.launch {
            sheetState.show()
        }
    }
}
