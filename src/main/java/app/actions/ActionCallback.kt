package app.actions

/**
 * Action of a snackbar shown through Utils.showSnackbarWithAction; [kind] names the caller. It
 * captures nothing: the account screen's KYC status error (kind 5) only acknowledges with "ok",
 * after which the bar closes.
 */
class ActionCallback(val kind: Int) : callbacks.ActionCallback {
    override fun onAction() {}
}
