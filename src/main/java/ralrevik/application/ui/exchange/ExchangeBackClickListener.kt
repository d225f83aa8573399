/*
 * Back handler for CoinDetailActivity: action 0 returns the drawer pager to page 1 and clears the
 * pending redirect flag in PagerState, and any other action defers to the activity's own back
 * handling.
 */
package ralrevik.application.ui.exchange

import android.view.View
import state.PagerState

class ExchangeBackClickListener(
    private val activity: CoinDetailActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.binding.drawer.pager.currentItem = 1
                PagerState.pendingRedirect = false
            }
            else -> {
                activity.onBackPressed()
            }
        }
    }
}
