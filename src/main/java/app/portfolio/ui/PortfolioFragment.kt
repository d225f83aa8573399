/*
 * Shows the portfolio screen: a header with the selected fiat coin's name, balance and symbol,
 * above a two-page pager (overview and coins) driven by a tab bar. onCreateView inflates the
 * binding and registers with EventBus, onViewCreated builds the pager and subscribes to
 * PortfolioViewModel's LiveData streams, and onActivityCreated fills the header; onDestroyView
 * undoes the EventBus registration. Observed actions become navigation calls, observed item events
 * edit pendingItems, and bus messages about the fiat coin refresh the header. Every resume clears
 * pendingItems, marks the view model visible and rebuilds the portfolio, and pause clears that
 * visibility flag.
 */
package app.portfolio.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PortfolioBinding4
import app.ui.callbacks.TaggedLambda
import app.dispatch3.ScrollChangeHandler
import app.mysdk.R
import app.prefs.PreferenceStore
import app.portfolio.ui.PortfolioViewModel.PortfolioEvent
import app.ui.base.ListenerFragment
import app.ui.common2.KycNavigator
import ui2.DataManager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.fonts.FontProvider
import formatting.NumberFormatter
import app.main.MainActivityViewModel
import java.math.BigDecimal
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import text.StringUtils
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.utils.Utils

/**
 * The header, pager and app bar all live in fragmentPortfolioBinding, so every method that touches
 * views depends on onCreateView having assigned it first.
 */
class PortfolioFragment : ListenerFragment() {

    companion object {
        /** Largest share first, so the first slices are the biggest holdings. */
        val DEFAULT_SPEC: Comparator<chart.CoinAllocation> = compareByDescending { it.percent }
    }

    /**
     * This view model is scoped to the activity, so the pager's child pages can share it;
     * portfolioViewModel below belongs to this fragment alone.
     */
    val viewModel: PortfolioTabViewModel by activityViewModels()
    private val viewModelNav: MainActivityViewModel by activityViewModel()

    private var helper: DataManager? = null
    var pagerHelper: CoinDetailSheet? = null
    /** The status sheet the portfolio's navigation shows last; the next action dismisses it. */
    var bottomSheetDialog: PortfolioStatusSheet? = null

    private var pagerAdapter: FragmentPageAdapter? = null

    val portfolioViewModel: PortfolioViewModel by viewModel()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentPortfolioBinding: PortfolioBinding4

    /**
     * Only the portfolioEvents observer edits this list and onResume empties it, so it holds just
     * the items reported since the latest resume.
     */
    val pendingItems = ArrayList<Any>()

    /**
     * Runs for each page selection, including the first one after the adapter is set, and restyles
     * the toolbar, the tabs and the app bar for that page.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            viewModel.handlePnlBetaFlag(position)

            (activity as? MainActivity)?.setBottomNavVisible(true)
            setShadowVisible(false)

            // The portfolio search icon is only shown on the coins tab
            (activity as? MainActivity)?.apply {
                // Position 1 is the coins page because onViewCreated adds the overview fragment
                // first and the coins fragment second.
                homeBinding.toolbar.imgSearchPortfolio.visibility =
                    if (position == 1) View.VISIBLE else View.GONE
                showPortfolioHeader()
            }

            // Every tab is restyled on each selection: the selected one in bold, the rest in
            // regular.
            for (i in 0 until fragmentPortfolioBinding.tabLayout.tabCount) {
                val tab = fragmentPortfolioBinding.tabLayout.getTabAt(i)
                // The tab's label is taken as the child at index 1 of its view; the cast throws if
                // that child is missing or is not a TextView.
                val textView = tab?.view?.getChildAt(1) as TextView
                textView.textSize =
                    resources.getDimension(app.mysdk.R.dimen.sp8)

                // A tab that is not attached to a TabLayout throws here; a null tab yields -1, so
                // no tab counts as selected.
                val selectedTabPosition = tab?.let {
                    val tabLayout = it.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
                    tabLayout.selectedTabPosition
                } ?: -1

                textView.typeface =
                    if (selectedTabPosition != -1 && selectedTabPosition == tab?.position) {
                        FontProvider.getFont(
                            app.mysdk.R.font.roboto_bold,
                            requireContext()
                        )
                    } else {
                        FontProvider.getFont(
                            app.mysdk.R.font.roboto_regular,
                            requireContext()
                        )
                    }
            }

            // The overview page (0) always expands the app bar, while any other page collapses it.
            val shouldExpand = position != 0
            val params = fragmentPortfolioBinding.appBar.layoutParams as? CoordinatorLayout.LayoutParams
            val behavior = params?.behavior
            if (behavior is AppBarLayout.Behavior) {
                // The collapse is applied only while the behavior's offset is zero or negative, so
                // an app bar at offset -40 collapses on a switch to page 1.
                val topAndBottomOffset = behavior.topAndBottomOffset
                if (shouldExpand) {
                    if (topAndBottomOffset <= 0) {
                        fragmentPortfolioBinding.appBar.setExpanded(false)
                    }
                } else {
                    fragmentPortfolioBinding.appBar.setExpanded(true)
                }
            }
        }
    }

    /**
     * A missing balance record is formatted as zero; toPlainString avoids scientific notation, so
     * a value such as 1.5E+3 is passed on as "1500".
     */
    fun getFormattedBalance(): String {
        val balance =
            BalanceManager().getBalance(CoinManager.getInstance().getSelectedFiatCoin().currencySymbol)

        return NumberFormatter.formatCurrency(
            (balance?.balance ?: BigDecimal.ZERO).toPlainString(), 2, true
        )
    }

