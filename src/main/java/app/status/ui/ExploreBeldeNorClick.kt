/*
 * Click handler that runs onExploreBeldeNor when connected and onConnectionToggle otherwise, fixed
 * at construction.
 */
package app.status.ui

class ExploreBeldeNorClick(
    private val onExploreBeldeNor: () -> Unit,
    private val onConnectionToggle: () -> Unit,
    private val connected: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        if (connected) onExploreBeldeNor() else onConnectionToggle()
    }
}
