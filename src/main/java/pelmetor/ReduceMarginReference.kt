/*
 * Each click launches ReduceMarginCoroutine in the sheet state's coroutine scope.
 */
package pelmetor

import kotlinx.coroutines.launch

/**
 * 处理减少保证金点击事件的类
 */
class ReduceMarginReference(
    private val state: PelmeTorSheetState
) : Function0<Unit> {
    override fun invoke() {
        state.coroutineScope.launch(block = ReduceMarginCoroutine(state))
    }
}
