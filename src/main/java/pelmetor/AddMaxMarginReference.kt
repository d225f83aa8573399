/*
 * Each click launches AddMaxMarginSuspendLambda in the sheet state's coroutine scope.
 */
package pelmetor

import kotlinx.coroutines.launch

class AddMaxMarginReference(private val state: PelmeTorSheetState) : Function0<Unit> {
    override fun invoke() {
        state.coroutineScope.launch(block = AddMaxMarginSuspendLambda(state))
    }
}
