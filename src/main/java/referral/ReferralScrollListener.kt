/*
 * Requests the next referral page when the list is scrolled close to its end. It coordinates with
 * the activity through its hasMore and loading flags.
 */
package referral

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ralrevik.application.ui.referral.ReferralHistoryActivity

class ReferralScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: ReferralHistoryActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount: Int = layoutManager.itemCount
        val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()

        // Triggers when the remaining rows fit within initialRows. For example, 20 items, last
        // visible position 15 and initialRows 5 give 20 <= 20, so the next page is requested.
        if (activity.hasMore && !activity.loading && totalItemCount <= lastVisibleItem + activity.initialRows) {
            // Set before the delayed call, so scroll events during the next second do not queue
            // more page requests.
            activity.loading = true
            activity.mBinding?.ordersList?.post { activity.showLoadingMore() }
            // Handler() binds to the current thread's looper, so onNewPage runs on it one second
            // later.
            Handler().postDelayed({ activity.onNewPage() }, 1000L)
        }
    }
}
