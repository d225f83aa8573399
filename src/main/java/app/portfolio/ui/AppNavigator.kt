/*
 * Groups stateless navigation helpers: opening the bank web view, resetting the main activity to
 * its initial tab, and sending the user to mobile verification or registration after logging a
 * signup-or-login analytics event.
 */
package app.portfolio.ui

import android.content.Context
import android.content.Intent
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.ui.webview.RegistrationActivity

object AppNavigator {

    fun openBankWebView(context: Context) {
        BankWebViewActivity.Launcher.start(context)
    }

    fun refreshMain(activity: MainActivity) {
        activity.showInitialTab(null)
    }

    fun openVerifyMobile(context: Context) {
        AnalyticsManager.trackPortfolioSignupOrLogin(context)
        // CLEAR_TASK together with NEW_TASK starts the target as the root of a fresh task, so Back
        // does not return to the calling screen; the analytics event is logged before the launch.
        context.startActivity(
            Intent(context, VerifyMobileActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    fun openRegistration(context: Context) {
        AnalyticsManager.trackPortfolioSignupOrLogin(context)
        // Same tracking and flags as openVerifyMobile; only the target activity differs.
        context.startActivity(
            Intent(context, RegistrationActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
