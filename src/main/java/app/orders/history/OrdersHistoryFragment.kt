/*
 * Shows a paged list of past orders inside a parent order-history fragment, with a timed shimmer
 * placeholder, a filter bar that appears at the end of the list, and empty-state screens. The
 * filter fields on the fragment (dates, pair, side, source, type, status) form the query.
 * applyFilter or onResume fills them, then setupList builds a new adapter and collects
 * viewModel.getOrderHistory with them. Filters arrive by three routes: the fragment result
 * "key_order_history", viewModel.events, and the parent's pre-applied arguments forwarded as a
 * "search" result. The parent must be OrderHomeFragment, since several calls cast to it without a
 * check.
 */
package app.orders.history

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.buycrypto.BuyCryptoActivity
import app.prefs.PreferenceStore
import app.databinding.OrdersHistoryBinding
import app.exchange.ExchangeActivity
import app.ui.base.ListenerFragment
import app.ui.adapter.ResultCallback
import app.ui.common2.clickWithDebounce
import ui2.formatDate
import app.utils.toShortDate
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import java.util.Calendar
import java.util.TimeZone
import ralrevik.application.data.remote.apimanager.EmptyStateType
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import app.orders.viewmodel.OrderViewModel
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import app.orders.ui.showFilterBottomSheet
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState

class OrdersHistoryFragment : ListenerFragment() {
    companion object {
        /** First page number the order-history paging asks for (OrdersPagingSource starts at 1). */
        const val START_INDEX = 1
    }

    /**
     * Shared with the layout through mBinding.setViewModel, and supplies both the paged history
     * and the filter events observed in setupList.
     */
    val viewModel: OrderViewModel by viewModels()
    /**
     * Created once with the fragment and never reset here, so every default date range is counted
     * from the moment this fragment was built.
     */
    private val calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * The query fields are passed unchanged to getOrderHistory on each setupList. onResume fills
     * the default range only when both dates are still empty, so a range set by applyFilter
     * survives resuming.
     */
    var startDate: String = ""
    var endDate: String = ""
    var tradepair: String = ""
    var side: String = ""
    var source: String = ""
    var orderType: String = ""
    var status: String = ""
    /**
     * Replaced by a fresh adapter on every setupList call, so the load-state and click listeners
     * are attached again each time.
     */
    lateinit var mainListAdapter: OrderHistoryAdapter
    lateinit var mBinding: OrdersHistoryBinding
    var isExchangeAllowed: Boolean = false
    /**
     * Set only by the load-state listener and cleared in onResume; true while the append side of
     * paging has not reached its end.
     */
    var canLoadMore = false
    /**
     * Mirrors the adapter's count at the last load-state change, so the scroll check compares
     * against the loaded rows, not the total history.
     */
    private var itemCount = 0
    var isFilterApplied = false
    private var tabIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = OrdersHistoryBinding.inflate(inflater, container, false)

        mBinding.setViewModel(viewModel)

