/*
 * Starts loading the next history page when the user scrolls near the end of the list, using the
 * activity's flags to stop duplicate loads.
 */
package app.portfolio.history

import android.os.Handler
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.actions.UiActionTask
import ralrevik.application.ui.main.ui.portfolio.history.PortfolioHistoryActivity

class PortfolioScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: PortfolioHistoryActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val totalItemCount = layoutManager.itemCount
        // Despite its name this holds the last visible position: with 20 items, a threshold of 5
        // and position 15 visible, 20 <= 20 triggers a load.
        val firstVisibleItem = layoutManager.findLastVisibleItemPosition()
        if (activity.hasMorePages && !activity.isLoadingMore && totalItemCount <= firstVisibleItem + activity.loadThreshold) {
            // The flag is set before anything is posted, so further scroll events skip loading
            // until the activity clears it.
            activity.isLoadingMore = true
            activity.binding?.recyclerList?.post(UiActionTask(activity, 3))
            // The page request itself runs one second later through ActivityActionRunnable id 0 on
            // this thread's Looper.
            Handler().postDelayed(ActivityActionRunnable(activity, 0), 1000)
        }
    }
}
