package app.receive

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Listener for swipe to refresh
 * @property fragment The fragment that the callback is about
 */
class RefreshListener(val fragment: ReceiveAddressFragment) : SwipeRefreshLayout.OnRefreshListener {

    // Disables the list while the addresses are synced again
    override fun onRefresh() {

        // The list is disabled and the spinner shown before the sync starts, so rows cannot be
        // long-clicked while the addresses are reloaded.
        fragment.binding?.recyclerView?.isClickable = false
        fragment.binding?.recyclerView?.isEnabled = false
        fragment.binding?.refreshLayout?.isRefreshing = true
        fragment.syncReceiveBitcoin()

    }

}
