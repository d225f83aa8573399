/*
 * Closes a PortfolioStatusSheet on tap and sends the user on by action code. Code 0 refreshes the
 * main screen, 1 opens registration and 2 opens the tax site. Every other value opens the bank web
 * view and logs a no-bank-account analytics event with the stored name, email and number.
 */
package app.portfolio.ui

import android.view.View
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.main.MainActivity

/** Click listener for the options of [PortfolioStatusSheet], dispatched by [action]. */
class NavigationOptionClickListener(
    val fragment: PortfolioStatusSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismissAllowingStateLoss()
                // The cast throws ClassCastException if any activity other than MainActivity hosts
                // the sheet.
                val activity = fragment.requireActivity() as MainActivity
                AppNavigator.refreshMain(activity)
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
                AppNavigator.openRegistration(fragment.requireContext())
            }
            2 -> {
                fragment.dismissAllowingStateLoss()
                PortfolioStatusSheet.openTaxNodesSite(fragment.requireContext())
            }
            else -> {
                fragment.dismissAllowingStateLoss()
                AppNavigator.openBankWebView(fragment.requireContext())
                AnalyticsManager.trackPortfolioNoBankAccount(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber")
                )
            }
        }
    }
}
