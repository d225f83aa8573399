/*
 * Handles dialog buttons for SecurityCenterActivity. Both handlers share activity.lastUpdated as a
 * one-second debounce, so a tap within 1000 ms of any earlier handled tap is ignored. The positive
 * handler resyncs the switch. The negative handler leads to either the account-blocked screen or
 * PasswordActivity.
 */
package app.ui.callbacks2

import android.content.Intent
import android.os.SystemClock
import app.ui.dialog2.SimpleMessageDialog
import logging.Logger
import navigation.Navigator
import app.prefs.PreferenceStore
import ralrevik.application.data.remote.apimanager.ActionType
import ralrevik.application.ui.activity.SecurityCenterActivity
import ralrevik.application.ui.user.password.PasswordActivity

class PasswordRedirectCallback(private val activity: SecurityCenterActivity) : SimpleMessageDialog.Listener {

        override fun onPositive() {

                // elapsedRealtime is monotonic; for example, lastUpdated 5000 and now 5600 gives
                // 600, which is below 1000, so the handler returns.
                if (SystemClock.elapsedRealtime() - activity.lastUpdated < 1000) {
                        return
                }
                activity.lastUpdated = SystemClock.elapsedRealtime()

                // The listener is detached so that refreshTxSwitch's change does not reach the
                // activity's onCheckedChanged; it is reattached afterwards.
                activity.binding?.secondToggle?.setOnCheckedChangeListener(null)
                activity.refreshTxSwitch()
                activity.binding?.secondToggle?.setOnCheckedChangeListener(activity)

        }

        override fun onNegative() {

                if (SystemClock.elapsedRealtime() - activity.lastUpdated < 1000) {
                        return
                }
                activity.lastUpdated = SystemClock.elapsedRealtime()

                try {

                        // The `== true` check treats a null result as not blocked.
                        if (PreferenceStore.getBoolean("IsAccountBlock") == true) {
                                Navigator.showAccountBlocked(activity, PreferenceStore.getString("prefblockreason"))
                        } else {
                                val password = Intent(activity, PasswordActivity::class.java)
                                password.putExtra("fromScreen", ActionType.OutgoingTransactionStatus.value)
                                password.putExtra("isStopOutGoingAddress", "false")
                                activity.startActivity(password)
                                // Finishing after the start keeps this screen off the back stack.
                                activity.finish()
                        }
                } catch (ex: Exception) {
                        // Exceptions are only logged, and lastUpdated has already moved, so taps
                        // in the next second are still ignored.
                        Logger.logError("SecurityCenterActivity", "sendPasswordActivityForOutGoingTransactionStatus")
                }
        }
}
