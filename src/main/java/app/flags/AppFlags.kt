package app.flags

/** Process-wide one-shot flags. */
object AppFlags {
    /** Set to have the orders screen show its empty state on the next message; cleared when used. */
    @JvmStatic
    var showEmptyStateOnMessage: Boolean = false
}