        // Decides whether the filter sheet opened from the scroll bar offers the exchange option.
        isExchangeAllowed = PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
        // Tab position reported to the parent when asking it to show filter buttons.
        tabIndex = 1
        return mBinding.root
    }

    /**
     * Must run after onCreateView because it reads mBinding. Each call restarts the whole list
     * from a new adapter and a new paging collection.
     */
    private fun setupList() {
        // placeholder rows with alternating backgrounds while the list loads
        mBinding.shimmerContainer.removeAllViews()
        // The ten rows alternate white (odd i) and off-white (even i), e.g. rows 1 and 3 are
        // white, rows 2 and 4 off-white.
        for (i in 1..10) {
            val v = layoutInflater.inflate(R.layout.mmi_shimmer_order_history_item, mBinding.shimmerContainer, false)
            if (i % 2 == 1) {
                v.setBackgroundColor(Color.WHITE)
            } else {
                v.setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources, R.color.lightOffWhite, null
                    )
                )
            }
            mBinding.shimmerContainer.addView(v)
        }
        mBinding.shimmerLayout.startShimmer()
        mBinding.shimmerLayout.showShimmer(true)
        mBinding.shimmerLayout.isVisible = true
        mBinding.shimmerContainer.isVisible = true
        mBinding.rvOrders.isVisible = false
        mBinding.layoutFilter.filterContainer.isVisible = false
        // A new adapter drops any pages held by the previous one, so the list reloads from the
        // first page.
        mainListAdapter = OrderHistoryAdapter()
        mBinding.rvOrders.apply {
            layoutManager = LinearLayoutManager(context)

            mainListAdapter.clickListener = ResultCallback { order ->
                (parentFragment as? OrderHomeFragment)?.openOrderDetails(order)
            }
            adapter = mainListAdapter

        }
        mBinding.rvOrders.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Example: with 20 rows loaded and more pages pending, a downward scroll that
                // brings position 19 into view shows the filter bar. An itemCount of 0 can never
                // match a visible position, so an empty list never shows it.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                if (dy > 0 &&
                    canLoadMore &&
                    layoutManager?.findLastVisibleItemPosition() == itemCount - 1
                ) {
                    mBinding.layoutFilter.filterContainer.isVisible = true

                    (parentFragment as OrderHomeFragment)
                        .showFilterButtonsForTab(tabIndex)

                    // The click handler is set again on each qualifying scroll. The sheet is
                    // preselected with the current query fields so it opens on the active filter.
                    mBinding.layoutFilter.txtFilter.clickWithDebounce {
                        childFragmentManager.showFilterBottomSheet {
                            completeFilter = true
                            enableExchange = isExchangeAllowed
                            isExchangeTabSelected = false
                            selectAssetPair(tradepair)
                            selectSource(source)
                            selectSide(side)
                            selectOrderType(orderType)
                            selectStatus(status)
                        }
                    }
                }

                // Any upward movement hides the bar again, so it stays visible only while the user
                // is at or moving toward the end.
                if (dy < 0) {
                    mBinding.layoutFilter.filterContainer.isVisible = false
                }
            }
        })

        // Runs on every paging load-state change, keeping itemCount and canLoadMore current for
        // the scroll check above.
        mainListAdapter.addLoadStateListener { loadStates ->
            itemCount = mainListAdapter.itemCount
            canLoadMore = !loadStates.append.endOfPaginationReached
        }

        // Starts only once the lifecycle reaches STARTED. The fixed one-second delay keeps the
        // shimmer visible before the list and the parent's content are revealed.
        lifecycleScope.launchWhenStarted {
            delay(1000)
            mBinding.shimmerLayout.stopShimmer()
            mBinding.shimmerLayout.hideShimmer()
            mBinding.shimmerLayout.isVisible = false
            mBinding.shimmerContainer.isVisible = false
            mBinding.rvOrders.isVisible = true
            (parentFragment as OrderHomeFragment).showContent()
            (parentFragment as? OrderHomeFragment)?.let { fragment ->
                if (fragment.shouldPreApplyFilters && fragment.tabTitles.contains(fragment.resources.getString(R.string.statement_tab))) {
                    // Cleared first so the parent's stored filter is forwarded only once, even
                    // though setupList runs on every resume.
                    fragment.shouldPreApplyFilters = false

                    val fragmentResult = Bundle().apply {
                        // From Android 13 the typed getParcelable overload is used; older versions
                        // use the generic form. A missing "filterValue" argument puts null under
                        // "Search".
                        putParcelable("Search", if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) fragment.arguments?.let {
                                it.getParcelable("filterValue", FilterValueState::class.java)
                            } else {
                                fragment.arguments?.getParcelable<FilterValueState>("filterValue")
                            })
                        putBoolean("showTabs", false)
                    }
                    // Sent to the parent's own child fragments under "search", with "showTabs"
                    // false, rather than to this fragment.
                    fragment.childFragmentManager.setFragmentResult("search", fragmentResult)

                }
            }

            // collectLatest cancels handling of an older PagingData when a new one arrives. This
            // collection lives inside the lifecycleScope coroutine launched above.
            viewModel.getOrderHistory(
                startDate, endDate, tradepair, side,
                source, orderType, status,
            ).collectLatest { pagingData ->
                mainListAdapter.submitData(pagingData)
            }
        }

        // Only FilterValueState events are acted on; any other event type is ignored.
        viewModel.events.observe(viewLifecycleOwner) { (it as? FilterValueState)?.let { state -> applyFilter(state) } }
    }

    /**
     * The default range is built first and then overwritten field by field, so a state with only
     * an end date still gets the default start date.
     */
    fun applyFilter(state: FilterValueState) {
        mBinding.layoutFilter.filterContainer.isVisible = false
        val c = calendar
        // default range: the last year up to today
        startDate = c.timeInMillis.minus(31536000000L)
            .toShortDate()
        // Calendar.MONTH is zero-based, hence the +1: in January it reads 0 and formatDate
        // receives 1.
        endDate = formatDate(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DATE])

        if (state.startDate.isNotEmpty())
            startDate = state.startDate
        if (state.endDate.isNotEmpty())
            endDate = state.endDate
        isFilterApplied = state.isFilterApply
        // Slashes in the pair become dashes before the pair reaches the query, e.g. "A/B" becomes
        // "A-B". The other fields are copied as given.
        tradepair = state.tradePair.replace("/", "-")
        source = state.source
        side = state.side
        orderType = state.orderType
        status = state.status

        // Hides the list behind the shimmer again and starts a new paging collection with the
        // updated fields.
        setupList()
    }


    /**
     * Each case binds one MergedOrderEmptyStateViewState to the layout and wires its buttons,
     * which start activities from the context taken here.
     */
    fun showEmptyState(type: EmptyStateType) {
        val context = requireContext()

        when (type) {
            EmptyStateType.NoOrdersExchange -> {
                val emptyState = MergedOrderEmptyStateViewState(
                    alertImage = R.drawable.empty_state,
                    heading = context.getString(R.string.you_dont_have_any_orders_yet),
                    subHeading = context.getString(R.string.whatever_you_trade_throughout_the_day_will_appear_here),
                    btnPrimaryText = context.getString(R.string.order_now),
                    btnSecondaryText = null,
                    visibility = true,
                    isFilterApply = false
                )
                mBinding.setEmptyState(emptyState)

                mBinding.layoutEmptyState.tvPrimaryBtn.clickWithDebounce {
                    startActivity(Intent(context, ExchangeActivity::class.java))
                }
            }

            EmptyStateType.NoOrdersJalteRel -> {
                val emptyState = MergedOrderEmptyStateViewState(
                    alertImage = R.drawable.empty_state,
                    heading = context.getString(R.string.you_dont_have_any_orders_yet),
                    subHeading = context.getString(R.string.whatever_you_trade_throughout_the_day_will_appear_here),
                    btnPrimaryText = context.getString(R.string.buy),
                    btnSecondaryText = null,
                    visibility = true,
                    isFilterApply = false,
                )
                mBinding.setEmptyState(emptyState)
                mBinding.layoutEmptyState.tvPrimaryBtn.clickWithDebounce {
                    startActivity(Intent(context, BuyCryptoActivity::class.java))
                }
            }

            // Two-button variant: the primary button opens buy and the secondary button opens
            // exchange.
            EmptyStateType.NoOrdersJalteRelAndExchange -> {
                val emptyState = MergedOrderEmptyStateViewState(
                    alertImage = R.drawable.empty_state,
                    heading = context.getString(R.string.you_dont_have_any_orders_yet),
                    subHeading = context.getString(R.string.whatever_you_trade_throughout_the_day_will_appear_here),
                    btnPrimaryText = context.getString(R.string.buy),
                    btnSecondaryText = context.getString(R.string.order_now),
                    visibility = true,
                    isFilterApply = false
                )

                mBinding.setEmptyState(emptyState)

                mBinding.layoutEmptyState.tvPrimaryBtn.clickWithDebounce {
                    startActivity(Intent(context, BuyCryptoActivity::class.java))
                }

                mBinding.layoutEmptyState.tvSecondaryBtn.clickWithDebounce {
                    startActivity(Intent(context, ExchangeActivity::class.java))
                }
            }

            // Unlike the other cases, this one changes parent state: it shows the tab's filter
            // buttons and marks the parent as having no entries.
            EmptyStateType.NoEntriesFound -> {


                (parentFragment as OrderHomeFragment)
                    .showFilterButtonsForTab(tabIndex)

                (parentFragment as OrderHomeFragment).hasNoEntries = true

                val emptyState = MergedOrderEmptyStateViewState(
                    alertImage = R.drawable.no_entry,
                    heading = context.getString(R.string.no_entries_found),
                    subHeading = context.getString(R.string.nothing_found_for_this),
                    btnPrimaryText = context.getString(R.string.reset_filter),
                    btnSecondaryText = null,
                    visibility = true,
                    isFilterApply = true
                )
                mBinding.setEmptyState(emptyState)

                mBinding.layoutEmptyState.tvPrimaryBtn.clickWithDebounce {

                    childFragmentManager.showFilterBottomSheet {
                        completeFilter = false
                        enableExchange = false
                        isExchangeTabSelected = false
                        hasNoEntries = true
                        // The reset call sits inside the sheet's configuration block, alongside
                        // the sheet settings, not directly in the click handler.
                        viewModel.resetFilter()

                    }

                }
                // The list header is hidden only in this case; nothing in this file shows it
                // again.
                mBinding.layoutHeader.root.isVisible = false
            }

            // Binds a hidden state with blank texts, clearing whatever empty screen was shown
            // before.
            EmptyStateType.NoVieW -> {
                val emptyState = MergedOrderEmptyStateViewState(
                    alertImage = R.drawable.empty_state,
                    heading = "",
                    subHeading = "",
                    btnPrimaryText = "",
                    btnSecondaryText = "",
                    visibility = false,
                    isFilterApply = true
                )
                mBinding.setEmptyState(emptyState)
            }

            else -> Unit
        }
    }


    /**
     * Frees Glide's in-memory image cache for the host activity before the view is torn down. This
     * step is skipped when the fragment has no activity.
     */
    override fun onDestroyView() {
        activity?.let {
            Glide.get(it).clearMemory()
        }
        super.onDestroyView()
    }

    /**
     * Resets the paging flags and hides both the list and the empty state, so a resume starts from
     * a blank screen before setupList reloads.
     */
    override fun onResume() {
        super.onResume()
        canLoadMore = false
        itemCount = 0

        mBinding.rvOrders.isVisible = false
        mBinding.setEmptyState(MergedOrderEmptyStateViewState(visibility = false))

        // Defaults are filled only when both dates are empty; if one of them is set, the pair is
        // kept as is.
        if (startDate.isEmpty() && endDate.isEmpty()) {
            val c = calendar
            endDate = formatDate(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DATE])
            startDate = c.timeInMillis.minus(31536000000L)
                .toShortDate()
        }

        setupList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host sends the chosen filter under "filterValue"; the list is asked for again with it.
        setFragmentResultListener("key_order_history") { _, bundle ->
            bundle.getParcelable<FilterValueState>("filterValue")?.let { applyFilter(it) }
        }
    }
}