    /**
     * isHidden chooses between writing the real name, balance and symbol and masking only the
     * value view; the name and symbol views keep whatever they showed before.
     */
    fun updateBalanceDisplay(isHidden: Boolean, isPageSwipe: Boolean) {
        if (!isHidden) {
            fragmentPortfolioBinding.headerInclude.apply {
                changeView.text = getUserName()
                valueView.text = getFormattedBalance()
                labelView.text = getCurrencySymbol2()
            }
        } else {
            val textSize = resources.getDimension(R.dimen.sp7)
            StringUtils.applyHiddenValueStyle(
                context, fragmentPortfolioBinding.headerInclude.valueView, textSize, R.color.app_primary_color
            )
        }

        // Only calls made on a visibility change pass true here, so the two view-model flags are
        // set when the user toggles hiding and not during the initial header fill.
        if (isPageSwipe) {
            viewModel.apply {
                mutableThirdFlag.value = true
                mutableSecondFlag.value = true
            }
        }
    }

    /**
     * A missing full name becomes a single space, whereas a missing symbol becomes an empty
     * string.
     */
    fun getUserName() = CoinManager.getInstance().getSelectedFiatCoin().fullName ?: " "
    fun getCurrencySymbol2() = CoinManager.getInstance().getSelectedFiatCoin().currencySymbol ?: ""

