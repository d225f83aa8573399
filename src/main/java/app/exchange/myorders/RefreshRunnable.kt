/*
 * Runs one of two steps on a `MyOrdersFragment`. Type 0 sets the status toggle and empty-state
 * text, then attaches the row, refresh and scroll listeners. Any other type loads the next page of
 * orders. In type 0, a set `OrderUpdateState.updated` flag shows the completed view and clears the
 * flag; otherwise the view depends on whether the current trade pair exists and is enabled.
 */
package app.exchange.myorders

import android.view.View
import compat.ColorCompat
import state.OrderUpdateState
import ralrevik.application.R
import ralrevik.application.ui.exchange.TradeManager

class RefreshRunnable(owner: MyOrdersFragment, type: Int) : Runnable {
	val type: Int
	val owner: MyOrdersFragment
	override fun run() {
		when (type) {
			0 -> {
				// The flag is consumed here, so only the first run after an update shows completed
				// orders.
				if (OrderUpdateState.updated) {
					val tradePair = TradeManager.getInstance().currentTradePair
					owner.binding?.headerLayout?.titleView?.visibility = View.GONE
					OrderUpdateState.updated = false
					owner.switchStatus(
						"completed", true, View.GONE,
						ColorCompat.getColor(owner.requireActivity(), R.color.trans_50),
						false, View.VISIBLE,
						ColorCompat.getColor(owner.requireActivity(), R.color.color_white)
					)
					owner.binding?.dateText?.text =
						owner.resources.getString(
							R.string.no_order_coin_history, tradePair?.tradeVolumeCurrencyDisplay
						)
				} else {
					owner.binding?.headerLayout?.titleView?.visibility = View.VISIBLE
					val presenter = owner.presenter
					if (presenter != null) {
						// The presenter's in-progress flag is reset, and its loading state shows
						// only while a view is attached.
						presenter.requestInProgress = false
						if (presenter.isViewAttached()) {
							presenter.view.showLoadingOrders()
						}
					}
					val tradePair2 = TradeManager.getInstance().currentTradePair
					if (tradePair2 != null) {
						// A disabled pair shows the completed view, an enabled pair shows the
						// pending view, and with no pair the pending view is shown with a null
						// currency argument. Each branch does nothing unless the fragment is
						// added.
						if (!tradePair2.isEnable && owner.isAdded) {
							owner.switchStatus(
								"completed", true, View.GONE,
								owner.requireActivity().resources.getColor(R.color.trans_50), false,
								View.VISIBLE, owner.requireActivity().resources
									.getColor(R.color.color_white)
							)
							owner.binding?.dateText?.text =
								owner.resources.getString(
									R.string.no_order_coin_history,
									tradePair2.tradeVolumeCurrencyDisplay
								)
						} else if (owner.isAdded) {
							owner.switchStatus(
								"pending", false, View.VISIBLE,
								owner.requireActivity().resources.getColor(R.color.color_white),
								true, View.GONE, owner.requireActivity().resources
									.getColor(R.color.trans_50)
							)
							owner.binding?.dateText?.text =
								owner.resources.getString(
									R.string.no_order_pending_pairs,
									tradePair2.tradeVolumeCurrencyDisplay
								)
						}
					} else if (owner.isAdded) {
						owner.switchStatus(
							"pending", false, View.VISIBLE,
							owner.requireActivity().resources.getColor(R.color.color_white), true,
							View.GONE, owner.requireActivity().resources.getColor(R.color.trans_50)
						)
						owner.binding?.dateText?.text =
							owner.resources.getString(R.string.no_order_pending_pairs, null)
					}
				}
				val adapter = owner.adapter
				if (adapter != null) {
					// A new row listener is attached on every run, replacing any earlier one.
					adapter.listener = OrderActionListener(owner)
				}
				if (owner.activity != null) {
					owner.binding?.refreshLayout?.setColorSchemeColors(
						ColorCompat.getColor(owner.requireActivity(), R.color.color_white),
						ColorCompat.getColor(owner.requireActivity(), R.color.colorAccent)
					)
				}
				// The refresh listener routes swipes back to the fragment.
				owner.binding?.refreshLayout?.setOnRefreshListener(RefreshListener(owner))
				owner.binding?.recyclerView?.k(LoadMoreScrollListener(owner))
			}
			else -> {
				// The page advances before loading, so page 1 becomes 2 and `loadMyOrders(2,
				// hasMore)` runs. The page still advances when the presenter is null.
				owner.page = owner.page + 1
				val page = owner.page
				val presenter = owner.presenter
				if (presenter != null) {
					presenter.loadMyOrders(page, owner.hasMore)
				}
			}
		}
	}

	init {
		this.owner = owner
		this.type = type
	}
}
