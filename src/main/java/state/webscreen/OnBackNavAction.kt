/*
 * Turns on back navigation by setting backNavEnabled in the shared state.
 */
package state.webscreen

class OnBackNavAction(private val state: WebScreenState) {
    suspend operator fun invoke() {
        state.backNavEnabled.value = true
    }
}
