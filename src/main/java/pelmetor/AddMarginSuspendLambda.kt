/*
 * Switches the sheet into add mode (isEnabled true) and clears the amount and error. It then
 * resets the liquidation price to the position's value, or 0 when there is no position.
 */
package pelmetor

import kotlinx.coroutines.CoroutineScope
import ui2.NumberUtils

/**
 * 切换到添加保证金模式的协程
 */
class AddMarginSuspendLambda(
    private val state: PelmeTorSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.isEnabled.value = true
        state.marginValue.value = ""
        state.marginError.value = null
        state.liquidationPrice.value = NumberUtils.orZeroDouble(state.getPosition()?.liquidationPrice)
    }
}
