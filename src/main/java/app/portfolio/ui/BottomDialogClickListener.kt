/*
 * Handles taps on a portfolio status sheet by choosing an action from an integer code. Each branch
 * dismisses the sheet first; dismissAllowingStateLoss does not throw if the host state has already
 * been saved. Code 0 opens mobile verification, 1 only closes the sheet, 2 and 3 open support, and
 * any other value opens the new account screen.
 */
package app.portfolio.ui

import android.view.View
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.compose.NewAccountActivity

/**
 * an implementation of onClickListener as a separate class which gets instance in each condition of the bottomSheetDialog
 */
class BottomDialogClickListener(private val dialog: PortfolioStatusSheet, private val action:Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                AppNavigator.openVerifyMobile(dialog.requireContext())
            }
            1-> dialog.dismissAllowingStateLoss()
            2->{
                dialog.dismissAllowingStateLoss()
                dialog.openSupport(dialog.requireContext())
            }
            3->{
                dialog.dismissAllowingStateLoss()
                dialog.openSupport(dialog.requireContext())
                // Code 3 also logs a KYC-start analytics event with the stored user name, email
                // and number.
                AnalyticsManager.trackPortfolioStartKyc(PreferenceStore.getString("prefUserName"),PreferenceStore.getString("prefEmail"),PreferenceStore.getString("prefUserNumber"))
            }
            else -> {
                dialog.dismissAllowingStateLoss()
                NewAccountActivity.start(dialog.requireContext())
            }
        }
    }
}
