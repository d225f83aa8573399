package app.account

/**
 * Secondary click actions the account status buttons pass to ActionButton. Those buttons give no
 * secondary label (contentDescription is null), so the secondary button is never drawn and these
 * actions do nothing.
 */
object AccountClickAction {
    val Link: () -> Unit = {}
    val Store: () -> Unit = {}
}
