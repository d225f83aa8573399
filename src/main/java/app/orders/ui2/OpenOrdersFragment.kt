/*
 * Keeps a paged list of open orders in step with the chosen filter. onResume and applyFilter set
 * the date range and filter fields. setupList then shows ten shimmer rows, waits a second and
 * builds a fresh Pager whose paging source factory takes those fields. The adapter's load states
 * set canLoadMore and itemCount, which OrdersScrollListener reads to show the loading header at
 * the end of the list. EventBus events, dispatcherLazy updates and EmptyStateType events from the
 * view model lead back to setupList or showEmptyState. The binding must be inflated in
 * onCreateView before any of these run, and the host must be an OrderHomeFragment.
 */
package app.orders.ui2

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MergedOrderListBinding
import app.ui.base.ListenerFragment
import app.ui.common2.clickWithDebounce
import geometry.AppUtils
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ralrevik.application.R
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.EmptyStateType
import app.orders.viewmodel.OpenOrdersPagingSourceFactory
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import app.orders.viewmodel.OrderViewModel
import app.dispatch3.TaggedDispatcher
import app.media.LambdaDispatcher
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryDetail

/**
 * Shows open orders as a paged list behind a shimmer placeholder. The list is rebuilt on resume,
 * on filter results, on reload events and on dispatcher updates.
 * A tapped row's order opens its summary (OrderSummaryActivity), where it can be cancelled.
 */
class OpenOrdersFragment : ListenerFragment() {

    /**
     * Set by the adapter's load state listener to whether appending reached the end of pagination;
     * onResume resets it to false.
     */
    var canLoadMore = false
    /**
     * Adapter item count at the last load state change; OrdersScrollListener compares the last
     * visible position with itemCount - 1.
     */
    var itemCount = 0
    lateinit var mainListAdapter: OpenOrdersAdapter
    private var isMarketFilter = false
    lateinit var binding: MergedOrderListBinding
    val viewModel by viewModels<OrderViewModel>()
    var isFilterEnabled = false
    var startDate = ""
    private var endDate = ""
    private var tradepair: String = ""
    private var side: String = ""
    private var source: String = ""
    private var orderType: String = ""
    private var status: String = ""
    /**
     * Calendar.getInstance captures the current time once, so default ranges built from it are
     * relative to when the fragment was created, not to when onResume or applyFilter run.
     */
    private val calendar = Calendar.getInstance(TimeZone.getDefault())
    /**
     * Shimmer rows that setupList adds to rootLayout, kept so the next call can remove them
     * instead of stacking another ten.
     */
    private val placeholderRows = mutableListOf<View>()

