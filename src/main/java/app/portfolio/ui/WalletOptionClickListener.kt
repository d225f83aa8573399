/*
 * Closes a PortfolioStatusSheet on tap and acts on the action code. Code 0 refreshes the main
 * screen and logs a bank-under-verification event, and 1 and 2 both open the tax site. All other
 * values open support and log a KYC reattempt event. Each event reads the user name, email and
 * number from PreferenceStore.
 */
package app.portfolio.ui

import android.view.View
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.main.MainActivity

/** Click listener for the options of [PortfolioStatusSheet], dispatched by [action]. */
class WalletOptionClickListener(
    val fragment: PortfolioStatusSheet,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.dismissAllowingStateLoss()
                // Casting to MainActivity throws if another activity hosts the sheet, and then the
                // event below is never sent.
                val activity = fragment.requireActivity() as MainActivity
                AppNavigator.refreshMain(activity)
                AnalyticsManager.trackPortfolioBankUnderVerification(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber")
                )
            }
            1 -> {
                fragment.dismissAllowingStateLoss()
                PortfolioStatusSheet.openTaxNodesSite(fragment.requireContext())
            }
            // This is the same target as action 1, with no analytics event.
            2 -> {
                fragment.dismissAllowingStateLoss()
                PortfolioStatusSheet.openTaxNodesSite(fragment.requireContext())
            }
            else -> {
                fragment.dismissAllowingStateLoss()
                fragment.openSupport(fragment.requireContext())
                AnalyticsManager.trackPortfolioKycRejectedReattempt(
                    PreferenceStore.getString("prefUserName"),
                    PreferenceStore.getString("prefEmail"),
                    PreferenceStore.getString("prefUserNumber")
                )
            }
        }
    }
}
