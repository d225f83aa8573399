/*
 * Shows a paged referral history list, with a shimmer placeholder while the first page loads.
 * onCreate shows the shimmer and asks the presenter for page 0, and results come back through
 * onReferralHistoryReceived, which fills the shared history list and notifies the adapter. The
 * activity passes itself to the scroll listener; showLoadingMore appends a null placeholder row,
 * and onNewPage removes it and requests the next page. The page, hasMore and loading fields carry
 * the paging state between these callbacks, and error text is shown only while page is 0.
 */
package ralrevik.application.ui.referral

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.base.BaseActivity2
import app.databinding.OrdersListBinding

import referral.ReferralHistoryAdapter
import referral.ReferralHistoryPresenter
import referral.ReferralHistoryView
import referral.ReferralScrollListener

import ralrevik.application.R
import ralrevik.application.data.models.referral.ReferralHistory
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class ReferralHistoryActivity : BaseActivity2<OrdersListBinding, ReferralHistoryPresenter>(),
    ReferralHistoryView {

    val referralViewModel: ReferralHistoryPresenter by viewModels()
    var mBinding: OrdersListBinding? = null
    /**
     * Entries are nullable because a null entry marks the loading row; the adapter holds this same
     * list, so each change here needs an adapter notification.
     */
    val history = ArrayList<ReferralHistory?>()

    val initialRows: Int = 5
    /**
     * A response with exactly 20 rows sets hasMore; fewer rows mark the last page.
     */
    val pageSize: Int = 20
    /**
     * Zero-based; page 0 means a fresh load that clears history and lets errors appear in
     * messageText.
     */
    var page = 0
    var hasMore = false
    var loading = false

    override fun getLayoutId(): Int = R.layout.orders_list

    override fun createViewModel(): ReferralHistoryPresenter {
        // The navigator is set again on every call.
        referralViewModel.setNavigator(this)
        return referralViewModel
    }

    override fun setupViews() {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = binding
        mBinding?.lifecycleOwner = this
        setSupportActionBar(mBinding?.toolbar)
        supportActionBar?.setTitle(R.string.referral_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)


        displayShimmer()
        // The first request uses page 0 with false as the last argument, while onNewPage passes
        // true.
        referralViewModel.fetchReferralHistory(page, pageSize, false)

        val itemDecoration =
            DividerDecoration(
                getDrawable(
                    R.drawable.divider_line
                )
            )

        mBinding?.ordersList?.addItemDecoration(itemDecoration)
        mBinding?.ordersList?.adapter = ReferralHistoryAdapter(history)
        val animation = AnimationUtils.loadLayoutAnimation(
            this@ReferralHistoryActivity,
            R.anim.list_layout_controller
        )
        val layoutManager = LinearLayoutManager(this@ReferralHistoryActivity)
        mBinding?.ordersList?.setNestedScrollingEnabled(false)
        mBinding?.ordersList?.layoutManager = layoutManager
        mBinding?.ordersList?.layoutAnimation = animation
        // The list is still empty here; rows appear once onReferralHistoryReceived notifies again.
        mBinding?.ordersList?.adapter?.notifyDataSetChanged()
        mBinding?.ordersList?.scheduleLayoutAnimation()
        mBinding?.ordersList?.addOnScrollListener(ReferralScrollListener(layoutManager, this))
    }

    // Draws the divider below every row except the last one
    inner class DividerDecoration(val divider: Drawable?) : RecyclerView.ItemDecoration() {

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left = parent.getPaddingLeft()
            val right = parent.getWidth() - parent.getPaddingRight()
            // Only attached children count: with 5 visible rows lastIndex is 3, so dividers go
            // under rows 0 to 3; with 0 or 1 rows the range is empty and nothing is drawn.
            val lastIndex = parent.getChildCount() - 2

            for (i in 0..lastIndex) {
                val child = parent.getChildAt(i)
                val params = child.getLayoutParams() as RecyclerView.LayoutParams
                val top = child.getBottom() + params.bottomMargin
                // A null drawable gives a height of 0, and the safe calls below skip drawing.
                val bottom = top + (divider?.intrinsicHeight ?: 0)

                divider?.setBounds(left, top, right, bottom)
                divider?.draw(canvas)
            }
        }
    }

    override fun onReferralHistoryReceived(resposne: NewApiServerResponse<List<ReferralHistory>>) {

        hideShimmer()

        // An empty or null response resets page to 0, so showError puts the status description
        // into messageText.
        if (resposne.data.isNullOrEmpty()) {
            loading = false
            page = 0
            hasMore = false
            showError(resposne.statusDescription)
        } else {
            mBinding?.ordersList?.visibility = View.VISIBLE
            mBinding?.messageText?.visibility = View.GONE
            // Only a fresh load clears history; later pages append to it.
            if (page == 0) {
                history.clear()
            }
            // For example, 20 rows gives true and 7 rows gives false.
            hasMore = resposne.data?.size == pageSize
            // The non-null assertion holds because the empty and null cases were handled above.
            history.addAll(resposne.data!!)
            mBinding?.ordersList?.adapter?.notifyDataSetChanged()
            loading = false
        }
    }

    private fun displayShimmer() {
        // 25 placeholder rows alternate between white for odd i and the light background color for
        // even i.
        for (i in 1..25) {
            val itemView = this@ReferralHistoryActivity.layoutInflater.inflate(R.layout.shimmer_row_item, mBinding?.contentLayout, false)
            itemView.setBackgroundColor(if (i % 2 == 1) Color.WHITE else ResourcesCompat.getColor(itemView.context.resources,
                R.color.light_item_bg,
                null
            ))
            mBinding?.contentLayout?.addView(itemView)
        }
        mBinding?.shimmerLayout?.startShimmer()
        mBinding?.shimmerLayout?.visibility = View.VISIBLE
        mBinding?.header?.rootLayout?.visibility = View.GONE
        mBinding?.divider?.visibility = View.GONE
    }

    // Appends the null row that stands for the loading row at the end of the list.
    fun showLoadingMore() {
        history.add(null)
        // Notifies at the index of the null row just appended.
        mBinding?.ordersList?.adapter?.notifyItemInserted(history.size - 1)
    }

    // Drops the loading row and requests the next page.
    fun onNewPage() {
        // Removes only the first null entry; the adapter learns of it when the response triggers
        // notifyDataSetChanged.
        history.remove(null)
        // Incremented before the request so the request asks for the following page.
        page++
        referralViewModel.fetchReferralHistory(page, pageSize, true)
    }

    fun hideShimmer() {
        mBinding?.shimmerLayout?.stopShimmer()
        mBinding?.shimmerLayout?.visibility = View.GONE
        mBinding?.header?.rootLayout?.visibility = View.VISIBLE
        mBinding?.divider?.visibility = View.VISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The super call still runs after onBackPressed, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun showMessage(message: String) {
        hideShimmer()
        showError(message)
    }

    override fun showError(source: String) {
        hideShimmer()
        // On later pages an error leaves the list unchanged and shows no text.
        if (page == 0) {
            mBinding?.messageText?.visibility = View.VISIBLE
            mBinding?.messageText?.text = source
        }
    }
}
