/*
 * Shows the trending subset of the exchange's coins in a RecyclerView, with a sortable header row
 * and a text search. Coins come from CoinManager's virtual coins. The presenter's trending result
 * is stored in trendingCoinList, updateCoinLists keeps the coins whose currencySymbol matches one
 * of its codes, and applySorting hands that list to the adapter. The presenter and both coin lists
 * live in the companion object, so every instance and setCoinFavourite share them. The sort choice
 * is saved under "prefCoinsSortingChoice" and reapplied in onViewCreated. onCreateView must run
 * before onViewCreated, onResume and the EventBus handler, because it creates the presenter,
 * adapter and binding they use.
 */
package app.exchange.coinlist

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import oe.LambdaDispatcher
import app.databinding.RecyclerScreenBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.firebase.listeners.FavouriteSyncListener
import app.main.MainActivityViewModel
import app.prefs.PreferenceStore
import app.setup.AnalyticsPublisher
import app.ui.alert.AlertView
import app.ui.base.ListenerFragment
import app.ui.clicklisteners.ClickDispatcher
import app.ui.clicklisteners.ClickRouter
import app.ui.clicklisteners.SwitchClickListener
import app.ui.common2.KycNavigator
import app.verification.sheet.VerificationNavigator
import com.bumptech.glide.Glide
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.SupportType
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.exchange.models.TrendingCoin
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.ui.webview.FreshdeskActivity
import ralrevik.application.utils.UiUtils
import ralrevik.application.utils.setGradientTextColor
import ralrevik.application.utils.Utils
import java.util.Locale

/**
 * Acts as the presenter's view through TrendingContract.View, receiving loaded trending coins in
 * onTrendingCoinsLoaded.
 */
class TrendingFragment : ListenerFragment(), TrendingContract.View {
    lateinit var binding: RecyclerScreenBinding
    /**
     * Created in onCreateView and set to null in onDestroy, so every use below either checks for
     * null or uses a safe call.
     */
    private var adapter: CoinListAdapter? = null
    var scrollState = 0
    var isTracking = false
    /**
     * True while a non-empty search query is active; applySorting then leaves the adapter's
     * filtered rows in place instead of restoring the full trending list.
     */
    private var isSearching = false
    /**
     * Trending entries last delivered by the presenter; their currencyCode values decide which
     * coins updateCoinLists puts into trendingCoins. It stays null until onCreateView creates it.
     */
    private var trendingCoinList: ArrayList<TrendingCoin>? = null

    private val viewModel: MainActivityViewModel by activityViewModel()
    val appService: AnalyticsPublisher by inject()

    /**
     * Routes verification prompts to their screens. navigateToKycDetails and navigateToKyc use
     * requireContext and throw when the fragment is detached, while the other two take the
     * nullable context.
     */
    val actionListener = object : VerificationNavigator {
        override fun navigateToVerifyBank() {
            BankWebViewActivity.Launcher.start(context)
        }

        override fun navigateToKycDetails() {
            NewAccountActivity.start(requireContext())
        }

        override fun navigateToKyc() {
            KycNavigator.openKyc(requireContext())
        }

        override fun navigateToRaiseTicket() {
            val intent = Intent(context, FreshdeskActivity::class.java)
            // Passes the create-ticket support type under the "fromScreen" extra so the support
            // screen knows how it was opened.
            intent.putExtra("fromScreen", SupportType.CreateTicket.value)
            // The safe call means nothing starts when the fragment has no context.
            context?.startActivity(intent)
        }
    }