    fun setShadowVisible(show: Boolean) {
        fragmentPortfolioBinding.shadowView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * EventBus delivers MessageEvents here only while the fragment is registered, which spans from
     * onCreateView to onDestroyView.
     */
    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        // Only fiat-coin change events with a non-null coin that has a non-empty currency symbol
        // refresh the header; all other events are ignored.
        if (messageEvent.type == ApiEventType.FiatCoinTrendingChange.value) {
            val coin = messageEvent.data as Coin?
            if (coin != null && !TextUtils.isEmpty(coin.currencySymbol)) {
                fragmentPortfolioBinding.headerInclude.apply {
                    changeView.text = getUserName()
                    valueView.text = getFormattedBalance()
                    labelView.text = getCurrencySymbol2()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The titles are given in the same order as the fragments added to the adapter, so title
        // index and page index match.
        val categories =
            arrayOf(getString(R.string.title_overview), getString(R.string.coins_tokens))

        pagerAdapter = FragmentPageAdapter(childFragmentManager, lifecycle).apply {
            fragments.add(PortfolioOverviewFragment())
            fragments.add(PortfolioCoinsFragment())
        }

        fragmentPortfolioBinding.viewPager.apply {
            setOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
            registerOnPageChangeCallback(pageChangeListener)
            setAdapter(pagerAdapter)
            // With swiping off, pages change only through the tab bar or through code.
            setUserInputEnabled(false)
        }

        // The mediator links tab clicks to pager pages; with autoRefresh false, later adapter
        // changes do not rebuild the tabs, and ScrollChangeHandler sets each tab up from the
        // titles.
        TabLayoutMediator(
            fragmentPortfolioBinding.tabLayout, fragmentPortfolioBinding.viewPager, false,
            ScrollChangeHandler(categories, 27)
        ).attach()

        // Observe view model changes
        // The page's state (login prompt, balances, error screens) is drawn by R8's merged case 17.
        portfolioViewModel.portfolioStateLive.observe(viewLifecycleOwner) { TaggedLambda(this, 17).invoke(it) }
        // A visibility change re-renders the header and, as a page swipe, sets the two view-model
        // flags.
        portfolioViewModel.balanceVisibility.observe(viewLifecycleOwner) { isHidden ->
            updateBalanceDisplay(isHidden, true)
        }

        // The app bar is expanded when the view model's current tab is not 0 and collapsed when it
        // is 0, reading the tab from _state rather than from the emitted value.
        portfolioViewModel.tabChanges.observe(viewLifecycleOwner) {
            val shouldExpand = portfolioViewModel._state.value.currentTab != 0
            if (shouldExpand) {
                // Expand when moving to the second tab
                fragmentPortfolioBinding.appBar.setExpanded(true)
            } else {
                // Collapse when moving to the first tab
                fragmentPortfolioBinding.appBar.setExpanded(false)
            }
        }
        // The fiat card's history link opens the fiat payments history through the portfolio's navigation.
        portfolioViewModel.actionsLive.observe(viewLifecycleOwner) { action ->
            when (action) {
                PortfolioViewModel.PortfolioAction.OpenFiatHistoryScreen -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.History)
                // The fiat card's deposit and withdraw links of a bank-verified user open the fiat payment page.
                PortfolioViewModel.PortfolioAction.OpenDepositScreen -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.Deposit)
                PortfolioViewModel.PortfolioAction.OpenPortfolioDetailScreen -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.Withdraw)
                // The fiat card's deposit, withdraw and history links of a user whose bank is not verified (RetryRequested)
                // show the account's status sheet.
                PortfolioViewModel.PortfolioAction.RetryRequested -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.UserStatus)
                // The state card's buttons open what PortfolioStatusSheet's buttons open for the same state
                // (the guest's Continue logs in, Get started registers, the KYC states open KYC, the bank states the
                // bank page). KycStartRequested (a bank-verified user's card, which no sheet state mirrors) is left.
                PortfolioViewModel.PortfolioAction.OpenBankDetailsScreen -> AppNavigator.openVerifyMobile(requireContext())
                PortfolioViewModel.PortfolioAction.OpenSettingsScreen -> AppNavigator.openRegistration(requireContext())
                PortfolioViewModel.PortfolioAction.OpenTradeScreen -> KycNavigator.openKyc(requireContext())
                PortfolioViewModel.PortfolioAction.RefreshRequested -> AppNavigator.openBankWebView(requireContext())
                PortfolioViewModel.PortfolioAction.OpenWithdrawScreen -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.OpenAccount)
                PortfolioViewModel.PortfolioAction.OpenSupportScreen -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.CreateTicket)
                PortfolioViewModel.PortfolioAction.OpenKycScreen -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.Trade)
                is PortfolioViewModel.PortfolioAction.ShowNewerTokensDialog -> PortfolioCallback(this, 1).invoke(PortfolioNavigation.Action.NewerTokens(action.params))
                else -> {}
            }
        }
        // ArrayList keeps duplicates, so adding the same item twice stores it twice, and removeAll
        // then drops every equal copy.
        portfolioViewModel.portfolioEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is PortfolioEvent.AddItems -> {
                    // Add new items to pending list
                    pendingItems.addAll(event.data)
                }
                is PortfolioEvent.RemoveItems -> {
                    // Remove items from pending list
                    pendingItems.removeAll(event.data)
                }
                is PortfolioEvent.PopulateItems -> {
                    // Populated items are kept only while session credentials exist; otherwise the
                    // event leaves the list untouched.
                    if (Utils.hasSessionCredentials()) {
                        // Add all items to pending list
                        pendingItems.addAll(event.data)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registering here pairs with the unregister in onDestroyView, so the fragment receives
        // bus events only while its view exists.
        EventBus.getDefault().register(this)
        val inflatedBinding = DataBindingUtil.inflate<PortfolioBinding4>(
            inflater, R.layout.portfolio, container, false, null
        )
        // The layout's portfolio variable is bound to the fragment-scoped view model before the
        // binding is stored.
        inflatedBinding?.portfolio = portfolioViewModel
        fragmentPortfolioBinding = inflatedBinding
        return fragmentPortfolioBinding.root
    }

    /**
     * This runs after onViewCreated, so the binding and observers are already in place when the
     * header is first filled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fragmentPortfolioBinding.headerInclude.apply {
            dateView.text = "Balance "
            if (Utils.hasSessionCredentials()) {
                changeView.text = getUserName()
                valueView.text = getFormattedBalance()
                labelView.text = getCurrencySymbol2()

                // The stored hide preference decides whether the value just written stays visible
                // or is masked; isPageSwipe is false, so the view-model flags are left alone.
                updateBalanceDisplay(
                    PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES"),
                    isPageSwipe = false
                )
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Clearing before createPortfolio means only events from this rebuild fill the list.
        pendingItems.clear()
        // The page is built when shown; a later reconnect rebuilds it only while it is visible.
        portfolioViewModel.isVisible = true
        portfolioViewModel.createPortfolio()
    }

    override fun onPause() {
        // The flag is cleared before the superclass pause runs, so a reconnect during the pause
        // does not trigger a rebuild.
        portfolioViewModel.isVisible = false
        super.onPause()
    }

    override fun onDestroyView() {
        // Glide's memory cache for the host activity is cleared whenever this fragment's view is
        // destroyed.
        activity?.let { Glide.get(it).clearMemory() }
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
