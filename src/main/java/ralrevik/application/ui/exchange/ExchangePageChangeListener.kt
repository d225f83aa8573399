/*
 * Keeps the exchange drawer in step with its ViewPager. During scrolling, swiping is allowed only
 * away from page 4 and only while the current trade pair is enabled. On each page selection the
 * tab icons are refreshed first. The empty-state panel is then hidden on the last page. On other
 * pages it is relabelled for the mother-currency page or for the other pages, and it is shown only
 * for an enabled trade pair before the current ticker is redrawn.
 */
package ralrevik.application.ui.exchange

import android.view.View
import androidx.viewpager.widget.ViewPager
import ralrevik.application.R
import ralrevik.application.utils.Utils

class ExchangePageChangeListener(
    private val activity: CoinDetailActivity
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, offset: Float, offsetPixels: Int) {
        // A null trade pair does not equal true, so paging stays disabled when no pair is
        // selected.
        activity.binding.drawer.pager.setPagingEnabled(
            position != 4 && TradeManager.getInstance().getCurrentTradePair()?.isEnable == true
        )
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        if (Utils.hasSessionCredentials()) {
            activity.updateTabIconsForMode(position)
        } else {
            activity.updateTabIcons(position)
        }
        
        // The adapter is a lateinit property that may not be set up yet
        val pagerAdapter = try {
            activity.mExchangePagerAdapter
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // If there is no adapter yet, the last-page test is false, so the panel is still
        // relabelled below.
        val isOnLastPage = pagerAdapter?.let {
            activity.binding.drawer.pager.currentItem == it.getCount() - 1
        } ?: false
        
        if (isOnLastPage) {
            activity.binding.drawer.emptyState.container.visibility = View.GONE
            return
        }
        
        if (activity.isOnMotherCurrencyPage()) {
            activity.binding.drawer.emptyState.balanceText.text = activity.getString(R.string.mother_currency_variant)
            activity.binding.drawer.emptyState.amountText.text = activity.getString(R.string.bid)
            activity.binding.drawer.emptyState.labelText.text = activity.getString(R.string.sell_total)
        } else {
            activity.binding.drawer.emptyState.balanceText.text = activity.getString(R.string.send)
            activity.binding.drawer.emptyState.amountText.text = activity.getString(R.string.ask)
            activity.binding.drawer.emptyState.labelText.text = activity.getString(R.string.buy_total)
        }
        
        // Returns early, without redrawing the ticker, when no pair is selected.
        if (TradeManager.getInstance().getCurrentTradePair() == null) {
            activity.binding.drawer.emptyState.container.visibility = View.GONE
            return
        }
        activity.binding.drawer.emptyState.container.visibility = 
            if (TradeManager.getInstance().getCurrentTradePair().isEnable) View.VISIBLE else View.GONE
        
        activity.showTicker(CoinDetailActivity.currentTicker)
    }
}
