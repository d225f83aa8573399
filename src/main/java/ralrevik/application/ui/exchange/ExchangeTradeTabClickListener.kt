/*
 * Click handler chosen by position: 0 moves the drawer pager to page 2 when session credentials
 * exist or to page 0 when they do not, and any other position opens a screen through Navigator.
 */
package ralrevik.application.ui.exchange

import android.view.View
import navigation.Navigator
import ralrevik.application.utils.Utils

class ExchangeTradeTabClickListener(
    private val activity: CoinDetailActivity,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                if (Utils.hasSessionCredentials()) {
                    activity.binding.drawer.pager.currentItem = 2
                } else {
                    activity.binding.drawer.pager.currentItem = 0
                }
            }
            else -> {
                Navigator.openScreen(activity)
            }
        }
    }
}
