package app.orders.viewmodel

/** What the orders host is told to do by its pages. */
sealed class ViewEvent {
    /** The pages are loaded: the shimmer gives way to the content. */
    object ShowContent : ViewEvent()

    /** The page at [position] (titled [currentTab]) is shown, with or without the filter bar. */
    class ShowFilterButtons(val currentTab: String, val position: Int) : ViewEvent()

    /** A search filter was applied: the filter chips are redrawn. */
    object OnSearchApplied : ViewEvent()

    /** Whether the page titled [currentTab] found no entries. */
    class UpdateEmptyState(val hasNoEntries: Boolean, val currentTab: String) : ViewEvent()
}
