/*
 * Builds the page list for an exchange screen's view pager once, in the constructor, and serves it
 * to FragmentStatePagerAdapter through getCount and getItem. The constructor flags pick one page
 * set. The list is not changed afterwards, so the page count and fragment instances stay fixed for
 * the adapter's life. Failures while restoring saved pager state are logged instead of thrown.
 */
package app.exchange.ui

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.transaction.CryptoHistoryFragment
import logging.Logger2
import tabs.MarketFragment
import app.exchange.myorders.MyOrdersFragment
import app.exchange.myorders.OrderTypeFragment
import app.exchange.myorders.TradeBookFragment
import app.exchange.myorders.TradeChartFragment
import app.exchange.myorders.TradeHistoryFragment

/**
 * fragmentManager must not be null, or the !! throws a NullPointerException before any page is
 * built.
 */
class ExchangePageAdapter(
    fragmentManager: FragmentManager?,
    val hasMarketTab: Boolean,
    showTradeTabs: Boolean,
    showCryptoHistory: Boolean,
    orderType: String?,
    type: String?
) : FragmentStatePagerAdapter(fragmentManager!!) {
    val TAG = "ExchangePageAdapter"
    val pages = ArrayList<Fragment>()

    init {

        // Branches are checked in order and only the first match adds pages: the market page
        // alone, crypto history alone, the three trade tabs, or otherwise five pages. count reads
        // pages.size, which is 0 here because pages is initialized above, so the checks on count
        // do not block any branch.
        when {
            hasMarketTab && count != 1 -> {
                pages.add(MarketFragment())
            }
            showCryptoHistory -> pages.add(CryptoHistoryFragment())
            showTradeTabs && count != 3 -> {
                pages.add(TradeBookFragment())
                pages.add(TradeHistoryFragment())
                pages.add(TradeChartFragment())
            }
            count != 5 -> {
                // Reached only when no flag matched. orderType and type must then be non-null, or
                // the !! throws.
                pages.add(OrderTypeFragment(orderType!!, type!!))
                pages.add(MyOrdersFragment())
                pages.add(TradeBookFragment())
                pages.add(TradeHistoryFragment())
                pages.add(TradeChartFragment())
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return pages.size
    }

    override fun getItem(position: Int): Fragment {
        return pages[position]
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // A failure while restoring the saved fragments is logged and ignored
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            Logger2.logWarning(e, TAG, "Error restore state of fragment")
        }

    }
}
