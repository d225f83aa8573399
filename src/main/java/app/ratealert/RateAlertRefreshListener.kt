/*
 * Turns each swipe-to-refresh gesture on the alert list screen into a reload of the alerts.
 */
package app.ratealert

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ralrevik.application.ui.ratealert.RateAlertListActivity

class RateAlertRefreshListener(val activity: RateAlertListActivity) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // Passes false, so this reload does not raise the view model's requesting flag.
        activity.viewModel?.loadAlerts(false)
    }

}
