package app.ui.emptystate

/** An empty-state prompt that its close view can cancel. */
interface EmptyStateType {
    fun cancel()
}
