package pelmetor

import kotlinx.coroutines.CoroutineScope
import ui2.NumberUtils

/**
 * Switches the margin sheet to removal: input and error cleared, the preview back at the
 * position's own liquidation price, or 0 without a position.
 */
class ReduceMarginCoroutine(
    private val state: PelmeTorSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.isEnabled.value = false
        state.marginValue.value = ""
        state.marginError.value = null
        state.liquidationPrice.value = NumberUtils.orZeroDouble(state.getPosition()?.liquidationPrice)
    }
}
