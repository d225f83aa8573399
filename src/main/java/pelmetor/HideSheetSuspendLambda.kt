/*
 * Hides the sheet and, once hide returns, clears the amount and error and restores add mode for
 * the next opening.
 */
package pelmetor

import kotlinx.coroutines.CoroutineScope

/**
 * 隐藏弹窗并重置输入状态的协程
 */
class HideSheetSuspendLambda(
    private val state: PelmeTorSheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        state.sheetState.hide()
        state.marginValue.value = ""
        state.marginError.value = null
        state.isEnabled.value = true
    }
}
