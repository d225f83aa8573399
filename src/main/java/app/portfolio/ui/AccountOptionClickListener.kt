/*
 * Handles a tap on one option of a PortfolioStatusSheet by closing the sheet and routing on the
 * action code. Code 0 opens the bank web view and 2 opens the tax site. Code 1 and any other value
 * open support. Only the fallback branch also sends an analytics event built from three stored
 * user fields.
 */
package app.portfolio.ui

import android.view.View
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.AnalyticsManager

/** Click listener for the options of [PortfolioStatusSheet], dispatched by [action]. */
class AccountOptionClickListener(
    val fragment: PortfolioStatusSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // dismissAllowingStateLoss closes the sheet without throwing when the host has
                // already saved its instance state.
                fragment.dismissAllowingStateLoss()
                AppNavigator.openBankWebView(fragment.requireContext())
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
                fragment.openSupport(fragment.requireContext())
            }
            2 -> {
                fragment.dismissAllowingStateLoss()
                PortfolioStatusSheet.openTaxNodesSite(fragment.requireContext())
            }
            else -> {
                fragment.dismissAllowingStateLoss()
                fragment.openSupport(fragment.requireContext())
                AnalyticsManager.trackPortfolioKycRejectedRetry(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber")
                )
            }
        }
    }
}
