/*
 * Calls the screen's continue action when every consent is checked; otherwise launches the toast
 * sequence in the state's scope.
 */
package app.future.sheets

import kotlinx.coroutines.launch

internal class ButtonClickCoroutine(private val state: DeclarationState, private val onButtonClick: () -> Unit) {
    suspend operator fun invoke() {
        if (state.isAllAccepted()) {
            onButtonClick()
        } else {
            state.coroutineScope.launch { ShowToastCoroutine(state).invoke() }
        }
    }
}
