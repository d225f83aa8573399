/*
 * Click handler chosen by its constructor position: 0 opens a page through Navigator, and any
 * other value sends the drawer pager to page 4 when session credentials exist or to page 2 when
 * they do not.
 */
package ralrevik.application.ui.exchange

import android.view.View
import navigation.Navigator
import ralrevik.application.utils.Utils

class ExchangePagerClickListener(
    private val activity: CoinDetailActivity,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (position) {
            0 -> {
                Navigator.openPage(activity)
            }
            else -> {
                if (Utils.hasSessionCredentials()) {
                    activity.binding.drawer.pager.currentItem = 4
                } else {
                    activity.binding.drawer.pager.currentItem = 2
                }
            }
        }
    }
}
