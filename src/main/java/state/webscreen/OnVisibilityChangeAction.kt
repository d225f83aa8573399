/*
 * Copies the given visibility flag into the shared state's visible value.
 */
package state.webscreen

class OnVisibilityChangeAction(
    private val state: WebScreenState,
    private val visible: Boolean
) {
    suspend operator fun invoke() {
        state.visible.value = visible
    }
}
