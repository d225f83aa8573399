/*
 * Each click launches AddMarginSuspendLambda in the sheet state's coroutine scope.
 */
package pelmetor

import kotlinx.coroutines.launch

/**
 * 处理添加保证金点击事件的类
 */
class AddMarginReference(
    private val state: PelmeTorSheetState
) : Function0<Unit> {
    override fun invoke() {
        state.coroutineScope.launch(block = AddMarginSuspendLambda(state))
    }
}
