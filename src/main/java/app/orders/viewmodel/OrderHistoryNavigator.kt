package app.orders.viewmodel

import app.orders.OrderTab
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity

/**
 * Moves the order-history screen to the tab an empty-state call to action names. The tabs live in
 * the OrderHistoryFragment the activity adds under its class name; an action that leaves the
 * history (placing an order) closes the activity.
 */
object OrderHistoryNavigator {

    private fun selectTab(activity: OrderHistoryActivity, tab: OrderTab) {
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(OrderHistoryFragment::class.simpleName) as? OrderHistoryFragment ?: return
        fragment.mBinding.viewPager2.currentItem = tab.index
    }

    fun openHistory(activity: OrderHistoryActivity) = selectTab(activity, OrderTab.OrderHistory)

    fun showOrderHistory(activity: OrderHistoryActivity) = selectTab(activity, OrderTab.OrderHistory)

    fun openTradeHistory(activity: OrderHistoryActivity) = selectTab(activity, OrderTab.TradeHistory)

    fun showOpenOrders(activity: OrderHistoryActivity) = selectTab(activity, OrderTab.OpenOrders)

    /** Back to the trading screen to place an order. */
    fun navigate(activity: OrderHistoryActivity) = activity.finish()

    fun onEmptyStateAction(activity: OrderHistoryActivity) = navigate(activity)

    fun onEmptyStateCta(activity: OrderHistoryActivity) = navigate(activity)
}
