/*
 * Forwards a swipe-to-refresh gesture to the owning `MyOrdersFragment`'s `onSwipeToRefresh`.
 */
package app.exchange.myorders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class RefreshListener(owner: MyOrdersFragment) : SwipeRefreshLayout.OnRefreshListener {
	val owner: MyOrdersFragment
	override fun onRefresh() {
		owner.onSwipeToRefresh()
	}

	init {
		this.owner = owner
	}
}
