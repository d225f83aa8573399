/*
 * Hosts a three-page orders screen (open orders, order history, trade history) in a ViewPager2
 * with secondary tabs, plus a "filters" / "summary" tab row and a strip of removable filter chips.
 * Filter choices come back from OrderFilterSheet as fragment results on the child fragment
 * manager, are stored in filterValue, drawn as chips, saved as JSON in PreferenceStore and
 * forwarded to the page named by currentTab under a per-page result key. currentTab is shared
 * state that routes every filter action, and it is set on each page change and by
 * ShowFilterButtons events. Loading shimmers are shown for signed-in users until a ShowContent
 * event arrives from the view model.
 */
package app.orders.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.summary.SummaryPagerAdapter
import app.orders.history.OrdersHistoryFragment
import app.orders.ui.OrderFilterSheet
import app.orders.ui2.OpenOrdersFragment
import app.prefs.PreferenceStore
import app.ui.ErrorSnackbar
import app.ui.base.ListenerFragment
import app.ui.common2.clickWithDebounce
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import databinding.ElementFilterChipLayoutBinding
import app.databinding.OrdersTabsBinding
import geometry.AppUtils
import ralrevik.application.R
import ralrevik.application.data.managers.AppDataManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryActivity
import ralrevik.application.ui.user.verifymobile.VerifyMobileActivity
import ralrevik.application.ui.webview.RegistrationActivity
import ralrevik.application.utils.GsonHolder
import ralrevik.application.utils.Utils
import ralrevik.application.utils.showSnackbar

class OrderHistoryFragment : ListenerFragment() {

  /**
   * Assigned in onCreateView; touching it before that throws UninitializedPropertyAccessException.
   */
  lateinit var mBinding: OrdersTabsBinding
  private var pagerAdapter: SummaryPagerAdapter? = null
  /**
   * Read from the "shouldPreApplyFiltersForOrderHistory" argument; when true the pager opens on
   * page 1, the order-history page.
   */
  var shouldPreApplyFilters: Boolean = false
  /**
   * Index i is both the title of pager page i and the name written to currentTab, so its order
   * must match the addFragment calls in onViewCreated.
   */
  val tabTitles: ArrayList<String> = ArrayList()