    /**
     * Runs when the fragment object is constructed, before any view exists. trendingCoinList is
     * still null here, so no coin passes the match in updateCoinLists: allCoins is refilled and
     * trendingCoins ends up empty. The nested checks only let this happen when CoinManager's
     * coinArrayList has at least one entry.
     */
    init {
        if (CoinManager.getInstance().coinList != null) {
            if (CoinManager.getInstance().coinList?.coinArrayList != null) {
                if ((CoinManager.getInstance().coinList?.coinArrayList?.size ?: 0) > 0) {
                    updateCoinLists()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        scrollState = 0
        // A new presenter is created and attached on every view creation and replaces the shared
        // companion instance.
        mTrendingPresenter = TrendingCoinsPresenter()
        mTrendingPresenter.attachView(this)
        // A fresh empty list is given to the adapter. onTrendingCoinsLoaded later fills this same
        // object in place rather than replacing it.
        trendingCoinList = ArrayList()
        adapter = CoinListAdapter(trendingCoins, trendingCoinList!!)
        // Registered here and unregistered in onDestroyView, so each registration lasts exactly
        // one view lifetime and recreating the view does not register the fragment twice.
        EventBus.getDefault().register(this)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.recycler_screen, container, false)
        binding.footer.setIcon(R.drawable.ic_coins_dark)
        binding.footer.setTitle(getString(R.string.launching_soon))
        binding.footer.setSubtitle(getString(R.string.watch_this_space_for_updates))
        binding.emptyState.txtMessage.text = resources.getString(R.string.you_own_n_coins)
        // Wraps the fiat symbol in brackets for the price header; for example, a symbol "$"
        // becomes "($)" and is inserted into the price_string resource.
        val sb: String = "(" + CoinManager.getInstance().fiatCurrencySymbol + ")"
        binding.topBar.valueText.text = resources.getString(R.string.price_string, sb)
        // Users with session credentials get no empty-state prompt. Everyone else gets
        // gradient-coloured login, signup and separator labels, with click handlers on the two
        // actions.
        if (Utils.hasSessionCredentials()) {
            binding.emptyState.container.visibility = View.GONE
        } else {
            binding.emptyState.txtActionSignup.setGradientTextColor(
                lifecycleScope,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textGradientTL
                ),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textGradientTR
                )
            )
            binding.emptyState.txtActionLogin.setGradientTextColor(
                lifecycleScope,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textGradientTL
                ),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textGradientTR
                )
            )
            binding.emptyState.txtSeparator.setGradientTextColor(
                lifecycleScope,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textGradientTL
                ),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textGradientTR
                )
            )
            binding.emptyState.txtActionLogin.setOnClickListener(VolumeToggleClickListener(this, 0))
            binding.emptyState.txtActionSignup.setOnClickListener(SwitchClickListener(this, 14))
            binding.emptyState.container.visibility = View.VISIBLE
        }
        setHasOptionsMenu(true)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack extra observers.
        viewModel.tradePairEvents.observe(
            viewLifecycleOwner,
            Observer { LambdaDispatcher(this, 18)(it) }
        )
        return binding.root
    }

    override fun onDestroy() {
        // Releases Glide's memory cache and drops the adapter, which is rebuilt on the next
        // onCreateView.
        activity?.let { Glide.get(it).clearMemory() }
        adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The Glide cache is also cleared when only the view is torn down, alongside the EventBus
        // unregistration paired with onCreateView.
        activity?.let { Glide.get(it).clearMemory() }
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * event bus message listener
     */
    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        // Only two event types are handled; every other MessageEvent is ignored.
        when (messageEvent.type) {
            ApiEventType.GetAccountDetailsResponse.value -> {
                // KYC status is only refetched for a logged-in user; the false argument is passed
                // through to the presenter unchanged.
                if (Ralrevik.getInstance().appComponent.isUserLoggedIn()) {
                    mTrendingPresenter.fetchKycStatus(false)
                }
            }

            ApiEventType.FiatCoinTrendingChange.value -> {
                // data must be a Coin or null; a non-null value of another type makes this cast
                // throw ClassCastException. A null coin or one with an empty symbol is ignored.
                val coin = messageEvent.data as Coin?
                if (coin != null && !TextUtils.isEmpty(coin.currencySymbol)) {
                    // Clears the presenter's disposables before rebuilding the lists from
                    // CoinManager and asking for a fresh trending load.
                    mTrendingPresenter.disposables.clear()
                    updateCoinLists()
                    // No trending request is made when CoinManager supplied no coins.
                    if (allCoins.size > 0) {
                        mTrendingPresenter.loadTrendingCoins()
                    }
                    // Shows the rebuilt trendingCoins right away, still matched against the
                    // previous trending codes, until the new load arrives through
                    // onTrendingCoinsLoaded.
                    applySorting()
                }
            }
        }
    }

    override fun onPause() {
        if (isTracking) {
            // Favourites are only refetched on pause when isTracking is set.
            FavouriteSyncListener().fetchFavourites()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume asks for fresh trending data, unless there are no coins to match it against.
        if (allCoins.size > 0) {
            mTrendingPresenter.loadTrendingCoins()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // RecyclerView setup is skipped when the fragment has no activity, but the header click
        // handlers below are still attached.
        if (activity != null) {
            binding.recyclerView.setHasFixedSize(true)
            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setOnTouchListener(HideKeyboardTouchListener(this))
            // Removing earlier scroll listeners first leaves exactly one ElevationScrollListener
            // on the list.
            binding.recyclerView.clearOnScrollListeners()
            binding.recyclerView.addOnScrollListener(ElevationScrollListener(this))
        }
        if (adapter != null) {
            // Only set when onCreateView has created the adapter; if the adapter is null, rows get
            // no action listener.
            adapter!!.listener = CoinActionListener(this)
        }
        binding.topBar.bottomContainer.setOnClickListener(ClickDispatcher(this, 13))
        binding.topBar.middleContainer.setOnClickListener(co.belrabex.hyperkyc.ui.RoutedClickListener(this, 12))
        binding.topBar.topContainer.setOnClickListener(ClickRouter(this, 17))
        binding.topBar.footerContainer.setOnClickListener(VolumeToggleClickListener(this, 1))
        // The default 2 matches none of the branches below, so with no stored choice no header is
        // highlighted and no sort method runs.
        val sortedOption: Int =
            PreferenceStore.getIntPreferences(2, "prefCoinsSortingChoice")
        when (sortedOption) {

            // Each stored choice colours its header text and then calls its sort method: 7 price,
            // 4 volume, 6 name, 8 change.
            7 -> {
                if (context != null) binding.topBar.valueText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        selectedTextColor
                    )
                )
                sortByPrice()
            }

            4 -> {
                if (context != null) binding.topBar.titleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        selectedTextColor
                    )
                )
                sortByVolume()
            }

            6 -> {
                if (context != null) binding.topBar.captionText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        selectedTextColor
                    )
                )
                sortByName()
            }

            8 -> {
                if (context != null) binding.topBar.subtitleText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        selectedTextColor
                    )
                )
                sortByChange()
            }
        }
    }

    /**
     * filtering all coin by query string
     *
     * @param query - search query
     */
    fun filterCoinsByQuery(query: String) {
        // An empty query ends the search and restores the full trending list, hiding the
        // empty-results footer.
        val isNotSearching = query.isEmpty()
        if (isNotSearching) {
            isSearching = false
            if (adapter != null) {
                adapter!!.setCoins(trendingCoins)
                adapter!!.refreshList()
                adapter!!.notifyDataSetChanged()
            }
            binding.footer.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            isSearching = true
            val filteredCoins: MutableList<Coin> = java.util.ArrayList()
            // Only coins already in trendingCoins are searched, not allCoins.
            for (coin in trendingCoins) {
                if (coin.toDoActionType == 1 || coin.toDoActionType == 2 || coin.toDoActionType == 3) {
                    continue
                }
                // Case-insensitive substring match on the symbol first and then on the full name,
                // so each coin is added once. For example, the query "bt" matches symbol "BTC",
                // and "coin" matches a full name containing "Coin".
                if (coin.currencySymbol != null && coin.currencySymbol!!.contains(query, ignoreCase = true)) {
                    filteredCoins.add(coin)
                } else if (coin.fullName != null && coin.fullName!!.contains(query, ignoreCase = true)) {
                    filteredCoins.add(coin)
                }
            }
            // With no matches, the footer replaces the list; otherwise the list is shown and the
            // footer hidden.
            if (filteredCoins.isEmpty()) {
                binding.footer.root.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.footer.root.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
            if (adapter != null) {
                // The adapter gets a copy of the filtered list, so later changes to filteredCoins
                // and trendingCoins do not change the shown search rows.
                adapter!!.setCoins(filteredCoins.toMutableList())
                adapter!!.refreshList()
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Replaces the trending coin list with the loaded one and refreshes the displayed coins
     *
     * @param list the trending coins returned by the presenter
     */
    override fun onTrendingCoinsLoaded(list: List<TrendingCoin>) {
        // Clearing and refilling keeps the same ArrayList object that was passed to the adapter's
        // constructor. Before onCreateView the list is null and both calls do nothing.
        trendingCoinList?.clear()
        trendingCoinList?.addAll(list)
        updateCoinLists()
        applySorting()
    }

    /**
     * Rebuilds the list of all coins and the list of coins that are currently trending
     */
    fun updateCoinLists() {
        // Both shared lists are cleared and refilled in place, so anything holding a reference to
        // them, such as the adapter, sees the new contents.
        allCoins.clear()
        trendingCoins.clear()
        // filterIsInstance drops any element that is not a Coin, nulls included; a null
        // virtualCoins leaves allCoins empty.
        val coins = CoinManager.getInstance().virtualCoins?.filterIsInstance<Coin>()
        if (coins != null) {
            allCoins.addAll(coins)
        }
        val coinsToMatch = CoinManager.getInstance().virtualCoins?.filterIsInstance<Coin>()
        if (coinsToMatch != null) {
            // A coin is kept when some trending entry's currencyCode equals its currencySymbol
            // exactly, case included. For example, trending codes ["ETH"] keep only the coin with
            // symbol "ETH". The result follows virtualCoins order, not the trending order.
            val matchingCoins =
                coinsToMatch.filter { coin ->
                    trendingCoinList?.any { trendingCoin -> trendingCoin.currencyCode == coin.currencySymbol } == true
                }
            trendingCoins.addAll(matchingCoins)
        }
    }

    /**
     * change view according to tapped items from sorting view 4 tabs
     * change sorting choice
     *
     */
    fun sortByVolume() {
        // Each sort method follows the same sequence: reset the AlreadySorted flag, highlight its
        // header, store its choice number, colour one of its two arrow icons active according to a
        // stored boolean, apply the list, then grey out the other headers' icons.
        PreferenceStore.putBoolean("AlreadySorted", false)
        highlightSortOption(binding.topBar.titleText)
        PreferenceStore.putInt(4, "prefCoinsSortingChoice")
        // The "VOLUME" flag decides which of chevronIcon and arrowIcon is active; the other is
        // greyed.
        if (PreferenceStore.getBoolean("VOLUME")) {
            if (context != null) binding.topBar.chevronIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.arrowIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        } else {
            if (context != null) binding.topBar.arrowIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.chevronIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        }
        // The list is applied before the remaining icons are greyed; the colouring does not depend
        // on this call.
        applySorting()
        if (context != null) binding.topBar.shareIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.backIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.badgeView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.markerView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.avatarView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.logoView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
    }

    /**
     * change view according to tapped items from sorting view 4 tabs
     * change sorting choice
     *
     */
    fun sortByChange() {
        // The choice number 8 is stored, and "24PERCENT" decides whether avatarView or logoView is
        // active.
        PreferenceStore.putBoolean("AlreadySorted", false)
        highlightSortOption(binding.topBar.subtitleText)
        PreferenceStore.putInt(
            8,
            "prefCoinsSortingChoice"
        )
        if (PreferenceStore.getBoolean("24PERCENT")) {
            if (context != null) binding.topBar.avatarView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.logoView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        } else {
            if (context != null) binding.topBar.logoView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.avatarView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        }
        applySorting()
        if (context != null) binding.topBar.chevronIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.arrowIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.badgeView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.markerView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.shareIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.backIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
    }

    /**
     * change view according to tapped items from sorting view 4 tabs
     * change sorting choice
     *
     */
    fun sortByName() {
        // The choice number 6 is stored, and "COINS" decides whether shareIcon or backIcon is
        // active.
        PreferenceStore.putBoolean("AlreadySorted", false)
        highlightSortOption(binding.topBar.captionText)
        PreferenceStore.putInt(
            6,
            "prefCoinsSortingChoice"
        )
        if (PreferenceStore.getBoolean("COINS")) {
            if (context != null) binding.topBar.shareIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.backIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        } else {
            if (context != null) binding.topBar.backIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.shareIcon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        }
        applySorting()
        if (context != null) binding.topBar.chevronIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.arrowIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.badgeView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.markerView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.avatarView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.logoView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
    }

    /**
     * change view according to tapped items from sorting view 4 tabs
     * change sorting choice
     *
     */
    fun sortByPrice() {
        // The choice number 7 is stored, and "PRICE" decides whether badgeView or markerView is
        // active.
        PreferenceStore.putBoolean("AlreadySorted", false)
        highlightSortOption(binding.topBar.valueText)
        PreferenceStore.putInt(
            7,
            "prefCoinsSortingChoice"
        )
        if (PreferenceStore.getBoolean("PRICE")) {
            if (context != null) binding.topBar.badgeView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.markerView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        } else {
            if (context != null) binding.topBar.markerView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    activeIconColor
                )
            )
            if (context != null) binding.topBar.badgeView.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    inactiveIconColor
                )
            )
        }
        applySorting()
        if (context != null) binding.topBar.chevronIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.arrowIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.avatarView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.logoView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.shareIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.backIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
    }

    /** Rebuilds the adapter's rows in the stored sort choice (the filter popup's Holdings). */
    fun refreshList() {
        // Unlike applySorting, this keeps whatever coin list the adapter already holds, including
        // search results, and only rebuilds and redraws its rows.
        adapter?.refreshList()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Shows the trending coins in the list unless a search is active
     * and clears the sorted flag
     */
    fun applySorting() {
        // Whichever branch runs below, AlreadySorted ends this method as false.
        PreferenceStore.putBoolean("AlreadySorted", false)
        // During a search the adapter keeps its filtered rows; only outside a search is the full
        // trending list restored.
        if (!isSearching) {
            if (adapter != null) {
                adapter!!.setCoins(trendingCoins)
                adapter!!.refreshList()
                adapter!!.notifyDataSetChanged()
            }
        }
        // Choices 7, 4 and 8 with a non-empty list whose first coin has a trendingCoin value write
        // the flag as false again; choice 6 and the default skip this step.
        if (PreferenceStore.getIntPreferences(2, "prefCoinsSortingChoice") == 7 || PreferenceStore.getIntPreferences(2, "prefCoinsSortingChoice") == 4 || PreferenceStore.getIntPreferences(2, "prefCoinsSortingChoice") == 8) {
            if (!trendingCoins.isEmpty() && trendingCoins[0].trendingCoin != null) {
                PreferenceStore.putBoolean("AlreadySorted", false)
            }
        }
    }

    companion object {

        /**
         * Accessing this before the first onCreateView throws
         * UninitializedPropertyAccessException; each new view replaces it for all instances.
         */
        lateinit var mTrendingPresenter: TrendingCoinsPresenter<TrendingFragment>

        /**
         * Shared by all instances and kept after a fragment is destroyed; updateCoinLists refills
         * it in place.
         */
        @JvmField
        val allCoins: ArrayList<Coin> = ArrayList()

        /**
         * The trending subset of allCoins, shared the same way and given directly to the adapter.
         */
        @JvmField
        val trendingCoins: ArrayList<Coin> = ArrayList()

        // Color resource ids of the sort headers and their arrows
        @JvmField
        val selectedTextColor = 2131100635

        /**
         * Used by highlightSortOption for the three headers that are not selected.
         */
        @JvmField
        val unselectedTextColor = 2131099802

        /**
         * Holds the same resource id as selectedTextColor, so an active arrow matches the selected
         * header text.
         */
        @JvmField
        val activeIconColor = 2131100635

        /**
         * Also used as a text colour by resetSortColors, not only for icons.
         */
        @JvmField
        val inactiveIconColor = 2131100633

        /**
         * Marks only the first trending coin with the given symbol, shows a confirmation, and
         * saves the whole trending list as JSON under "prefTrendingCoins". An empty list does
         * nothing at all. An unmatched symbol shows no message but still saves. requireActivity
         * throws if the fragment is detached.
         */
        @JvmStatic
        fun setCoinFavourite(fragment: TrendingFragment, currencySymbol: String, isFavourite: Boolean) {
            if (trendingCoins.size > 0) {
                for (i in 0 until trendingCoins.size) {
                    if (trendingCoins[i].currencySymbol == currencySymbol) {
                        trendingCoins[i].setFavourite(isFavourite)
                        // For example, fullName "bitcoin" with isFavourite true gives the title
                        // "Coin Added To Favourites !" and the body "Bitcoin has been added to
                        // your favourites".
                        UiUtils.showMessage(
                            fragment.requireActivity(),
                            "Coin " + (if (isFavourite) "Added" else "Removed") + " " + (if (isFavourite) "To" else "From") + " Favourites !",
                            trendingCoins[i].fullName.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() } + " has been " + (if (isFavourite) "added" else "removed") + " " + (if (isFavourite) "to" else "from") + " your favourites",
                            AlertView.Type.INFO
                        )
                        // Stops at the first match, so a duplicate symbol later in the list keeps
                        // its old favourite state.
                        break
                    }
                }
                // The list is saved even when no symbol matched.
                PreferenceStore.putString("prefTrendingCoins", Gson().toJson(trendingCoins))
            }
        }
    }

    /**
     * change header's tab view according to parameter passed
     *
     * @param textView
     */
    fun highlightSortOption(textView: AppCompatTextView) {
        // Without a context, nothing is recoloured.
        if (context != null) {
            // The four sortable header labels. Exactly one is given the selected colour and the
            // other three the deselected colour.
            val textViews = arrayOfNulls<AppCompatTextView>(4)
            textViews[0] = binding.topBar.subtitleText
            textViews[1] = binding.topBar.valueText
            textViews[2] = binding.topBar.captionText
            textViews[3] = binding.topBar.titleText
            val deselectedColor =
                ContextCompat.getColor(
                    requireContext(),
                    unselectedTextColor
                )
            val selectedColor =
                ContextCompat.getColor(
                    requireContext(),
                    selectedTextColor
                )
            for (tv in textViews) {
                // A view that is not one of the four headers gets no match, so all four are
                // coloured as deselected.
                tv!!.setTextColor(if (tv == textView) selectedColor else deselectedColor)
            }
        }
    }

    /**
     * set inactive color to all sort filter
     */
    fun resetSortColors() {
        // Greys every header label and every sort arrow with inactiveIconColor. The stored sort
        // choice and the AlreadySorted flag are left unchanged.
        if (context != null) binding.topBar.subtitleText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.valueText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.captionText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.titleText.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.chevronIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.arrowIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.badgeView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.markerView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.shareIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.backIcon.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.avatarView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
        if (context != null) binding.topBar.logoView.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                inactiveIconColor
            )
        )
    }
}
