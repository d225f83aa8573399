package app.status.ui

class ConnectionToggleClick(
    private val onConnectionToggle: () -> Unit,
    private val onExploreBeldeNor: () -> Unit,
    private val connected: Boolean,
) : Function0<Unit> {
    /**
     * This is the reverse of ExploreBeldeNorClick: it toggles when connected and explores
     * otherwise.
     */
    override fun invoke() {
        if (connected) onConnectionToggle() else onExploreBeldeNor()
    }
}
