package app.dispatch3

import app.sendaddress.SendAddressFragment

/** Runs on the UI thread after a whitelist notification: the send list is refreshed. */
class WhitelistAlertRunnable(val target: Any, val id: Int) : Runnable {
    override fun run() {
        (target as SendAddressFragment).onRefresh()
    }
}