  /**
   * The one filter object shared by the chips, reset and fragment results; it is changed in place
   * and stays null until a sheet result sets it.
   */
  var filterValue: FilterValueState? = null
  /**
   * Holds a tabTitles entry and is compared against string resources to pick which page's
   * preference key and result key a filter action uses; while empty, none of those branches match.
   */
  var currentTab: String = ""
  /**
   * Set by UpdateEmptyState; while true the summary tab and "+ More" show an error snackbar
   * instead of the sheet.
   */
  var hasNoEntries: Boolean = false
  /**
   * Set when a chip is removed; the next ShowFilterButtons for the order-history tab clears it and
   * redraws the chips.
   */
  private var needsFilterRefresh: Boolean = false
  private val viewModel: OrderViewModel by viewModels()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only on a first creation, not a restore, are the three pages' saved filters overwritten with
    // null, so a new screen starts without old filters.
    if (savedInstanceState == null && currentTab.isEmpty()) {
      PreferenceStore.putString("OPEN_ORDER_FILTER_VALUE", null)
      PreferenceStore.putString("TRADE_HISTORY_FILTER_VALUE", null)
      PreferenceStore.putString("ORDER_HISTORY_FILTER_VALUE", null)
    }
    shouldPreApplyFilters = arguments?.getBoolean("shouldPreApplyFiltersForOrderHistory") == true
    // Results are set by the filter sheet shown on childFragmentManager; the listeners use the
    // activity as lifecycle owner, so they stay registered while the activity lives.
    childFragmentManager.setFragmentResultListener("search", requireActivity(), ::onSearchApplied)
    childFragmentManager.setFragmentResultListener("reset", requireActivity(), ::onResetApplied)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    mBinding = DataBindingUtil.inflate(inflater, R.layout.orders_tabs, container, false)
    mBinding.viewModel = viewModel
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (Utils.hasSessionCredentials()) {
      // Placeholder rows are added only for signed-in users: three order shimmers below and two
      // tab shimmers on top, while real content and tabs stay hidden until showContent.
      val nShimmerBottom = 3
      for (index in 1..nShimmerBottom) {
        val orderShimmerLayout =
          layoutInflater.inflate(R.layout.item_order_shimmer, mBinding.bottomContainer, false)
        mBinding.bottomContainer.addView(orderShimmerLayout)
      }
      val nShimmerTop = 2
      for (index in 1..nShimmerTop) {
        val tabLayoutShimmerLayout =
          layoutInflater.inflate(R.layout.item_tab_shimmer, mBinding.tabShimmerContainer, false)
        mBinding.tabShimmerContainer.addView(tabLayoutShimmerLayout)
      }
      mBinding.shimmerLayoutSecondary.showShimmer(true)
      mBinding.shimmerLayoutSecondary.startShimmer()
      mBinding.shimmerLayoutSecondary.visibility = View.VISIBLE

      mBinding.shimmerLayout.showShimmer(true)
      mBinding.shimmerLayout.startShimmer()
      mBinding.shimmerLayout.visibility = View.VISIBLE

      mBinding.container.visibility = View.GONE
      mBinding.tabLayout.visibility = View.GONE
      mBinding.tabLayoutSecondary.visibility = View.GONE
    }
    PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
    tabTitles.add(resources.getString(R.string.open_order_fragment))
    tabTitles.add(resources.getString(R.string.order_history_fragment))
    tabTitles.add(resources.getString(R.string.trade_history_fragment))
    pagerAdapter = SummaryPagerAdapter(childFragmentManager, lifecycle)
    PreferenceStore.getBoolean("PREF_IS_EXCHANGE_ALLOW")
    // Page order here fixes positions 0, 1 and 2, which line up with tabTitles and with the
    // positions handled in onViewEvent.
    pagerAdapter!!.addFragment(OpenOrdersFragment())
    pagerAdapter!!.addFragment(OrdersHistoryFragment())
    pagerAdapter!!.addFragment(app.orders.ui3.OrderHistoryFragment())
    mBinding.viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    mBinding.viewPager2.adapter = pagerAdapter
    // Swiping is turned off, so pages change only through the secondary tabs or setCurrentItem.
    mBinding.viewPager2.isUserInputEnabled = false
    mBinding.viewPager2.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
    // Reads the pager's private RecyclerView and its private touch slop by reflection and
    // multiplies the slop by eight, so a drag must travel eight times as far before the list
    // treats it as a scroll; getDeclaredField throws NoSuchFieldException if a field name is
    // absent.
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(mBinding.viewPager2) as RecyclerView
    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    touchSlopField.set(recyclerView, touchSlop * 8)

    // The mediator creates one tab per pager page and labels it from tabTitles; autoRefresh is
    // false, so tabs are not rebuilt when the adapter changes.
    TabLayoutMediator(
      mBinding.tabLayoutSecondary,
      mBinding.viewPager2,
      false
    ) { tab, position ->
      with(mBinding) {
        tab.text = tabTitles[position]
      }
    }.attach()

    val layoutParamsSecond = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    layoutParamsSecond.setMargins(
      0, resources.getDimensionPixelSize(R.dimen.dp_8),
      0, resources.getDimensionPixelSize(R.dimen.dp_8)
    )
    mBinding.tabLayoutSecondary.layoutParams = layoutParamsSecond
    mBinding.tabLayoutSecondary.tabGravity = TabLayout.GRAVITY_CENTER

