package app.dispatch

/** An operation posted to complete later; [complete] marks it done, and callers complete it only once. */
open class PendingOperation {
    var completed = false
        private set

    open fun complete() {
        completed = true
    }
}
