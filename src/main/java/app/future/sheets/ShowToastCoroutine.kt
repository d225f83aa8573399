/*
 * Shows the warning toast after 100 ms, then hides it 3000 ms later.
 */
package app.future.sheets

import kotlinx.coroutines.delay

internal class ShowToastCoroutine(private val state: DeclarationState) {
    suspend operator fun invoke() {
        delay(100)
        state.toastVisible.value = true
        delay(3000)
        state.toastVisible.value = false
    }
}
