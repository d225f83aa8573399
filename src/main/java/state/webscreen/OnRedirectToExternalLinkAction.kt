/*
 * Stores the given URL as the shared state's pending redirect target.
 */
package state.webscreen

class OnRedirectToExternalLinkAction(
    private val state: WebScreenState,
    private val url: String
) {
    suspend operator fun invoke() {
        state.redirectUrl.value = url
    }
}
