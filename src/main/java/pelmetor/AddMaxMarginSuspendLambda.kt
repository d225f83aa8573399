/*
 * Fills the amount with getMaxMargin in add mode, or with maxAllowedMargin otherwise, formatted to
 * the contract's fiatPrecision (0 without a contract), then runs the usual change handling on it.
 */
package pelmetor

import kotlinx.coroutines.CoroutineScope
import ui2.NumberUtils

/**
 * 填入最大可调整保证金的协程
 */
class AddMaxMarginSuspendLambda(
    private val state: PelmeTorSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val value = if (state.isEnabled()) {
            NumberUtils.formatDecimal(
                state.getMaxMargin(),
                NumberUtils.orZeroInt(state.getContract()?.fiatPrecision)
            )
        } else {
            NumberUtils.formatDecimal(
                state.maxAllowedMargin.value.toDouble(),
                NumberUtils.orZeroInt(state.getContract()?.fiatPrecision)
            )
        }
        state.marginValue.value = value
        state.onMarginValueChange(state.marginValue.value)
        // This is cleared after onMarginValueChange, so any error that call sets is dropped.
        state.marginError.value = null
    }
}