    // Tab views are reached through the TabLayout's first child, which holds the tabs, so this
    // must run after attach() has created them; the first tab gets 12dp start and 16dp end, the
    // last 12dp end, any middle tab 16dp end.
    for (i in 0 until tabTitles.size) {
      val tabLayout = (mBinding.tabLayoutSecondary.getChildAt(0) as ViewGroup).getChildAt(i)
      val layoutParams = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
      if (i == 0) {
        layoutParams.setMargins(
          (resources.getDimensionPixelSize(R.dimen.dp_12)),
          0,
          resources.getDimensionPixelSize(R.dimen.dp_16), 0
        )
      } else if (i == tabTitles.size - 1) {
        layoutParams.setMargins(
          0, 0,
          (resources.getDimensionPixelSize(R.dimen.dp_12)),
          0
        )
      } else {
        layoutParams.setMargins(
          0, 0,
          (resources.getDimensionPixelSize(R.dimen.dp_16)),
          0
        )
      }
      tabLayout.requestLayout()
    }
    // Registered after the mediator so each page change also runs the reset and analytics in
    // pageChangeCallback.
    mBinding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    // Added with setSelected false, so neither tab starts selected; a second tap on an already
    // selected tab goes to onTabReselected, which does nothing.
    mBinding.tabLayout.addTab(
      mBinding.tabLayout.newTab().setText(R.string.filters).setIcon(
        R.drawable.ic_filter
      ),
      false
    )
    mBinding.tabLayout.addTab(
      mBinding.tabLayout.newTab().setText(R.string.order_filter_summary_title)
        .setIcon(
          R.drawable.ic_summary
        ),
      false
    )
    mBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener())

    val layoutParams = FrameLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    layoutParams.setMargins(
      (resources.getDimensionPixelSize(R.dimen.dp_12)),
      (resources.getDimensionPixelSize(R.dimen.dp_8)),
      (resources.getDimensionPixelSize(R.dimen.dp_12)),
      (resources.getDimensionPixelSize(R.dimen.dp_8))
    )
    mBinding.tabLayout.layoutParams = layoutParams
    mBinding.tabLayout.tabMode = TabLayout.MODE_AUTO
    mBinding.tabLayout.tabGravity = TabLayout.GRAVITY_CENTER

    // Only the two tabs added above are visited: the filters tab gets an 8dp end margin and the
    // summary tab none.
    for (i in 0 until 2) {
      val tabLayout = (mBinding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(i)
      val layoutParams = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
      if (i == 0) {
        layoutParams.setMargins(
          0, 0,
          (resources.getDimensionPixelSize(R.dimen.dp_8)),
          0
        )
      } else if (i == 1) {
        layoutParams.setMargins(0, 0, 0, 0)
      } else {
        layoutParams.setMargins(
          (resources.getDimensionPixelSize(R.dimen.dp_12)),
          0,
          (resources.getDimensionPixelSize(R.dimen.dp_8)), 0
        )
      }
      tabLayout.requestLayout()
    }

    if (Utils.hasSessionCredentials()) {
      viewModel.loginStatus = EmptyStateType.LoggedIn
    } else {
      viewModel.loginStatus = EmptyStateType.LoggedOut
      // Signed-out users get toolbar buttons that lead to registration or mobile verification,
      // each through openRegistration or openVerifyMobile.
      mBinding.toolbarMain.tvPrimaryBtn.clickWithDebounce {
        activity?.let { openRegistration(it) }
      }
      mBinding.toolbarMain.tvSecondaryBtn.clickWithDebounce {
        activity?.let { openVerifyMobile(it) }
      }
    }
    // The two empty states share the same icon and texts and differ only in the last flag, true
    // for signed-out users.
    viewModel.loginStatus?.let { emptyStateType ->
      val context = requireContext()
      when (emptyStateType) {
        EmptyStateType.LoggedIn -> {
          mBinding.setEmptyState(
            MergedOrderEmptyStateViewState(
              R.drawable.ic_empty_orders,
              context.getString(R.string.empty_orders_title),
              context.getString(R.string.empty_orders_message),
              context.getString(R.string.empty_orders_primary_action),
              context.getString(R.string.empty_orders_secondary_action),
              false
            )
          )
        }

        EmptyStateType.LoggedOut -> {
          mBinding.setEmptyState(
            MergedOrderEmptyStateViewState(
              R.drawable.ic_empty_orders,
              context.getString(R.string.empty_orders_title),
              context.getString(R.string.empty_orders_message),
              context.getString(R.string.empty_orders_primary_action),
              context.getString(R.string.empty_orders_secondary_action),
              true
            )
          )
        }

        else -> Unit
      }
    }

    // Events are observed with the view lifecycle, so they stop when the view is destroyed;
    // anything that is not a ViewEvent is dropped by the safe cast.
    viewModel.events.observe(viewLifecycleOwner) { event -> (event as? ViewEvent)?.let { onViewEvent(it) } }

    if (shouldPreApplyFilters) mBinding.viewPager2.setCurrentItem(1)
  }

  /**
   * Routes view-model events to the UI; filter-button events from pages other than the visible one
   * are ignored inside the show and hide helpers.
   */
  private fun onViewEvent(viewEvent: ViewEvent) {
    when (viewEvent) {
      is ViewEvent.ShowContent -> showContent()

      is ViewEvent.ShowFilterButtons -> {
        currentTab = viewEvent.currentTab
        // Page 0 (open orders) never shows the filter row, pages 1 and 2 do, and any other
        // position hides it.
        when (viewEvent.position) {
          0 -> hideFilterButtonsForTab(viewEvent.position)
          1 -> showFilterButtonsForTab(viewEvent.position)
          2 -> showFilterButtonsForTab(viewEvent.position)
          else -> hideFilterButtonsForTab(viewEvent.position)
        }
      }

      is ViewEvent.OnSearchApplied -> renderFilterChips()

      is ViewEvent.UpdateEmptyState -> {
        hasNoEntries = viewEvent.hasNoEntries
        // The chip strip is hidden only when the list is empty and the event comes from the
        // order-history tab; any other case shows it.
        mBinding.frameBottom.visibility = if (viewEvent.hasNoEntries&&viewEvent.currentTab==getResources().getString(
          R.string.order_history_fragment
        )) View.GONE else View.VISIBLE
      }
    }
  }

  /**
   * On every page change an analytics event with the new tab title is sent, the filter UI is
   * hidden and filters are reset.
   */
  private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      AnalyticsManager.sendEvent(RalreVikEvent(
        AnalyticsProvider.CleverTapAnalytics.value,
        "click_openorder_orderhistory_tradehistory",
        hashMapOf(
          "platform" to "com.example.app",
          "tab_name" to tabTitles[position]
        )
      ))
      mBinding.run {
        frameTop.visibility = View.GONE
        tabLayout.visibility = View.GONE
        // resetFilters runs before currentTab is updated below, so it clears the saved filter of
        // the page being left and notifies that page, not the new one.
        resetFilters()
        frameBottom.visibility = View.GONE
        dividerBottom.visibility = View.GONE
      }
      currentTab = tabTitles[position]
    }
  }

  fun hideFilterButtonsForTab(position: Int) {
    // Only the visible page may hide the filter row, so events from offscreen pages cannot change
    // it.
    if (position==mBinding.viewPager2.currentItem) {
      mBinding.run {
        frameTop.visibility = View.GONE
        tabLayout.visibility = View.GONE
      }
    }
  }

  fun showFilterButtonsForTab(position: Int) {
    if (position==mBinding.viewPager2.currentItem) {
      mBinding.frameTop.setVisibility(View.VISIBLE)
      mBinding.tabLayout.setVisibility(View.VISIBLE)
      // A redraw owed from a chip removal happens only when the order-history tab's buttons are
      // shown; other tabs leave the flag set.
      if (needsFilterRefresh && (currentTab==getResources().getString(R.string.order_history_fragment))) {
        needsFilterRefresh = false
        renderFilterChips()
      }
    }
  }

  inner class TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
      // Position 0 is the filters tab, which always opens the sheet; position 1 is the summary
      // tab, which can be blocked by an empty list.
      when (tab.position) {
        0 -> {
          showFilterSheet()
        }

        1 -> {
          showFilterSheetOrError()
        }
      }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
  }

  fun openRegistration(context: Context) {
    // Stored user data is cleared first, then the new activity starts in a fresh task with the old
    // back stack cleared; openVerifyMobile follows the same steps.
    AppDataManager.clearUserData(context)
    val intent = Intent(context, RegistrationActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  fun openVerifyMobile(context: Context) {
    AppDataManager.clearUserData(context)
    val intent = Intent(context, VerifyMobileActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
  }

  val binding: OrdersTabsBinding get() = mBinding

  /** Brings the screen back to its loaded state: shimmer off, content and tabs shown. */
  fun updateViews() = showContent()

  /**
   * Stops and hides both shimmers and shows the pager container and page tabs; the filter tab row
   * stays as it is.
   */
  fun showContent() {
    mBinding.shimmerLayoutSecondary.stopShimmer()
    mBinding.shimmerLayoutSecondary.hideShimmer()
    mBinding.shimmerLayoutSecondary.visibility = View.GONE

    mBinding.shimmerLayout.stopShimmer()
    mBinding.shimmerLayout.hideShimmer()
    mBinding.shimmerLayout.visibility = View.GONE

    mBinding.container.visibility = View.VISIBLE
    mBinding.tabLayoutSecondary.visibility = View.VISIBLE
  }

  private fun onSearchApplied(requestKey: String, bundle: Bundle) {
    // A result can arrive while the fragment is detached because the listener is tied to the
    // activity, so it is dropped then.
    if (!isAdded) return
    filterValue = bundle.getParcelable("Search")
    renderFilterChips()
    // The chosen filter goes on to the page it was chosen on.
    val result = Bundle()
    result.putParcelable("filterValue", filterValue)
    // The new filter goes only to the page whose title matches currentTab; with an empty or
    // unmatched currentTab nothing is forwarded.
    when (currentTab) {
      resources.getString(R.string.open_order_fragment) -> childFragmentManager.setFragmentResult("key_open_order", result)
      resources.getString(R.string.order_history_fragment) -> childFragmentManager.setFragmentResult("key_order_history", result)
      resources.getString(R.string.trade_history_fragment) -> childFragmentManager.setFragmentResult("key_trade_history", result)
    }
  }

  private fun onResetApplied(requestKey: String, bundle: Bundle) {
    if (!isAdded) return
    // The reset result carries the cleared filter under "filterValue"; it is stored and the chips
    // are redrawn, here without forwarding to a page.
    filterValue = bundle.getParcelable("filterValue")
    renderFilterChips()
  }

  fun resetFilters() {
    // Fields are cleared in place, so every holder of this object sees the empty filter; when
    // filterValue is null nothing changes and the bundle carries null.
    filterValue?.apply {
      tradePair = ""
      side = ""
      status = ""
      source = ""
      startDate = ""
      endDate = ""
      orderType = ""
      isTradePairSelected = false
      isStatusSelected = false
    }
    mBinding.filterChips.removeAllViews()
    val bundle = Bundle()
    bundle.apply {
      putParcelable("filterValue", filterValue)
    }
    // The store gets a fresh default FilterValueState as JSON, not the cleared object, and only
    // the page matching currentTab is notified.
    if(currentTab == getResources().getString(R.string.open_order_fragment)){
      PreferenceStore.putString("OPEN_ORDER_FILTER_VALUE", GsonHolder.gson.toJson(FilterValueState()))
      childFragmentManager.setFragmentResult("key_open_order", bundle)
    }
    if(currentTab == getResources().getString(R.string.order_history_fragment)){
      PreferenceStore.putString("ORDER_HISTORY_FILTER_VALUE", GsonHolder.gson.toJson(FilterValueState()))
      childFragmentManager.setFragmentResult("key_order_history", bundle)
    }
    if(currentTab == getResources().getString(R.string.trade_history_fragment)){
      PreferenceStore.putString("TRADE_HISTORY_FILTER_VALUE", GsonHolder.gson.toJson(FilterValueState()))
      childFragmentManager.setFragmentResult("key_trade_history", bundle)
    }
  }

  /** A child page's action: opens the filter sheet. */
  fun onChildActionClicked() = showFilterSheet()

  /** Opens the summary of an order-history row. */
  fun openOrderDetails(order: OrderHistory) {
    // The order is passed whole as an extra next to its id and source, and the screen name records
    // order history as the origin.
    val intent = Intent(requireContext(), OrderSummaryActivity::class.java)
    intent.putExtra("EXTRA_ORDER_ID", order.orderId)
    intent.putExtra("EXTRA_SOURCE", order.source)
    intent.putExtra("EXTRA_SCREEN_FROM", resources.getString(R.string.order_history_title))
    intent.putExtra("EXTRA_ORDER_HISTORY_DATA", order)
    startActivity(intent)
  }

  fun showFilterSheet() {
    val onClickActionName = resources.getString(R.string.filters)
    val bundle = Bundle()
    bundle.putString("KEY_CURRENT_ORDER_TAB", currentTab)
    bundle.putString("ACTION_CLICK_NAME", onClickActionName)
    val filterSheet = OrderFilterSheet()
    filterSheet.arguments = bundle
    filterSheet.show(childFragmentManager, "FilterBottomSheet")
  }

  private fun showFilterSheetOrError() {
    // With no entries the summary sheet is not opened; the user is told to reset the filter first.
    if (hasNoEntries) {
      showSnackbar(requireActivity(), "Reset Filter", "Reset filter to send statement as there is no entry found.", ErrorSnackbar.ErrorLevel.ERROR)
    } else {
      val onClickActionName = resources.getString(R.string.order_filter_summary_title)
      val bundle = Bundle()
      bundle.putString("KEY_CURRENT_ORDER_TAB", currentTab)
      bundle.putString("ACTION_CLICK_NAME", onClickActionName)
      val filterSheet = OrderFilterSheet()
      filterSheet.arguments = bundle
      filterSheet.show(childFragmentManager, "FilterBottomSheet")
    }
  }

  fun renderFilterChips() {
    // Collects (value, kind) pairs in a fixed order: trade pairs, sides, sources, order types,
    // statuses, then one date range; comma lists give one chip per item, so tradePair "A/B,C/D"
    // yields two chips shown as "A-B" and "C-D".
    val allFilters = mutableListOf<Pair<String, String>>()
    if (filterValue?.tradePair?.isNotEmpty() == true) {
      val tradePairs = filterValue?.tradePair?.split(",") ?: listOf()
      val tradePairPairs = tradePairs.map { it to "isTradePair" }
      allFilters.addAll(tradePairPairs)
    }
    if (filterValue?.side?.isNotEmpty() == true) {
      val sides = filterValue?.side?.split(",") ?: listOf()
      val sidePairs = sides.map { it to "isSide" }
      allFilters.addAll(sidePairs)
    }
    if (filterValue?.source?.isNotEmpty() == true) {
      val sources = filterValue?.source?.split(",") ?: listOf()
      val sourcePairs = sources.map { it to "isSource" }
      allFilters.addAll(sourcePairs)
    }
    if (filterValue?.orderType?.isNotEmpty() == true) {
      val orderTypes = filterValue?.orderType?.split(",") ?: listOf()
      val orderTypePairs = orderTypes.map { it to "isOrder" }
      allFilters.addAll(orderTypePairs)
    }
    if (filterValue?.status?.isNotEmpty() == true) {
      val statuses = filterValue?.status?.split(",") ?: listOf()
      val statusPairs = statuses.map { it to "isStatus" }
      allFilters.addAll(statusPairs)
    }
    if (filterValue?.startDate?.isNotEmpty() == true) {
      // The date range becomes a single chip and only when startDate is set; its visible text is
      // later rebuilt from the short forms of both dates.
      val dates = listOf("${filterValue?.startDate} - ${filterValue?.endDate}")
      val datePairs = dates.map { it to "isDate" }
      allFilters.addAll(datePairs)
    }

    val inflater = layoutInflater

    var maxChips = 0
    mBinding.filterChips.removeAllViews()
    if (allFilters.isNotEmpty()) {
      mBinding.frameBottom.visibility = View.VISIBLE
      mBinding.dividerBottom.visibility = View.VISIBLE
      for (index in allFilters.indices) {
        // At most five chips are drawn; for seven filters the loop stops at index 5 with maxChips
        // at 5.
        if (index == 5) {
          break
        } else {
          maxChips = index + 1

          val chip = ElementFilterChipLayoutBinding.inflate(inflater)
          if (allFilters[index].second == "isDate") {
            val firstDate = AppUtils.toShortDate(filterValue!!.startDate)
            val lastDate = AppUtils.toShortDate(filterValue!!.endDate)
            chip.titleView.text = "$firstDate - $lastDate"
          } else {
            chip.titleView.text = allFilters[index].first.replace("/", "-")
          }
          // The tag holds the chip's index in allFilters, which the remove handler uses to find
          // the pair it belongs to.
          chip.imageView.tag = index
          chip.imageView.setImageResource(R.drawable.ic_cross_circle)
          chip.imageView.clickWithDebounce {
            val currentItem = allFilters.first { allFilters.indexOf(it) == chip.imageView.tag }

            when (currentItem.second) {
              "isTradePair" -> {
                // Removing a chip splits the list, drops the first equal entry, joins the rest
                // with commas and clears the selected flag once the list is empty; "A/B,C/D" minus
                // "A/B" becomes "C/D".
                filterValue?.tradePair = filterValue?.tradePair?.split(",")?.toMutableList()?.minusElement(
                  currentItem.first
                )?.joinToString(",") ?: ""
                if (filterValue?.tradePair?.isNotEmpty() == false) filterValue?.isTradePairSelected = false
              }
              "isSide" -> {
                filterValue?.side = filterValue?.side?.split(",")?.toMutableList()?.minusElement(
                  currentItem.first
                )?.joinToString(",") ?: ""
                if (filterValue?.side?.isNotEmpty() == false) filterValue?.isSideSelected = false
              }
              "isSource" -> {
                filterValue?.source = filterValue?.source?.split(",")?.toMutableList()?.minusElement(
                  currentItem.first
                )?.joinToString(",") ?: ""
                if (filterValue?.source?.isNotEmpty() == false) filterValue?.isSourceSelected = false
              }
              "isStatus" -> {
                filterValue?.status = filterValue?.status?.split(",")?.toMutableList()?.minusElement(
                  currentItem.first
                )?.joinToString(",") ?: ""
                if (filterValue?.status?.isNotEmpty() == false) filterValue?.isStatusSelected = false
              }
              "isDate" -> {
                filterValue?.startDate = ""
                filterValue?.endDate = ""
                if (filterValue?.startDate?.isNotEmpty() == false) filterValue?.isDateRangeSelected =
                  false

              }
              "isOrder" -> {
                filterValue?.orderType = filterValue?.orderType?.split(",")?.toMutableList()?.minusElement(
                  currentItem.first
                )?.joinToString(",") ?: ""
                if (filterValue?.orderType?.isNotEmpty() == false) filterValue?.isOrderTypeSelected = false
              }
            }

            // The chips are not redrawn here; the updated filter is saved as JSON for the current
            // page and sent to it, and the strip is redrawn later through needsFilterRefresh.
            needsFilterRefresh = true
            val bundle = Bundle()
            bundle.apply {
              putParcelable("filterValue", filterValue)
            }
            when(currentTab){
              resources.getString(R.string.order_history_fragment) -> {
                PreferenceStore.putString("ORDER_HISTORY_FILTER_VALUE", GsonHolder.gson.toJson(filterValue))
                childFragmentManager.setFragmentResult("key_order_history", bundle)
              }
              resources.getString(R.string.open_order_fragment) -> {
                PreferenceStore.putString("OPEN_ORDER_FILTER_VALUE", GsonHolder.gson.toJson(filterValue))
                childFragmentManager.setFragmentResult("key_open_order", bundle)
              }
              resources.getString(R.string.trade_history_fragment) -> {
                PreferenceStore.putString("TRADE_HISTORY_FILTER_VALUE", GsonHolder.gson.toJson(filterValue))
                childFragmentManager.setFragmentResult("key_trade_history", bundle)
              }
            }
          }
          val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          )
          params.setMargins(
            requireContext().resources.getDimensionPixelSize(R.dimen.dp_16),
            requireContext().resources.getDimensionPixelSize(R.dimen.dp_12),
            requireContext().resources.getDimensionPixelSize(R.dimen.dp_16),
            requireContext().resources.getDimensionPixelSize(R.dimen.dp_12)
          )
          // Each chip is inserted before the current last child; on an empty strip the index is
          // -1, which ViewGroup treats as the end.
          mBinding.filterChips.addView(chip.root, mBinding.filterChips.childCount - 1, params)
        }
      }
    } else {
      mBinding.frameBottom.visibility = View.GONE
    }
    // With five chips drawn the label counts past four, so seven filters show "+ 3 More"; with
    // four or fewer chips it is hidden.
    if (maxChips > 4) {
      mBinding.txtMore.text = "+ ${allFilters.size - 4} More"
      mBinding.txtMore.visibility = View.VISIBLE
    } else {
      mBinding.txtMore.visibility = View.GONE
    }
    // Both click handlers are set again on each redraw; "+ More" goes through the same empty-list
    // check as the summary tab.
    mBinding.txtMore.clickWithDebounce {  showFilterSheetOrError() }
    mBinding.txtReset.clickWithDebounce { resetFilters() }
    val marginPx = Utils.dpToPixels(resources.displayMetrics, 6)
    // The 6dp end margin here replaces the 16dp side margins set when each chip was added, for the
    // first maxChips children of the strip.
    for (i in 0 until maxChips) {
      val child = mBinding.filterChips.getChildAt(i)
      val childParams = child.layoutParams as ViewGroup.MarginLayoutParams
      childParams.setMargins(0, 0, marginPx, 0)
      child.requestLayout()
    }
  }

  companion object {
    const val INITIAL_INDEX = 0
  }
}
