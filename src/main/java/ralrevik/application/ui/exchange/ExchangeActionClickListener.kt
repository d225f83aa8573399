/*
 * Click handler for CoinDetailActivity whose effect is fixed by the action code given at
 * construction. Action 0 opens a screen through Navigator. Action 1 moves the drawer pager to page
 * 3 when session credentials exist, or to page 1 when they do not. Any other code requests the
 * balance through ApiManager2, using the activity's disposable container.
 */
package ralrevik.application.ui.exchange

import android.view.View
import navigation.Navigator
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.utils.Utils

class ExchangeActionClickListener(
    private val activity: CoinDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                Navigator.openScreen(activity)
            }
            1 -> {
                if (Utils.hasSessionCredentials()) {
                    activity.binding.drawer.pager.currentItem = 3
                } else {
                    activity.binding.drawer.pager.currentItem = 1
                }
            }
            else -> {
                ApiManager2.getBalance(
                    activity.mCompositeDisposable,
                    activity, "", true
                )
            }
        }
    }
}
