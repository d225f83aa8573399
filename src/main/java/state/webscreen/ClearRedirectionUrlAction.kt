/*
 * Clears the pending redirect URL in the shared web screen state.
 */
package state.webscreen

class ClearRedirectionUrlAction(private val state: WebScreenState) {
    suspend operator fun invoke() {
        state.redirectUrl.value = null
    }
}
