/*
 * Each cancel click launches HideSheetSuspendLambda in the sheet state's coroutine scope.
 */
package pelmetor

import kotlinx.coroutines.launch

/**
 * 处理隐藏对话框的类
 */
class HideSheetReference(
    private val state: PelmeTorSheetState
) : Function0<Unit> {
    override fun invoke() {
        state.coroutineScope.launch(block = HideSheetSuspendLambda(state))
    }
}
