/*
 * Shows a paged trade history list inside a parent orders fragment, with a shimmer placeholder
 * while loading and several empty-state screens. onCreateView builds the binding. onResume then
 * resets paging, fills a default date range when none is set and calls setupList, which builds a
 * fresh adapter, scroll listener and loading coroutine. applyFilter overwrites the shared filter
 * fields (dates, pair, source, side) and reloads through setupList. showEmptyState picks texts,
 * images and button handlers for each EmptyStateType, and in the no-entries case also updates the
 * parent fragment and the view model's statementTabs event.
 */
package app.orders.ui3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.SwitchLambda
import app.databinding.OrdersListBinding2
import app.di.factories.CaseLambda1
import app.di.factories.CaseLambda2
import app.dispatch3.SwitchDelegate
import app.orders.data.OrderDataStore
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import app.orders.viewmodel.OrderViewModel
import app.prefs.PreferenceStore
import app.ui.base.ListenerFragment
import app.ui.callbacks.CallbackDispatcher
import app.ui.callbacks.CoinSheetRestart
import app.ui.common2.ClickBinder
import com.bumptech.glide.Glide
import geometry.AppUtils
import java.util.Calendar
import java.util.TimeZone
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState
import ralrevik.application.utils.EventLiveData

/**
 * Lists the trade history with filtering and empty states.
 */
