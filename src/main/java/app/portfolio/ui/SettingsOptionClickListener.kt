/*
 * Routes a tap on a PortfolioStatusSheet option by action code after dismissing the sheet. Code 0
 * opens the bank web view, 1 the tax site and 2 support. Any other value also opens support but
 * then logs a KYC partially completed event.
 */
package app.portfolio.ui

import android.view.View
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.AnalyticsManager

/** Click listener for the options of [PortfolioStatusSheet], dispatched by [action]. */
class SettingsOptionClickListener(
    val fragment: PortfolioStatusSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismissAllowingStateLoss()
                AppNavigator.openBankWebView(fragment.requireContext())
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
                PortfolioStatusSheet.openTaxNodesSite(fragment.requireContext())
            }
            2 -> {
                fragment.dismissAllowingStateLoss()
                fragment.openSupport(fragment.requireContext())
            }
            else -> {
                // The event is sent only after support is requested, so an exception from
                // requireContext or openSupport skips it.
                fragment.dismissAllowingStateLoss()
                fragment.openSupport(fragment.requireContext())
                AnalyticsManager.trackPortfolioKycPartiallyCompleted(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber")
                )
            }
        }
    }
}
