/*
 * Handles a tap on the leverage dropdown only when leverage info exists and validation is enabled.
 * If the info's second flag is false, it shows an info snackbar built from two string resources.
 * Otherwise it launches the leverage sheet.
 */
package buysell2

import app.banner.MessageType
import app.core.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows an info toast when the leverage can't be changed, otherwise opens the leverage sheet. */
class OnLeverageDropDownClickCoroutine(val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (state.getLeverageInfo() != null && state.isValidationEnabled.value.orFalse()) {
            val leverageInfo = state.getLeverageInfo()
            if (leverageInfo != null && !leverageInfo.second) {
                val context = state.context
                val title = context.getString(2131952822)
                val description = context.getString(2131951992)
                state.scaffoldState.showSnackbar(title, description, MessageType.Info, true)
            } else {
                // The sheet runs in a new coroutine in the state's scope, so this handler ends
                // without waiting for it.
                state.scope.launch { ShowLeverageSheetCoroutine(state).run() }
            }
        }
    }
}