class OrderHistoryFragment : ListenerFragment() {
    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view is created or a lateinit access error is thrown.
     */
    lateinit var mBinding: OrdersListBinding2
    var isLoading: Boolean = false
    /**
     * Reset to 0 together with isLoading on every onResume, so each return to the screen starts
     * paging from the beginning.
     */
    var currentPage: Int = 0
    /**
     * Replaced with a new adapter on each setupList call, so rows from an earlier filter or visit
     * are not kept.
     */
    lateinit var mainListAdapter: TradeHistoryAdapter
    var isExchangeAllowed: Boolean = false
    /**
     * Fixed to 2 in onCreateView and passed to the parent's showFilterButtonsForTab when no
     * entries are found.
     */
    var selectedTab: Int = 0
    var orderDataStore: OrderDataStore? = null
    var isFilterApplied: Boolean = false
    /**
     * An empty string means no date is chosen yet; onResume fills both dates only when start and
     * end are both empty.
     */
    var startDate: String = ""
    var source: String = ""
    var side: String = ""
    var endDate: String = ""
    var tradePair: String = ""
    val viewModel: OrderViewModel by viewModels()
    /**
     * Holds the time at which the fragment was constructed; both default date calculations read
     * that time from it.
     */
    val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())

    companion object {
        const val REQUEST_CODE = 0
    }

    fun setupList(){
        // Placeholder rows shown while the list is loading
        mBinding.shimmerContainer.removeAllViews()
        // Ten rows that alternate in colour: n = 1 is white, n = 2 uses the resource colour, n = 3
        // is white again, and so on.
        for (n in 1..10) {
            val row = layoutInflater.inflate(2131558726, mBinding.shimmerContainer, false)
            row.setBackgroundColor(if (n % 2 == 1) { Color.WHITE } else { ResourcesCompat.getColor(resources, 2131100614, null) })
            mBinding.shimmerContainer.addView(row)
        }

        mBinding.shimmerLayout.startShimmer()
        mBinding.shimmerLayout.showShimmer(true)
        mBinding.shimmerLayout.setVisibility(View.VISIBLE)
        mBinding.shimmerContainer.setVisibility(View.VISIBLE)
        // The real list and the toolbar stay hidden while the shimmer shows; other code switches
        // them back on.
        mBinding.ordersList.setVisibility(View.GONE)
        mBinding.toolbarBinding.root.setVisibility(View.GONE)
        mainListAdapter = TradeHistoryAdapter()
        mBinding.ordersList.apply {
            layoutManager = LinearLayoutManager(context)
            mainListAdapter.clickListener = app.ui.adapter.ResultCallback { SwitchDelegate(this@OrderHistoryFragment, 25).onItemClick(it) }
            adapter = mainListAdapter
        }

        val scrollListener = PaginationScrollListener(this)
        // Clearing first keeps one scroll listener on the list even though setupList runs on every
        // resume and every filter change.
        mBinding.ordersList.clearOnScrollListeners()
        mBinding.ordersList.addOnScrollListener(scrollListener)

        mainListAdapter.addLoadStateListener { SwitchLambda(this, 28)(it) }

        // The coroutine starts once the fragment is at least STARTED and is suspended while the
        // lifecycle is below that state.
        lifecycleScope.launchWhenStarted { setupListCoroutine() }
    }

    fun applyFilter(filterValue: FilterValueState){

        mBinding.toolbarBinding.root.setVisibility(View.GONE)

        // Defaults to the last 365 days
        startDate = AppUtils.formatMillisAsDate(calendar.getTimeInMillis() - 31536000000)
        // Calendar.MONTH is zero-based, so 1 is added; for March the field holds 2 and formatDate
        // receives 3.
        endDate = AppUtils.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
        // Empty filter dates keep the defaults computed above, so a filter without dates still
        // covers the default range.
        if (filterValue.startDate.length > 0) {
            startDate = filterValue.startDate
        }
        if (filterValue.endDate.length > 0) {
            endDate = filterValue.endDate
        }
        isFilterApplied = filterValue.isFilterApply
        // Slashes in the pair become dashes, for example "BTC/USD" becomes "BTC-USD".
        tradePair = filterValue.tradePair.replace("/", "-")
        source = filterValue.source
        side = filterValue.side
        // Reloads the list so that the new filter fields take effect.
        setupList()
    }
    /**
     * Each branch sets a view state and then binds click handlers to the empty-state buttons it
     * uses; EmptyStateType values with no branch leave the current state unchanged.
     */
    fun showEmptyState(emptyStateType: EmptyStateType) {
        val context = requireContext()
        when (emptyStateType) {
            EmptyStateType.NoOrdersExchange -> {
                mBinding.setEmptyState(
                    MergedOrderEmptyStateViewState(
                        2131231858, context.getString(2131953116), context.getString(2131952922), context.getString(2131952247), null, true, false
                    )
                )
                mBinding.emptyBinding.apply {
                    ClickBinder.invoke(app.media.SwitchLambda(12, context, this@OrderHistoryFragment), tvSecondaryBtn)
                }
            }
            EmptyStateType.NoOrdersJalteRel -> {
                mBinding.setEmptyState(
                    MergedOrderEmptyStateViewState(
                        2131231858, context.getString(2131953116), context.getString(2131952922), context.getString(2131953453), null, true, false
                    )
                )
                mBinding.emptyBinding.apply {
                    ClickBinder.invoke (CaseLambda1(17, context, this@OrderHistoryFragment), tvPrimaryBtn)
                }
            }
            EmptyStateType.NoOrdersJalteRelAndExchange -> {
                mBinding.setEmptyState(
                    MergedOrderEmptyStateViewState(
                        2131231858, context.getString(2131953116), context.getString(2131952922), context.getString(2131953453), context.getString(2131952247), true, false
                    )
                )

                mBinding.emptyBinding.apply {
                    ClickBinder.invoke (CallbackDispatcher(13, context, this@OrderHistoryFragment), tvPrimaryBtn)
                    ClickBinder.invoke (CoinSheetRestart(17, context, this@OrderHistoryFragment), tvSecondaryBtn)
                }
            }
            // This branch requires the parent fragment to be an OrderHomeFragment, since the casts
            // below throw otherwise; it also marks the parent as having no entries and pushes true
            // into statementTabs.
            EmptyStateType.NoEntriesFound -> {
                (parentFragment as OrderHomeFragment).showFilterButtonsForTab(selectedTab)
                (parentFragment as OrderHomeFragment).hasNoEntries = true
                (viewModel.statementTabs.value as EventLiveData<Boolean>).setValue(true)
                mBinding.setEmptyState(
                    MergedOrderEmptyStateViewState(
                        2131231610, context.getString(2131953106), context.getString(2131952231), context.getString(2131953490), null, true, true
                    )
                )

                mBinding.emptyBinding.apply {
                    // OrderHomeActions with action 1 resets the filter to its defaults and reloads
                    // the list.
                    ClickBinder.invoke(OrderHomeActions(this@OrderHistoryFragment, 1), tvPrimaryBtn)
                }
                // Hides the list header only for the no-entries case; the other branches leave it
                // untouched.
                mBinding.headerBinding.root.setVisibility(View.GONE)
            }
            // Shows the state with empty texts and a false flag where the other branches pass
            // true.
            EmptyStateType.NoVieW -> {
                mBinding.setEmptyState(
                    MergedOrderEmptyStateViewState(
                        2131231858, "", "", "", "", false, true
                    )
                )
            }
            else -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<OrdersListBinding2>(inflater, 2131558606, container, false, null)
        // The view model is put on the binding before the view is returned, so layout expressions
        // can read it.
        mBinding = binding.apply {
            orderViewModel = viewModel
        }

        // Read once per view creation, so a change to the preference is seen only when the view is
        // built again.
        isExchangeAllowed = PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
        selectedTab = 2

        return mBinding.root
    }

    override fun onDestroyView() {
        activity?.apply {
            // Clears Glide's in-memory image cache before the view is torn down; nothing happens
            // when the fragment has no activity.
            Glide.get(this).clearMemory()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        isLoading = false
        currentPage = 0
        // Hides both the list and the empty state before setupList shows the shimmer, so stale
        // content is not seen during the reload.
        mBinding.ordersList.setVisibility(View.GONE)
        mBinding.setEmptyState(
            MergedOrderEmptyStateViewState(visibility = false)
        )

        // Dates already set by applyFilter are kept across resumes; the defaults are filled in
        // only when both are empty.
        if (startDate.length == 0 && endDate.length == 0) {
            endDate = AppUtils.formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE))
            startDate = AppUtils.formatMillisAsDate(calendar.getTimeInMillis() - 31536000000)
        }
        setupList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ordersList.setVisibility(View.GONE)

        // Results posted under "key_trade_history" are handed to CaseLambda2 with the result key
        // and bundle.
        setFragmentResultListener("key_trade_history") { key, bundle -> CaseLambda2(this, 2)(key, bundle) }
    }
}
