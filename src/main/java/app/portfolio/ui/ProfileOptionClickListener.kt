/*
 * Dispatches a tap on a PortfolioStatusSheet option, and every branch dismisses the sheet first.
 * Code 0 opens the bank web view and logs a no-bank-account event, and 1 opens the tax site. Code
 * 2 starts FreshdeskActivity, and any other code refreshes the main screen and logs a verification
 * event. The analytics calls read three values from PreferenceStore at click time.
 */
package app.portfolio.ui

import android.content.Intent
import android.view.View
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.remote.apimanager.SupportType
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.webview.FreshdeskActivity

/** Click listener for the options of [PortfolioStatusSheet], dispatched by [action]. */
class ProfileOptionClickListener(
    val fragment: PortfolioStatusSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismissAllowingStateLoss()
                AppNavigator.openBankWebView(fragment.requireContext())
                AnalyticsManager.trackPortfolioNoBankAccount(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber")
                )
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
                PortfolioStatusSheet.openTaxNodesSite(fragment.requireContext())
            }
            2 -> {
                fragment.dismissAllowingStateLoss()
                val ctx = fragment.requireContext()
                // The activity is started from the context of the sheet's host and gets
                // SupportType.CreateTicket's value under the fromScreen key.
                ctx.startActivity(
                    Intent(ctx, FreshdeskActivity::class.java)
                        .putExtra("fromScreen", SupportType.CreateTicket.value)
                )
            }
            else -> {
                fragment.dismissAllowingStateLoss()
                // The host must be MainActivity or this cast throws, and then the analytics event
                // below is never sent.
                val activity = fragment.requireActivity() as MainActivity
                AppNavigator.refreshMain(activity)
                AnalyticsManager.trackPortfolioKycAndBankUnderVerification(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber")
                )
            }
        }
    }
}
