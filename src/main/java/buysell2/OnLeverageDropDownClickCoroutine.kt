package buysell2

import app.banner.MessageType
import app.core.orFalse
import app.ui.animation.ToastDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows an info toast when the leverage can't be changed, otherwise opens the leverage sheet. */
class OnLeverageDropDownClickCoroutine(val state: BuySellScreenState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Nothing happens without leverage info or while validation is disabled.
        if (state.getLeverageInfo() != null && orFalse(state.isValidationEnabled.value)) {
            val leverageInfo = state.getLeverageInfo()
            // Read again so the null check can narrow it. A false second flag shows a toast
            // instead of opening the sheet.
            if (leverageInfo != null && !leverageInfo.second) {
                val context = state.context
                val title = context.getString(2131952822)
                val description = context.getString(2131951992)
                state.toaster.show(title, description, MessageType.Info, true, ToastDuration.Short)
            } else {
                state.scope.launch(block = ShowLeverageSheetCoroutine(state))
            }
        }
    }
}