    /**
     * Rebuilds the list from scratch with the current filter fields: fresh placeholders and
     * adapter, then a new Pager after a one second delay. Called from onResume, applyFilter,
     * EventBus events, dispatcherLazy updates and the NoEntriesFound refresh button.
     */
    private fun setupList() {

        placeholderRows.forEach { binding.rootLayout.removeView(it) }
        placeholderRows.clear()
        // Rows alternate: odd i (1, 3, ...) are white and even i use color_content_bg, giving ten
        // striped placeholder rows.
        for (i in 1..10) {
            val view =
                layoutInflater.inflate(R.layout.shimmer_layout_orders, binding.rootLayout, false)
            val bgColor =
                if (i % 2 == 1) Color.WHITE else ResourcesCompat.getColor(
                    resources,
                    R.color.color_content_bg,
                    null
                )
            view.setBackgroundColor(bgColor)
            binding.rootLayout.addView(view)
            placeholderRows.add(view)
        }

        binding.shimmerLayout.startShimmer()
        binding.shimmerLayout.showShimmer(true)
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.rootLayout.visibility = View.VISIBLE
        binding.ordersList.visibility = View.GONE
        binding.loadingHeader.root.visibility = View.GONE

        mainListAdapter = OpenOrdersAdapter()
        binding.ordersList.layoutManager = LinearLayoutManager(binding.ordersList.context)

        // A tapped row's order goes to the view model as an OpenOrderEvent (TaggedDispatcher's
        // OpenOrdersFragment case), which the events observer turns into the order's summary.
        mainListAdapter.clickListener = app.ui.adapter.ResultCallback { TaggedDispatcher(this, 26).onItemClick(it) }
        binding.ordersList.adapter = mainListAdapter
        // Clearing first keeps a single OrdersScrollListener on the list across repeated setupList
        // calls.
        binding.ordersList.clearOnScrollListeners()
        binding.ordersList.addOnScrollListener(OrdersScrollListener(this))
        mainListAdapter.addLoadStateListener { loadStates ->
            itemCount = mainListAdapter.itemCount
            // The scroll listener shows the loading header only while this is true.
            canLoadMore = loadStates.append.endOfPaginationReached
            // Listed rows bring up the host's filter bar for this page.
            if (loadStates.refresh !is LoadState.Error && mainListAdapter.itemCount > 0) (parentFragment as OrderHomeFragment).showFilterButtonsForTab(0)
        }
        // launchWhenStarted suspends while the fragment is below STARTED. The one second delay
        // keeps the shimmer visible before it is swapped for the list and the host shows its
        // content.
        lifecycleScope.launchWhenStarted {
            delay(1000)
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.hideShimmer()
            binding.shimmerLayout.visibility = View.GONE
            binding.rootLayout.visibility = View.GONE
            binding.ordersList.visibility = View.VISIBLE
            (parentFragment as OrderHomeFragment).showContent()
            // The factory receives the filter values read here, after the delay, so later changes
            // need another setupList call. cachedIn ties the cached pages to viewModelScope, and
            // collectLatest cancels a submitData that is still running when new PagingData
            // arrives.
            Pager(
                config = PagingConfig(pageSize = 5, prefetchDistance = 40),
                pagingSourceFactory = OpenOrdersPagingSourceFactory(
                    startDate,
                    endDate,
                    tradepair,
                    side,
                    source,
                    orderType,
                    status,
                    isMarketFilter
                )
            ).flow.cachedIn(viewModel.viewModelScope).collectLatest {
                mainListAdapter.submitData(it)
            }
        }

        // Only EmptyStateType events are handled here; the safe cast drops anything else.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            (event as? EmptyStateType)?.let { emptyStateType -> showEmptyState(emptyStateType) }
        }
    }

    /**
     * Resets the range to the default year ending today, then lets non-empty filter dates replace
     * either end. The other fields are copied as given, and setupList rebuilds the list with them.
     */
    fun applyFilter(filterValueState: FilterValueState) {
        binding.loadingHeader.root.visibility = View.GONE
        // 365 * 24 * 60 * 60 is the Int 31,536,000. Multiplying by 1000L makes it the Long
        // 31,536,000,000 ms, one year back, which would overflow as Int arithmetic.
        startDate = AppUtils.formatMillisAsDate(calendar.timeInMillis - (365 * 24 * 60 * 60 * 1000L))
        // Calendar.MONTH is zero-based, hence + 1: January gives 0 + 1 = 1.
        endDate = AppUtils.formatDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        if (filterValueState.startDate.isNotEmpty()) {
            startDate = filterValueState.startDate
        }
        if (filterValueState.endDate.isNotEmpty()) {
            endDate = filterValueState.endDate
        }
        isFilterEnabled = filterValueState.isFilterApply
        // Slashes become dashes, so a pair "AB/CD" is passed on as "AB-CD".
        tradepair = filterValueState.tradePair.replace("/", "-")
        source = filterValueState.source
        side = filterValueState.side
        orderType = filterValueState.orderType
        status = filterValueState.status
        // isDownload is stored as isMarketFilter, the last argument to
        // OpenOrdersPagingSourceFactory.
        isMarketFilter = filterValueState.isDownload

        setupList()
    }

    /**
     * Fills binding.emptyState for the given type and wires its buttons. Types without a branch
     * leave the view unchanged.
     */
    fun showEmptyState(emptyStateType: EmptyStateType) {
        val ctx = requireContext()
        when (emptyStateType) {
            EmptyStateType.NoOrdersExchange -> {
                binding.emptyState = MergedOrderEmptyStateViewState(
                    R.drawable.ic_no_orders,
                    ctx.getString(R.string.empty_state_header_header),
                    ctx.getString(R.string.empty_state_header_desc),
                    ctx.getString(R.string.open_now),
                    null,
                    visibility = true,
                    isFilterApply = false
                )
                // Posts EventForOrderCancelSuccess, which this fragment's own onEvent answers by
                // rebuilding the list.
                binding.emptyStateView.tvPrimaryBtn.clickWithDebounce {
                    EventBus.getDefault()
                        .post(MessageEvent(ApiEventType.EventForOrderCancelSuccess.value, 1))
                }
            }

            EmptyStateType.NoOrdersJalteRel -> {
                binding.emptyState = MergedOrderEmptyStateViewState(
                    R.drawable.ic_no_orders,
                    ctx.getString(R.string.empty_state_header_header),
                    ctx.getString(R.string.empty_state_header_desc),
                    ctx.getString(R.string.txt_modify_search),
                    null,
                    visibility = true,
                    isFilterApply = false
                )
                // Posts the same event with null data; onEvent ignores the data for this type and
                // rebuilds the list.
                binding.emptyStateView.tvPrimaryBtn.clickWithDebounce {

                    EventBus.getDefault().post(
                        MessageEvent(
                            ApiEventType.EventForOrderCancelSuccess.value, null
                        )
                    )

                }
            }

            EmptyStateType.NoOrdersJalteRelAndExchange -> {
                binding.emptyState = MergedOrderEmptyStateViewState(
                    R.drawable.ic_no_orders,
                    ctx.getString(R.string.empty_state_header_header),
                    ctx.getString(R.string.empty_state_header_desc),
                    ctx.getString(R.string.txt_modify_search),
                    ctx.getString(R.string.open_now),
                    visibility = true,
                    isFilterApply = false
                )
                binding.emptyStateView.tvPrimaryBtn.clickWithDebounce {

                    EventBus.getDefault().post(
                        MessageEvent(
                            ApiEventType.EventForOrderCancelSuccess.value, null
                        )
                    )

                }
                binding.emptyStateView.tvSecondaryBtn.clickWithDebounce {
                }
            }

            // Marks the host as having no entries and shows its filter buttons for tab 0 before
            // the statement empty state appears.
            EmptyStateType.NoEntriesFound -> {
                (parentFragment as OrderHomeFragment).showFilterButtonsForTab(0)
                (parentFragment as OrderHomeFragment).hasNoEntries = true
                viewModel.statementTabs.value.value = true
                binding.emptyState = MergedOrderEmptyStateViewState(
                    R.drawable.ic_no_statement,
                    ctx.getString(R.string.empty_state_statement_header),
                    ctx.getString(R.string.empty_state_statement_desc),
                    ctx.getString(R.string.var_refresh_the_statement),
                    null,
                    visibility = true,
                    isFilterApply = true
                )
                // Refresh reruns setupList with the filter fields unchanged.
                binding.emptyStateView.tvPrimaryBtn.clickWithDebounce {
                    setupList()
                }
                binding.loadingState.root.visibility = View.GONE
            }

            // Hides the empty state view and blanks its texts.
            EmptyStateType.NoVieW -> {
                binding.emptyState = MergedOrderEmptyStateViewState(
                    R.drawable.ic_no_orders,
                    "",
                    "",
                    "",
                    "",
                    visibility = false,
                    isFilterApply = true
                )
            }

            else -> {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onResume and setupList touch it. refresh exposes the view
        // model to the layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.merged_order_list, container, false)!!
        binding.refresh = viewModel
        // Registered for each view and unregistered in onDestroyView, so events arrive only while
        // the binding belongs to a live view.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            // The data must be an OrderSummaryDetail or null; any other type makes the cast throw.
            // A non-null detail goes to dispatcherLazy, whose observer in onViewCreated calls
            // setupList.
            ApiEventType.EventForOrderCancel.value -> {
                (messageEvent.data as OrderSummaryDetail?)?.let {
                    viewModel.dispatcherLazy.value.postValue(it)
                }
            }
            ApiEventType.EventForOrderCancelSuccess.value -> {
                setupList()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets paging state and hides the list and the empty state until new data loads. Dates
        // already set, for example by a filter, are kept.
        canLoadMore = false
        itemCount = 0
        binding.ordersList.visibility = View.GONE
        binding.emptyState = MergedOrderEmptyStateViewState(visibility = false)
        // Default to the last year when no date range is set
        if (startDate.isEmpty() && endDate.isEmpty()) {
            endDate = AppUtils.formatDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            startDate =
                AppUtils.formatMillisAsDate(calendar.timeInMillis - (365 * 24 * 60 * 60 * 1000L))
        }
        setupList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host sends the chosen filter under "filterValue".
        setFragmentResultListener("key_open_order") { _, bundle ->
            bundle.getParcelable<FilterValueState>("filterValue")?.let { applyFilter(it) }
        }
        // Any posted OrderSummaryDetail, such as one from an EventForOrderCancel event, rebuilds
        // the list; the value itself is not used.
        viewModel.dispatcherLazy.value.observe(viewLifecycleOwner) { _: OrderSummaryDetail ->
            setupList()
        }
        // A tapped row's OpenOrderEvent opens the order's summary (OrderSummaryActivity), where it
        // can be cancelled. Registered before setupList's observer, so it is the one handed the event.
        viewModel.events.observe(viewLifecycleOwner) { LambdaDispatcher(this, 28).invoke(it) }
    }

}
