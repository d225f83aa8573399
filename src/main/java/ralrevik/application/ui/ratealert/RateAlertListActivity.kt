/*
 * Lists the rate alerts for the coin held in the view model's selectedCoin. Taps on the empty
 * state or on an alert open one add/edit screen, and a successful result from it triggers a
 * reload. onCreate binds the activity into the layout, starts a refresh, attaches observers for
 * selectedCoin and alerts, and sets pull-to-refresh. It also registers on the default EventBus
 * until onDestroy, so a rate-alert notification event can reload the list when its symbol matches
 * the selected coin. Errors show a snackbar and stop the refresh spinner.
 */
package ralrevik.application.ui.ratealert

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RefreshListBinding
import app.dispatch.LogMessageBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.EventBus
import app.ratealert.RateAlertListObserver
import app.ratealert.RateAlertListView
import app.ratealert.RateAlertListViewModel
import app.ratealert.RateAlertRefreshListener
import app.ui.base.BaseActivity2
import app.ui.base.BaseViewModel
import listeners.ButtonClickListener
import app.ui.inbox.MessagesObserver
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.responses.AlertData
import ralrevik.application.utils.Utils

class RateAlertListActivity : BaseActivity2<RefreshListBinding, RateAlertListViewModel>(), RateAlertListView, ButtonClickListener {
    /**
     * Assigned in createViewModel; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: RateAlertListViewModel

    override fun getLayoutId(): Int = R.layout.rate_alert_list

    override fun createViewModel(): RateAlertListViewModel {
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes; setting the navigator lets the view model call back into
        // RateAlertListView.
        viewModel = ViewModelProvider(this).get(RateAlertListViewModel::class.java)
        viewModel.setNavigator(this)
        return viewModel
    }

    override fun setupViews() {}

    override fun showEmptyState() {
        // The coin symbol is null when selectedCoin has no value yet, and it is sent as is.
        val map = LogMessageBuilder.hashMapOf(
            "coin",
            viewModel.selectedCoin.value?.currencySymbol
        )
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "rate-alert-add-tap",
                map
            )
        )
        val intent = Intent(this, AddEditCoinRateAlertActivity::class.java)
        intent.putExtra("isEdit", false)
        intent.putExtra("data", null as Parcelable?)
        // Request code 200 is shared with the edit path, so onActivityResult reloads after either
        // screen returns.
        startActivityForResult(intent, 200)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen leaves the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            viewModel.refreshAlerts()
        }
    }

    override fun showAlertDetails(alert: AlertData) {
        val map = LogMessageBuilder.hashMapOf(
            "coin",
            viewModel.selectedCoin.value?.currencySymbol
        )
        AnalyticsManager.sendEvent(
            RalreVikEvent(
                AnalyticsProvider.CleverTapAnalytics.value,
                "rate-alert-rate-tap",
                map
            )
        )
        val intent = Intent(this, AddEditCoinRateAlertActivity::class.java)
        intent.putExtra("isEdit", true)
        // The tapped alert travels as a Parcelable under the same "data" key, with isEdit true
        // setting this path apart from the add path.
        intent.putExtra("data", alert as Parcelable?)
        startActivityForResult(intent, 200)
    }

    override fun onButtonClick(v: View?) {
        // Only the back control is handled; any other id does nothing.
        when (v!!.id) {
            R.id.tv_back -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout variable named viewModel receives the activity itself, not the view model.
        binding?.viewModel = this
        // Loading starts before the observers attach; LiveData hands its latest value to an
        // observer when it attaches, so an early result is not lost.
        viewModel.refreshAlerts()
        viewModel.selectedCoin.observe(this, MessagesObserver(this, 1))
        binding?.list?.setLayoutManager(LinearLayoutManager(this))
        val itemDecoration = DividerDecoration(getDrawable(R.drawable.divider_two))
        binding?.list?.addItemDecoration(itemDecoration)
        viewModel.alerts.observe(this, RateAlertListObserver(this))
        binding?.refreshLayout?.setOnRefreshListener(
            RateAlertRefreshListener(this)
        )
        // Registration stays active while the activity is in the background, and onDestroy undoes
        // it so the bus stops holding a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onError(message: String) {
        Utils.showErrorSnackbar(this, message)
        // Clears the pull-to-refresh spinner so a failed load does not leave it running.
        binding?.refreshLayout?.isRefreshing = false
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        if (event.type == ApiEventType.RateAlertNotificationAlert.getValue()) {
            // The event payload is cast to a nullable String; a null or empty symbol is ignored.
            val currencySymbol = event.data as String?
            if (currencySymbol != null && !currencySymbol.isEmpty()) {
                val selectedCoin = viewModel.selectedCoin.value
                // Reload only when the notification concerns the coin shown here
                if (currencySymbol.equals(selectedCoin?.currencySymbol ?: "", false)) {
                    viewModel.loadAlerts(false)
                }
            }
        }
    }

    // Draws the divider below every child except the last one
    inner class DividerDecoration(private val mDivider: Drawable?) : RecyclerView.ItemDecoration() {
        /**
         * Runs before the items are drawn, so dividers sit beneath item content; childCount counts
         * only attached children, so the skipped child is the last one on screen.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.paddingLeft
            val right = parent.width - parent.paddingRight
            val childCount = parent.childCount
            // With zero or one child the range is empty and nothing is drawn.
            for (i in 0 until childCount - 1) {
                val child = parent.getChildAt(i)
                val params =
                    child.layoutParams as RecyclerView.LayoutParams
                // Example: padding 16 on each side of a 400-wide list gives left 16 and right 384;
                // a child with bottom 100, bottomMargin 8 and a 2-pixel drawable gets a divider
                // from 108 to 110. A null drawable draws nothing.
                val top = child.bottom + params.bottomMargin
                val bottom = top + (mDivider?.intrinsicHeight ?: 0)
                mDivider?.setBounds(left, top, right, bottom)
                mDivider?.draw(c)
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}
