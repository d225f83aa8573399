/*
 * Routes key events to one of three targets, chosen by kind: 0 for an HtmlViewEngine, 1 for an
 * OrderFragment, and any other value for a VerifyOTPActivity. Each branch casts target to its
 * type, so the target passed to the constructor must match its kind. The HTML branch logs every
 * key and turns a back press into a dismiss action. The OTP branch submits the trimmed field text
 * when Enter is pressed.
 */
package app.image

import android.view.KeyEvent
import android.view.View
import app.action.ActionType
import app.inapp.ActionHandler
import app.inapp.InAppModuleManager
import logging.Logger3
import app.model.InAppAction
import app.exchange.myorders.OrderFragment
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.ui.user.verifyotp.VerifyOTPActivity

// Shared key listener; kind selects how the key event is handled for the target.
internal class KeyHandler(val target: Any, val kind: Int) : View.OnKeyListener {
    /**
     * Returning true consumes the event. Returning false leaves it to the view's default handling.
     */
    override fun onKey(
        v: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        when (kind) {
            0 ->
                {
                    // This cast sits outside the try, so a target that does not match kind 0
                    // throws before the catch can log it.
                    val inAppView = target as HtmlViewEngine
                    try {
                        val sdkInstance = inAppView.sdkInstance
                        // Every key event is logged, both down and up, not only back presses.
                        Logger3.log(sdkInstance.logger, 0, InAppKeyLog(inAppView, keyCode, event), 3)
                        // Checking ACTION_DOWN runs the dismiss once per press rather than again
                        // on the up event.
                        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                            Logger3.log(sdkInstance.logger, 0, BackButtonLog(inAppView), 3)
                            // With no container there is nothing to dismiss, but the press is
                            // still consumed.
                            val container = inAppView.container ?: return true
                            val activity = InAppModuleManager.getCurrentActivity()
                            val actionHandler = ActionHandler(activity, sdkInstance)
                            val dismissAction = InAppAction(ActionType.DISMISS)
                            // The dismiss is applied to the container with the engine's payload,
                            // using the activity that is current at the time of the press.
                            actionHandler.handleAction(container, inAppView.payload, dismissAction)
                            return true
                        }
                    } catch (e: Exception) {
                        // A failure is logged with the engine's tag and the code falls through to
                        // false, so the event is not consumed.
                        inAppView.sdkInstance.logger.log(1, e, OnKeyLog(inAppView))
                    }
                    // Any other key, and the back key's up event, is left unconsumed.
                    return false
                }
            // Only records that a key was pressed and never consumes the event.
            // A key typed into the order form's price locks it: ticker updates no longer replace it.
            1 ->
                {
                    (target as OrderFragment).tickerLocked = true
                    return false
                }
            else -> {
                // Any kind other than 0 or 1, for example 2 or -1, lands here.
                val activity = target as VerifyOTPActivity
                try {
                    // Only Enter down submits; the up event and other keys return false.
                    if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Trimming strips surrounding spaces, so " 1234 " becomes "1234" before it
                        // is submitted.
                        val otp = activity.binding.searchField.text.toString().trim()
                        val value = AnalyticsProvider.CleverTapAnalytics.value
                        // The analytics event is sent before the request, so it is recorded even
                        // if the request fails.
                        AnalyticsManager.sendEvent(RalreVikEvent(value, "otp-entered"))
                        activity.callApiAsPerScreen(otp)
                        // Consuming Enter keeps it from reaching the field's default handling.
                        return true
                    }
                } catch (e: Exception) {
                }
                // An exception in this branch is neither logged nor rethrown, and the event stays
                // unconsumed.
                return false
            }
        }
    }
}
