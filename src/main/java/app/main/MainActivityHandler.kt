/*
 * Runs one of two actions chosen by kind: 0 refreshes the bottom menu and account tabs; any other
 * value stores the portfolio hide setting.
 */
package app.main

import app.log.Logger2
import app.portfolio.ui.PortfolioFragment
import app.prefs.PreferenceStore
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.ui.main.MainActivity

class MainActivityHandler(
    val activity: MainActivity,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (kind) {
            0 -> {
                // The argument must match the kind; any other type throws ClassCastException here
                // or at the Boolean cast.
                val it = p1 as MessageEvent
                try {
                    // A failure here is only logged, so the tab updates below still run.
                    activity.setupBottomMenu()
                } catch (e: Exception) {
                    Logger2.forest.e("Unable to add item in bottom nav", e)
                }
                activity.updateExchangeTabVisibility()
                activity.updateCryptoPackTab()
            }

            else -> {
                val it = p1 as Boolean
                // The argument is inverted: true stores hide as false.
                val hideSwitchStatus = !it

                PreferenceStore.putBoolean(
                    "PREF_IS_HIDE_PORTFOLIO_VALUES",
                    hideSwitchStatus
                )
                // Throws if no fragment is visible or the first visible one is not a
                // PortfolioFragment.
                val localFragment = activity.supportFragmentManager.fragments.firstOrNull { fragment -> fragment != null && fragment.isVisible }
                (localFragment as PortfolioFragment).updateBalanceDisplay(hideSwitchStatus, true)
            }
        }
    }
}
