/*
 * Loads the next page of orders when scrolling reaches the end of the list, and doubles the
 * fragment's page size for that load before restoring the default half a second later.
 */
package app.exchange.myorders

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView

class LoadMoreScrollListener(val loader: MyOrdersFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        var totalItemCount = loader.layoutManager?.itemCount ?: 0
        var lastVisibleItemPosition = loader.layoutManager?.findLastVisibleItemPosition() ?: 0
        if(!loader.hasMore || loader.pendingRefresh) return
        // Only load more once the last visible item is within pageSize items of the end
        if(totalItemCount > lastVisibleItemPosition + loader.pageSize) return

        // Set before the work is posted, so later scroll events return early while it stays true.
        loader.pendingRefresh = true
        // Runs after the current scroll callback instead of changing the adapter inside it.
        recyclerView.post {
            loader.pageSize = loader.defaultPageSize * 2
            loader.chatListAdapter.notifyDataSetChanged()
            loader.refresh(false)
        }
        // Uses the current thread's looper.
        Handler().postDelayed({
            loader.pageSize = loader.defaultPageSize
        }, 500)
    }
}
