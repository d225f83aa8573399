/*
 * Renders each alert list emission into the activity's list. A new RateAlertAdapter is built over
 * the list, which may be null. The fall-down layout animation is then reloaded and scheduled so
 * rows animate in. Finally the swipe refresh spinner is cleared.
 */
package app.ratealert

import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.responses.AlertData
import ralrevik.application.ui.ratealert.RateAlertListActivity

class RateAlertListObserver(val activity: RateAlertListActivity) : Observer<List<AlertData>?> {

    override fun onChanged(alertDataList: List<AlertData>?) {
        activity.binding?.list?.adapter = RateAlertAdapter(alertDataList, activity.viewModel)
        val controller = AnimationUtils.loadLayoutAnimation(
            activity,
            R.anim.layout_animation_fall_down
        )
        activity.binding?.list?.layoutAnimation = controller
        activity.binding?.list?.adapter?.notifyDataSetChanged()
        activity.binding?.list?.scheduleLayoutAnimation()
        // Runs on every emission, so any reload that produces a list also stops the refresh
        // indicator.
        activity.binding?.refreshLayout?.isRefreshing = false
    }

}
