/*
 * Shows a paged list of bank payments for the selected fiat currency. onCreate builds the list,
 * starts a shimmer over 25 placeholder rows and asks the presenter for page 1. The presenter
 * answers through onPaymentsLoaded or onRequestFailed. A scroll listener receives the layout
 * manager and this activity, and the page, isLoadingMore and hasMorePages fields track paging.
 * Rows go into the transactions list shared with the adapter, and page 1 clears that list first.
 */
package ralrevik.application.ui.main.ui.portfolio.history

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseActivity
import app.databinding.ShimmerListBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import listeners.ButtonClickListener
import app.portfolio.history.PaymentsAdapter
import app.portfolio.history.PaymentsView
import app.portfolio.history.PortfolioHistoryPresenter
import app.portfolio.history.PortfolioScrollListener
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.getaccountdetails.BankPaymentsEntity
import ralrevik.application.data.remote.apimanager.TransferType
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class PortfolioHistoryActivity : BaseActivity(), ButtonClickListener, PaymentsView {

    var binding: ShimmerListBinding? = null
    lateinit var mAdapter: PaymentsAdapter
    /**
     * The adapter gets this same instance, so rows change by mutating it and then notifying the
     * adapter.
     */
    val transactions = ArrayList<BankPaymentsEntity>()
    var currencySymbol: String? = null
    var mPresenter: PortfolioHistoryPresenter<PortfolioHistoryActivity>? = null

    /**
     * removeLoadingItem drops the last list item only while this is true.
     */
    var isLoadingMore: Boolean = false
    /**
     * This is true only when the last response had exactly pageSize rows.
     */
    var hasMorePages: Boolean = false


    /**
     * Starts at 1, and page 1 marks a first load that replaces existing rows. A failed request
     * moves it back by one.
     */
    var page = DEFAULT_PAGE + 1

    /**
     * A full page of 50 rows keeps paging on, while 49 rows ends it.
     */
    val pageSize = 50
    val loadThreshold = 5

    companion object {
        const val DEFAULT_PAGE = 0
    }

    override fun onError(message: String?) {
    }

    /**
     * Passing false steps page back by one before the empty view is considered.
     */
    override fun onRequestFailed() {
        binding?.shimmerLayout?.stopShimmer()
        binding?.shimmerLayout?.setVisibility(View.GONE)
        removeLoadingItem(false)
        showEmptyView()
    }

    override fun onPaymentsLoaded(transactionResponse: NewApiServerResponse<List<BankPaymentsEntity>>) {
        try {
            binding?.shimmerLayout?.stopShimmer()
            binding?.shimmerLayout?.setVisibility(View.GONE)
            binding?.recyclerList?.setVisibility(View.VISIBLE)
            val data = transactionResponse.data
            // A null list and an empty list are handled the same way: paging stops and the empty
            // view shows if nothing was loaded yet.
            if (data == null) {
                removeLoadingItem(true)
                hasMorePages = false
                showEmptyView()
                return
            } else if (data.isEmpty()) {
                removeLoadingItem(true)
                hasMorePages = false
                showEmptyView()
                return
            }

            binding?.recyclerList?.setVisibility(View.VISIBLE)
            // The first page replaces whatever rows were held before.
            if (page == DEFAULT_PAGE + 1) {
                transactions.clear()
            }

            // The trailing loading row is removed first so the new rows follow the last real row.
            removeLoadingItem(true)
            val gson = Gson()
            // The data is serialized to JSON and parsed back through a TypeToken into a new
            // List<BankPaymentsEntity>, and that list is what gets appended.
            val json = gson.toJson(transactionResponse.data).toString()
            val listType = object : TypeToken<List<BankPaymentsEntity>>() {}.type
            val paymentList: List<BankPaymentsEntity> = gson.fromJson(json, listType)
            transactions.addAll(paymentList)
            // For example, 50 rows gives true and 37 rows gives false.
            hasMorePages = transactionResponse.data!!.size == pageSize
            mAdapter.notifyDataSetChanged()
            isLoadingMore = false
        } catch (ex: Exception) {
            removeLoadingItem(true)
            hasMorePages = false
            showEmptyView()
        }
    }

    /**
     * When isSuccess is false, page is decremented, e.g. from 3 to 2. The last item is removed
     * only if isLoadingMore is set and more than one item exists. With a single item nothing is
     * removed and isLoadingMore stays true.
     */
    fun removeLoadingItem(isSuccess: Boolean) {
        if (!isSuccess) {
            page--
        }
        if (isLoadingMore) {
            if (transactions.size > 1) {
                transactions.removeAt(transactions.size - 1)
                // After the removal, size equals the index that was just removed.
                mAdapter.notifyItemRemoved(transactions.size)
                isLoadingMore = false
            }
        }
    }

    fun showEmptyView() {
        // Rows already loaded stay on screen when a later page fails or comes back empty.
        if (transactions.isNotEmpty()) return
        // The content frame is hidden and the empty-state binding gets an icon, a title and a
        // subtitle.
        binding?.contentFrame?.setVisibility(View.GONE)
        binding?.emptyBinding?.setIconRes(R.drawable.ic_nores_found)
        binding?.emptyBinding?.setTitleText("No Transactions Yet")
        binding?.emptyBinding?.setSubtitleText("Please add your verify account to make fiat transactions.")
    }

    override fun onButtonClick(view: View?) {
        // The !! throws if the click arrives with a null view.
        if (view!!.getId() == ralrevik.application.R.id.iv_back) {
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.shimmer_list) as ShimmerListBinding?
        binding?.setViewModel(this)
        binding?.toolbarBinding?.rowFive?.setVisibility(View.GONE)
        binding?.toolbarBinding?.rowFour?.setVisibility(View.VISIBLE)
        binding?.toolbarBinding?.titleText?.setText(getString(R.string.transaction_history))
        binding?.toolbarBinding?.setViewModel(this)
        // This symbol is sent with every request, and the !! below throws if it is null.
        currencySymbol = CoinManager.getInstance().getSelectedFiatCoin().currencySymbol
        val mLayoutManager = LinearLayoutManager(this)
        binding?.recyclerList?.setLayoutManager(mLayoutManager)
        binding?.recyclerList?.setHasFixedSize(true)
        mAdapter = PaymentsAdapter(transactions)
        binding?.recyclerList?.setAdapter(mAdapter)

        mPresenter = PortfolioHistoryPresenter()
        mPresenter?.attachView(this)

        val inflater = layoutInflater

        // Placeholder rows shown while the shimmer is running
        for (i in 1..25) {
            val v: View =
                inflater.inflate(ralrevik.application.R.layout.view_empty, binding?.footerContainer, false)
            // Odd rows are white and even rows light grey, giving alternating stripes.
            v.setBackgroundColor(if (i % 2 == 1) Color.WHITE else v.getContext().getResources().getColor(ralrevik.application.R.color.light_grey_bg))
            binding?.footerContainer?.addView(v)
        }

        // The shimmer stays visible and the list hidden until onPaymentsLoaded or onRequestFailed
        // stops it.
        binding?.shimmerLayout?.startShimmer()
        binding?.shimmerLayout?.setVisibility(View.VISIBLE)
        binding?.recyclerList?.setVisibility(View.GONE)
        mPresenter?.loadPortfolioHistory(currencySymbol!!, page,
            pageSize, TransferType.ALL.value)

        // The scroll listener is added only after the first request has been sent.
        binding?.recyclerList?.addOnScrollListener(PortfolioScrollListener(mLayoutManager, this))
    }
}
