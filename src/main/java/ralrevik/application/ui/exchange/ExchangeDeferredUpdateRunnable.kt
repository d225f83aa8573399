/*
 * Task run later against CoinDetailActivity. Action 0 scrolls to the order fragment. Otherwise the
 * pager adapter is set up again: the first flag is true when there is no current trade pair, or
 * when the user is signed out and the pair is disabled, and the second flag is true when signed
 * out.
 */
package ralrevik.application.ui.exchange

import ralrevik.application.utils.Utils

class ExchangeDeferredUpdateRunnable(
    private val activity: CoinDetailActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.scrollToOrderFragment()
            }
            else -> {
                val tradePair = TradeManager.getInstance().getCurrentTradePair()
                activity.setupPagerAdapter(
                    tradePair == null || !Utils.hasSessionCredentials() && !tradePair.isEnable,
                    !Utils.hasSessionCredentials()
                )
            }
        }
    }
}
