/*
 * Writes the chosen tab index into the shared state without any range check.
 */
package state.webscreen

class OnTabChangeAction(
    private val state: WebScreenState,
    private val tabIndex: Int
) {
    suspend operator fun invoke() {
        state.tabIndex.value = tabIndex
    }
}
