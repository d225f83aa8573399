/*
 * Runs the app's home screen: a bottom navigation view whose item selections swap fragments into a
 * single container through showFragment, while helper methods switch the shared toolbar between
 * its JalteRel, exchange and portfolio layouts. onCreate builds the menu, attaches the selection
 * listener and selects a default item, then a tab extra or a deep link in the intent can replace
 * that screen. handleDeepLink and openDeepLinkScreen route links either to fragments shown here or
 * to other activities, with KYC and bank checks placed in front of the money screens. Coin,
 * trade-pair and country data are refreshed from onCreate, from onPostCreate when the stored
 * version code is older than the running one, and from EventBus events, which reach onEvent only
 * between the register in onResume and the unregister in onPause. The Firebase favourite listener
 * is attached in onPostCreate through startUserListener, and onDestroy removes it together with
 * the balance listener's event listener.
 */
package ralrevik.application.ui.main

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import analytics.AnalyticsTracker
import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.firebase.listeners.BalanceListener
import app.firebase.listeners.FavouriteSyncListener
import app.ui.base.BaseActivity
import bindings.ActivityHomeBinding
import bindings.ItemCurrencyBinding
import bindings.PopupCurrencyBinding
import bindings.PopupInstantSortBinding
import bindings.PopupSortBinding
import callbacks.Callback
import callbacks.RefreshListener
import listeners.ButtonClickListener
import app.exchange.coinlist.TrendingFragment
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import config.AppState
import cyravio.CyraVioFragment
import app.ui.dialog2.EarningsDialog
import app.ui.dialog2.ActionDialog
import futures.FuturesFragment
import app.main.CoinsLoadedHandler as BackClickListener
import app.main.BackListenerHost
import app.main.ComposeHelperViewModel
import app.main.CoinPopupClickListener
import app.main.MainActivityViewModel
import app.main.MainActivityHandler
import app.media.LambdaDispatcher
import app.main.SearchTextWatcher
import app.factory.InstanceManager
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.model.AppStatus
import executor.ExecutableJob
import java.lang.ref.WeakReference
import java.util.Locale
import app.auth.CodingUtils
import kotlinx.coroutines.launch
import app.ui.common2.KycNavigator
import app.lending.LendingFragment
import logging.AppLogger
import app.portfolio.ui.PortfolioFragment
import app.prefs.PreferenceStore
import jalterel.JalteRelFragment
import logging.ErrorReporter
import session.SessionTracker
import state.ScreenState
import app.auth2.FirebaseStore
import account.AccountDetailsTask
import text.StringUtils
import geometry.AppUtils
import app.core.orFalse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ralrevik.application.Ralrevik
import app.auth2.AnalyticsHolder
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.managers.FcmManager
import ralrevik.application.data.models.ActivityDeepLinkURI.ActivityTypeCode
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.models.firebase.settings.Version
import ralrevik.application.data.models.wallet.Balance
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.TransferType
import ralrevik.application.data.remote.apimanager.responses.ResponseCoinList
import ralrevik.application.data.remote.apimanager.responses.ResponseGetAccountDetail
import ralrevik.application.ui.activity.SecurityCenterActivity
import ralrevik.application.ui.activity.UpdateActivity
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.earnings.EarningsActivity
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.lend.LendActivity
import ralrevik.application.ui.main.ui.instant.InstantCoinsFragment.CoinSortingOption
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import ralrevik.application.ui.referral.NewReferralActivity
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.ui.user.profile.ProfileActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.ui.webview.FiatPaymentActivity
import ralrevik.application.utils.AppVersion
import ralrevik.application.utils.NetworkUtils
import ralrevik.application.utils.Utils
import ralrevik.application.views.ToolbarAction
import ralrevik.application.views.VisibilityToggle
import kotlinx.coroutines.Dispatchers

/**
 * Other code calls back in through the implemented interfaces. BalanceListener uses
 * onBalanceReceived. Fragments register back handlers through addBackClickListener and
 * removeBackClickListener. The bound layouts reach onButtonClick because onCreate passes this to
 * setClickHandler. The activity is also handed as the callback to AccountDetailsTask and to
 * several ApiManager2 calls.
 */
class MainActivity : BaseActivity(), Callback, BalanceListener.BalanceCallback,
    BackListenerHost, RefreshListener, ButtonClickListener {
    /**
     * Assigned in onCreate by DataBindingUtil.setContentView. Every view access in this class goes
     * through it, so any method that touches the toolbar or the nav view must not run before that
     * line.
     */
    lateinit var homeBinding: ActivityHomeBinding
    /**
     * Assigned only in onPostCreate. As a lateinit property, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    /**
     * startUserListener creates it on the first call and keeps it on later calls. onDestroy reads
     * its path and self to detach the Firebase event listener.
     */
    var listener: BalanceListener? = null
    /**
     * Holds the shown fragment only while it is a TrendingFragment; showFragment resets it to null
     * for every other fragment type. clearSearch and resetSortState call into it through ?., so
     * when it is null their fragment calls are skipped.
     */
    var currentFragment: TrendingFragment? = null
    /**
     * Built on the first showKycDialog call and then reused; later calls only show it again if it
     * is hidden.
     */
    var infoDialog: ActionDialog? = null
    /**
     * Built on the first showEarningsPopup call that passes all of its checks, then reused in the
     * same way as infoDialog.
     */
    var earningsDialog: EarningsDialog? = null
    /**
     * Set to true by each route that opens a screen for a link. Nothing in this class reads it or
     * sets it back to false.
     */
    var isDeepLinkHandled = false
    /**
     * Item IDs for the bottom navigation. 91001 is the ID setupBottomMenu gives the item it adds
     * for guest users, and the selection listener shows FuturesFragment for it.
     * updateNavigationState selects the first entry.
     */
    val tabIds = listOf(2131363266, 91001, 2131363265)
    val appIdConfigKey = "AppID"
    val appKeyConfigKey = "APIKey"
    val databaseUrlConfigKey = "DataBaseURL"
    val projectIdConfigKey = "ProjectId"
    val streamChannelConfigKey = "DeepstreamAndroid"
    /**
     * Weak references, so a registered handler that nothing else holds can be garbage-collected
     * without being unregistered first. onBackPressed skips entries whose referent is gone, but
     * those entries stay in the list.
     */
    val backClickListeners = ArrayList<WeakReference<BackClickListener>>()
    /**
     * Holds the listener that startUserListener attached at its path. onDestroy removes it from
     * that same path, so the path must not change after registration.
     */
    private var favouriteListener: FavouriteSyncListener? = null

    /**
     * Uses LazyThreadSafetyMode.NONE, so there is no locking. onCreate first reads it on the main
     * thread (the navigationEvent observer at the latest) before the IO coroutine near the end of
     * onCreate calls getViewModel. That order keeps the creation of the view model on one thread.
     */
    val viewModelDelegate: Lazy<MainActivityViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewModelProvider(this).invoke() as MainActivityViewModel
    }
    /**
     * Also unsynchronised. Both of its readers, updateCryptoPackTab during onCreate and onResume,
     * run on the main thread.
     */
    val composeHelperDelegate: Lazy<ComposeHelperViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCoViewModelProvider(this).invoke() as ComposeHelperViewModel
    }
    /**
     * Uses the default synchronized lazy. The tracker is created on the first logEvent call, which
     * comes from trackScreen during onCreate.
     */
    val analyticsDelegate: Lazy<AnalyticsTracker> = lazy { AnalyticsTracker(this) }
    /**
     * Started in onResume and stopped in onPause, so each foreground period is one start/stop
     * pair.
     */
    val sessionDelegate: Lazy<SessionTracker> = lazy { SessionTracker(this) }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0

        @JvmStatic
        fun isGuestUser(): Boolean {
            return !CountryManager.getInstance().getConfigHolder().isDomestic()
        }

        @JvmStatic
        fun syncInstallInfo() {
            if (Utils.hasSessionCredentials() && CountryManager.getInstance().getConfigHolder().isDomestic()) {
                val e164 = FirebaseAuth.getInstance().uid
                var path: String
                try {
                    // A path is built only when the stored E.164 number with "+" removed equals
                    // the Firebase uid. For example, "+123" matches the uid "123"; any mismatch
                    // yields the "-1" sentinel, and that sentinel skips the write.
                    path = if (PreferenceStore.getStringPreferences("prefUserE164Number", "-1")
                            .replace("+", "").equals(e164)
                    ) {
                        "Users/" + e164 + "/user_settings/integrations/appsflyer/installs"
                    } else {
                        "-1"
                    }
                } catch (e: Exception) {
                    ErrorReporter.logException(e, "c", "getInstallInfoFirebase")
                    // Any failure while building the path also falls back to "-1", so the write
                    // below is skipped.
                    path = "-1"
                }
                if (!TextUtils.isEmpty(path) && path != "-1" &&
                    !PreferenceStore.getBooleanPreferences("isInstallSynced")
                ) {
                    // The flag is set before the write is issued, so the write is attempted at
                    // most once while the flag stays true, whatever the outcome of the write.
                    PreferenceStore.setBooleanPreferences("isInstallSynced", true)
                    FirebaseStore.primaryDatabase
                        .child(path + "/" + PreferenceStore.getPreferences("PublicGuid"))
                        .setValue(AppUtils.currentUtcTimestamp())
                }
            }
        }
    }

    /**
     * The uid parameter only feeds BalanceListener. The favourite path is built from
     * FirebaseAuth's current uid; onPostCreate passes currentUser.uid, which is the same value at
     * that point.
     */
    fun startUserListener(uid: String) {
        if (listener == null)
            listener = BalanceListener(uid, this)
        // A new FavouriteSyncListener is built on every call and replaces the stored one.
        val updateListener = FavouriteSyncListener()
        val guid = FirebaseAuth.getInstance().uid
        updateListener.path = FirebaseStore.getFavouritePath(guid)
        favouriteListener = updateListener
        // "-1" is the sentinel for no favourite path. In that case the listener is stored but
        // never attached, and onDestroy still calls removeEventListener at that path.
        if (!updateListener.path.equals("-1"))
            FirebaseStore.primaryDatabase.child(updateListener.path)
                .addValueEventListener(updateListener)
    }

    /**
     * The sort popup in onButtonClick stores 1 for holdings, 2 for market and 3 for favourites.
     * Any of these three marks the filter icon as selected; 0, null or any other value leaves it
     * unselected. Failures, for example a call before homeBinding is assigned, are logged and do
     * not propagate.
     */
    fun updateJalteRelSortState() {
        try {
            val sortingChoice = PreferenceStore.getIntPreferences("prefCoinsSortingChoice")
            homeBinding.toolbar.imgFilter.isSelected =
                sortingChoice != null && sortingChoice == 1 || sortingChoice != null && sortingChoice == 2 || sortingChoice != null && sortingChoice == 3
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "updateJalteRelToolbarSortState")
        }
    }

    /**
     * Lets the shown Trending fragment, if there is one, reset its sort colours, and clears the
     * "AlreadySorted" flag. It runs after every sort choice, after every sort popup is opened, and
     * on every onResume.
     */
    fun resetSortState() {
        this.currentFragment?.resetSortColors()
        PreferenceStore.setBooleanPreferences("AlreadySorted", false)
    }

    /**
     * Maps the stored order through CoinSortingOption.fromOrder. The sort icon counts as active
     * only for the new and trending options. onCreate rewrites a stored 0 to Trending.order before
     * this method is first called.
     */
    fun updateInstantSortState() {
        try {
            val sortingChoice: Int = PreferenceStore.getIntPreferences("prefInstantCoinsSortingChoice")
            val sortOption = CoinSortingOption.fromOrder(sortingChoice)
            homeBinding.toolbar.imgSort.isSelected = sortOption.byNew() || sortOption.byTrending()
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "updateJalteRelToolbarSortState")
        }
    }

    /**
     * Needs a session, an earnings config with isHomePopup set, an earning screen that has not
     * been viewed, and a StringUtils.popupShown that is still false. Because the flag is set after
     * showing, later calls (onResume calls this every time) do nothing once it is true.
     */
    fun showEarningsPopup() {
        if (Utils.hasSessionCredentials()) {
            val popupDetail = Ralrevik.getInstance().getEarnings()
            if (popupDetail != null && popupDetail.isHomePopup &&
                !PreferenceStore.getBooleanPreferences("viewed_earning_screen") && !StringUtils.popupShown
            ) {
                if (earningsDialog == null) {
                    earningsDialog = EarningsDialog(this@MainActivity)
                    earningsDialog?.show()
                } else if (!earningsDialog!!.isShowing) {
                    earningsDialog?.show()
                }
                StringUtils.popupShown = true
            }
        }
    }

    /**
     * Undoes the search mode entered from onButtonClick. It clears the query, puts back the
     * default toolbar and shows the nav view again.
     */
    fun clearSearch() {
        CodingUtils.hideKeyboard(this@MainActivity)
        homeBinding.toolbar.etSearch.text?.clear()
        // onCreate can select the Exchange tab before the Trending page it just showed has its view.
        this@MainActivity.currentFragment?.takeIf { it.view != null }?.filterCoinsByQuery("")
        homeBinding.toolbar.layoutDefaultToolbar.visibility = View.VISIBLE
        homeBinding.toolbar.layoutSearchBar.visibility = View.GONE
        homeBinding.navView.visibility = View.VISIBLE
    }

    /**
     * Does nothing without session credentials. Otherwise it starts an AccountDetailsTask with
     * this activity as its callback argument.
     */
    fun runAsyncTask() {
        if (Utils.hasSessionCredentials()) {
            val task = AccountDetailsTask(applicationContext, this, 1)
            task.execute()
        }
    }

    /**
     * Calls ApiManager2.fetchWalletAddress with the activity's compositeDisposable. Every sync
     * path in this class that refreshes coins goes through it, followed by getCoinSetting.
     */
    fun fetchCoinList() {
        ApiManager2.fetchWalletAddress(compositeDisposable, this, ActivityDataListener(this))
    }

    /**
     * Returns the lazily created view model; see viewModelDelegate for the thread rule.
     */
    fun getViewModel(): MainActivityViewModel {
        return viewModelDelegate.value
    }

    /**
     * Logs a "dashboard_link" event whose only parameter is "location".
     */
    fun trackDashboardLink(tabLocation: String) {
        analyticsDelegate.value.logEvent("dashboard_link") { it.putString("location", tabLocation) }
    }

    /**
     * The item whose selection shows CyraVioFragment is visible only when
     * PREF_IS_CRYPTO_PACK_ALLOW is true. When it is allowed, loadCyraVio runs in the helper view
     * model's scope, so the load is tied to that view model rather than to this activity.
     */
    fun updateCryptoPackTab() {
        val cryptoOpenStatus = PreferenceStore.getBooleanPreferences("PREF_IS_CRYPTO_PACK_ALLOW")
        if (cryptoOpenStatus) {
            val composeHelper = composeHelperDelegate.value
            composeHelper.viewModelScope.launch { composeHelper.loadCyraVio() }
        }
        val tab = homeBinding.navView.menu.findItem(2131363266)
        tab.isVisible = cryptoOpenStatus
    }

    /**
     * Turns each balance callback into a BalanceUpdate event for subscribers; onEvent in this
     * class has no branch for that type.
     */
    override fun onBalanceReceived(balance: Balance) {
        val messageEvent = MessageEvent(ApiEventType.BalanceUpdate.value, balance)
        EventBus.getDefault().post(messageEvent)
    }

    /**
     * Acts only when the extras carry "is_deep_link" with the value "yes"; the link itself is read
     * from "uri". The when matches by substring in the order written, so a link containing two
     * codes goes to the earlier branch. A branch gated by a preference falls through to the later
     * conditions when that preference is false. The if chain after the when runs in every case, so
     * one link can trigger both a when branch and one of the trade, instant-trade or blog routes.
     * Exceptions are logged.
     */
    fun handleDeepLink(intent: Intent?) {
        try {
            if (intent != null && intent.extras != null && intent.hasExtra("is_deep_link")) {
                if ("yes" == intent.extras!!.getString("is_deep_link", "no")) {
                    // A missing "uri" extra gives the literal default "null", so the !! does not
                    // throw.
                    val deeplink = intent.extras!!.getString("uri", "null")!!
                    when {
                        deeplink.contains(ActivityTypeCode.DL_EMAIL.toString()) -> {
                            openDeepLinkScreen("email_verification")
                        }

                        deeplink.contains(ActivityTypeCode.DL_KYC.toString()) -> {
                            openDeepLinkScreen("kyc")
                        }

                        deeplink.contains(ActivityTypeCode.DL_BANK.toString()) -> {
                            openDeepLinkScreen("add_bank")
                        }

                        deeplink.contains(ActivityTypeCode.DL_UPI.toString()) &&
                                PreferenceStore.getBooleanPreferences("PREF_IS_ADD_UPI_ALLOW") -> {
                            openDeepLinkScreen("upi")
                        }

                        deeplink.contains(ActivityTypeCode.DL_DEPOSIT.toString()) -> {
                            openDeepLinkScreen("deposit")
                        }

                        deeplink.contains(ActivityTypeCode.DL_WITHDRAW.toString()) -> {
                            openDeepLinkScreen("withdraw")
                        }

                        deeplink.contains(ActivityTypeCode.DL_SECURITY.toString()) -> {
                            openDeepLinkScreen("security")
                        }

                        deeplink.contains(ActivityTypeCode.DL_REFERRAL.toString()) &&
                                PreferenceStore.getBooleanPreferences("PREF_IS_REFERRAL_ALLOW") -> {
                            openAccountWithDeeplink(deeplink)
                        }

                        deeplink.contains(ActivityTypeCode.DL_STATEMENT.toString()) -> {
                            openDeepLinkScreen("Statement")
                        }

                        deeplink.contains(ActivityTypeCode.DL_SUPPORT.toString()) -> {
                            openAccountWithDeeplink(deeplink)
                        }

                        // The full link is passed to WalletActivity under "deeplink", and the
                        // activity decides what to open from it.
                        deeplink.contains(ActivityTypeCode.DL_WALLET.toString()) -> {
                            isDeepLinkHandled = true
                            val intentWallet = Intent(this, WalletActivity::class.java)
                            intentWallet.putExtra("deeplink", deeplink)
                            startActivity(intentWallet)
                        }

                        deeplink.contains(ActivityTypeCode.DL_BELDENOR.toString()) -> {
                            openDeepLinkScreen("TaxNodes")
                        }

                        deeplink.contains(ActivityTypeCode.DL_LEND.toString()) &&
                                PreferenceStore.getBooleanPreferences("PREF_IS_LEND_ALLOW") -> openLend()

                        // Builds the portfolio screen the same way the nav listener does, then
                        // marks the portfolio item as selected.
                        deeplink.contains(ActivityTypeCode.DL_PORTFOLIO.toString()) -> {
                            clearSearch()
                            showPortfolioHeader()
                            trackScreen("Portfolio Home")
                            this@MainActivity.showFragment(PortfolioFragment())
                            homeBinding.navView.selectedItemId = 2131363269
                        }

                        deeplink.contains(ActivityTypeCode.DL_EARN.toString()) &&
                                PreferenceStore.getBooleanPreferences("PREF_IS_EARN_ALLOW") -> {
                            openDeepLinkScreen("earning")
                        }

                        deeplink.contains(ActivityTypeCode.DL_CRYPTOPACK.toString()) &&
                                PreferenceStore.getBooleanPreferences("PREF_IS_CRYPTO_PACK_ALLOW") -> {
                            openCryptoPack(deeplink)
                        }

                        deeplink.contains(ActivityTypeCode.DL_BRAVEREWARDS.toString()) &&
                                PreferenceStore.getBooleanPreferences("PREF_IS_BERAVE_REWARD_ALLOW") -> {
                            // Observes with this activity as the lifecycle owner, so the observer
                            // is removed when the activity is destroyed.
                            getViewModel().braveRewardStatus.observe(this) { LambdaDispatcher(this, 25)(it) }
                        }

                        deeplink.contains(ActivityTypeCode.DL_SECURITY.toString()) -> {
                            openAccountWithDeeplink(deeplink)
                        }

                        // Only guest users take this branch, which matches setupBottomMenu adding
                        // the 91001 item only for them.
                        deeplink.contains(ActivityTypeCode.DL_FUTURES.toString()) &&
                                isGuestUser() -> {
                            isDeepLinkHandled = true
                            // Selected first: the tab's listener shows a plain FuturesFragment, which the linked one replaces.
                            homeBinding.navView.selectedItemId = 91001
                            this@MainActivity.showFragment(FuturesFragment.newInstance(deeplink))
                        }
                    }

                    // A blog link opens NewAccountActivity with the link and isFromDeepLink set,
                    // then finishes this activity with no transition animation.
                    if (deeplink.contains("https://exchange.example/blog/")) {
                        val extras = Bundle()
                        extras.putString("blogLastEndpoint", deeplink)
                        extras.putBoolean("isFromDeepLink", true)
                        val intentAccount = Intent(this, NewAccountActivity::class.java)
                        intentAccount.putExtras(extras)
                        startActivity(intentAccount)
                        finish()
                        overridePendingTransition(0, 0)
                    } else if (deeplink.contains(ActivityTypeCode.DL_TRADE.toString())) {
                        // A coin opens its detail screen, otherwise the pair with its order type
                        val uri = Uri.parse(deeplink)
                        val keyType: String
                        val orderType: String
                        val coinName: String
                        // Example: "?pair=abc-def&type=buy" has no coin, so coinName becomes
                        // "abc-def", keyType "buy" and orderType "". openCoinDetail then sees the
                        // "-" and opens the pair "ABC-DEF". With "?coin=abc", the other two values
                        // are always "".
                        val uriCoin = uri.getQueryParameter("coin")
                        if (!StringUtils.isEmpty(uriCoin)) {
                            coinName = uri.getQueryParameter("coin").toString()
                            keyType = ""
                            orderType = ""
                        } else {
                            coinName = uri.getQueryParameter("pair")
                                .takeIf { it?.isNotEmpty() == true } ?: ""
                            keyType = uri.getQueryParameter("type")
                                .takeIf { it?.isNotEmpty() == true } ?: ""
                            orderType = uri.getQueryParameter("ordertype")
                                .takeIf { it?.isNotEmpty() == true } ?: ""
                        }
                        openCoinDetail(coinName, keyType, orderType)
                    } else if (deeplink.contains(ActivityTypeCode.DL_INSTANTTRADE.toString())) {
                        isDeepLinkHandled = true
                        // The link goes into the fragment as a String under "deeplink";
                        // showInitialTab stores a parsed Uri under the same key instead.
                        val fragment = JalteRelFragment()
                        val bundle1 = Bundle()
                        bundle1.putString("deeplink", deeplink)
                        fragment.arguments = bundle1
                        homeBinding.navView.selectedItemId = 2131363265
                        this@MainActivity.showFragment(fragment)
                    } else if (deeplink.contains(ActivityTypeCode.DL_BRAVEREWARDS.toString(), ignoreCase = true) &&
                        PreferenceStore.getBooleanPreferences("PREF_IS_BERAVE_REWARD_ALLOW")
                    ) {
                        getViewModel().braveRewardStatus.observe(this) { }
                    }
                }
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "handleDeepLink")
        }
    }

    /**
     * The item whose selection shows TrendingFragment with the exchange header is visible only
     * when PREF_IS_EXCHANGE_ALLOW is true.
     */
    fun updateExchangeTabVisibility() {
        val exchangeOpenStatus = PreferenceStore.getBooleanPreferences("PREF_IS_EXCHANGE_ALLOW")
        val tab = homeBinding.navView.menu.findItem(2131363268)
        tab.isVisible = exchangeOpenStatus
    }

    /**
     * When the intent carries "intentMainActivitySelectTab", its value picks a tab and deep links
     * are not checked at all. In the tab branches, an item that is already selected gets its
     * header and fragment shown directly. Otherwise the branch only sets selectedItemId and leaves
     * the rest to the selection listener set in onCreate.
     */
    fun selectTabFromIntent(intent: Intent?) {
        try {
            if (intent != null && intent.extras != null && intent.hasExtra("intentMainActivitySelectTab")) {
                val tab = intent.getStringExtra("intentMainActivitySelectTab")
                when (tab) {
                    "mainActivityInstantTab" -> {
                        // In the buy/sell case the pair is built with a string template, so a
                        // missing extra appears as "null" in it. For example, coinCode "ABC" with
                        // no quoteCurrency gives "ABC-null".
                        val isBuySell = intent.getBooleanExtra("isBuySell", false)
                        if (isBuySell) {
                            val coinCode = intent.getStringExtra("coinCode")
                            val quoteCurrency = intent.getStringExtra("quoteCurrency")
                            val buySellType = intent.getStringExtra("buySellType")
                            homeBinding.navView.selectedItemId = 2131363265
                            this@MainActivity.showFragment(
                                JalteRelFragment.newInstance(
                                    "$coinCode-$quoteCurrency",
                                    buySellType ?: ""
                                )
                            )
                        } else if (homeBinding.navView.selectedItemId == 2131363265) {
                            trackScreen("JalteRel Home")
                            showJalteRelHeader()
                            this@MainActivity.showFragment(JalteRelFragment())
                        } else {
                            homeBinding.navView.selectedItemId = 2131363265
                        }
                    }

                    "mainActivityExchangeTab" -> {
                        if (homeBinding.navView.selectedItemId == 2131363268) {
                            homeBinding.navView.selectedItemId = 2131363268
                            showExchangeHeader()
                            trackScreen("Exchange Home")
                            this@MainActivity.showFragment(TrendingFragment())
                        } else {
                            homeBinding.navView.selectedItemId = 2131363268
                        }
                    }

                    "mainActivityResetPIN" -> {
                        // Only asks the view model to refresh the account state; no tab changes.
                        getViewModel().refreshAccountState()
                    }

                    "mainActivityPortfolioTab" -> {
                        if (homeBinding.navView.selectedItemId == 2131363269) {
                            clearSearch()
                            // The stored number and email are sent to the analytics identity
                            // before the portfolio screen is tracked.
                            val userNumber = PreferenceStore.getPreferences("prefUserNumber")
                            val email = PreferenceStore.getPreferences("prefEmail")
                            AnalyticsHolder.identifyUser(userNumber, email)
                            trackScreen("Portfolio Home")
                            showPortfolioHeader()
                            this@MainActivity.showFragment(PortfolioFragment())
                        } else {
                            homeBinding.navView.selectedItemId = 2131363269
                        }
                    }
                }
            } else {
                // Also reached when the intent is null, in which case handleDeepLink returns
                // without doing anything.
                handleDeepLink(intent)
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "onNewIntent")
        }
    }

    /**
     * Logs an event named after the screen, with no parameters. Every tab switch in this class
     * goes through here.
     */
    fun trackScreen(screen: String) {
        analyticsDelegate.value.logEvent(screen) { }
    }

    /**
     * Leaves only the profile icon; the title is not changed. The lending item and openLend reuse
     * this layout.
     */
    fun showJalteRelHeader() {
        homeBinding.toolbar.imgSearch.visibility = View.GONE
        homeBinding.toolbar.imgFilter.visibility = View.GONE
        homeBinding.toolbar.imgSort.visibility = View.GONE
        homeBinding.toolbar.layoutFiat.visibility = View.GONE
        homeBinding.toolbar.imgProfile.visibility = View.VISIBLE
        homeBinding.toolbar.layoutExtraActions.visibility = View.GONE
    }

    /**
     * replace swaps whatever is in container 2131363256, tagged with the fragment's simple class
     * name. commit is asynchronous, so the new fragment has no view yet when this method returns.
     * A null fragment is ignored and currentFragment keeps its old value.
     */
    fun showFragment(fragment: Fragment?) {
        if (fragment != null) {
            val fm: FragmentManager = supportFragmentManager
            val ft = fm.beginTransaction()
            ft.replace(2131363256, fragment, fragment::class.simpleName)
            ft.commit()
            currentFragment = if (fragment is TrendingFragment) {
                fragment
            } else {
                null
            }
        }
    }

    /**
     * Called once from onCreate inside a try, before the items are shown. For guest users only the
     * 91001 item is added, and the early return means the lend item is never added for them. Other
     * users get item 81001 only when PREF_IS_LEND_ALLOW is true, and openLend selects that ID
     * later.
     */
    fun setupBottomMenu() {
        // Check if menu size is 5, then remove lending item from menu
        val menu: Menu = homeBinding.navView.menu
        if (menu.size() == 5) {
            val items: Menu = homeBinding.navView.menu
            val size = items.size()
            for (i in 0 until size) {
                if (items.getItem(i).title.toString()
                        .equals(getString(2131953695), ignoreCase = true)
                ) {
                    homeBinding.navView.menu.removeItem(i)
                }
            }
        }
        if (isGuestUser()) {
            homeBinding.navView.menu.add(0, 91001, 0, 2131953693)
                .setIcon(2131232018).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS
                )
            return
        }
        if (PreferenceStore.getBooleanPreferences("PREF_IS_LEND_ALLOW")) {
            homeBinding.navView.menu.add(0, 81001, 0, 2131953695)
                .setIcon(2131232019).setShowAsAction(
                    MenuItem.SHOW_AS_ACTION_ALWAYS
                )
        }
    }

    /**
     * Every live listener is called, even after one has returned true. consumed becomes true once
     * any listener returns true, and the default back action runs only when none did. Example:
     * answers false, true, false mean all three run and the activity stays open.
     */
    override fun onBackPressed() {
        var consumed = false
        val iterator = backClickListeners.iterator()
        while (iterator.hasNext()) {
            val backClickListener = iterator.next().get()
            if (backClickListener != null) {
                // Every listener is told, the first answer decides
                val handled = backClickListener.handleBackPress()
                if (!consumed)
                    consumed = handled
            }
        }
        if (!consumed)
            super.onBackPressed()
    }

    /**
     * Dispatches on the clicked view's ID. The !! means a null view throws a NullPointerException.
     */
    override fun onButtonClick(view: View?) {
        when (view!!.id) {
            2131362706 -> {
                clearSearch()
            }

            2131362755, 2131362757 -> {
                // Enters search mode by hiding the nav view and the default toolbar; clearSearch
                // reverses each of these changes.
                homeBinding.navView.visibility = View.GONE
                homeBinding.toolbar.layoutDefaultToolbar.visibility = View.GONE
                homeBinding.toolbar.layoutSearchBar.visibility = View.VISIBLE
                // Focus is requested 500 ms later on the Handler of the current looper, after the
                // search bar has been made visible.
                Handler().postDelayed({
                    homeBinding.toolbar.etSearch.requestFocus()
                }, 500L)
            }

            // Opens NewAccountActivity with an empty bundle and finishes this activity, using the
            // two given animation resources.
            2131362718 -> {
                trackScreen("My Account Tab")
                val bundle = Bundle()
                val intentAccount = Intent(this, NewAccountActivity::class.java)
                intentAccount.putExtras(bundle)
                startActivity(intentAccount)
                finish()
                overridePendingTransition(2130772030, 2130772031)
            }

            2131362731 -> {
                val action: ToolbarAction = homeBinding.toolbar.imgFilter
                val popupBinding = PopupCurrencyBinding.inflate(layoutInflater)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both sizes. The popup is created
                // non-focusable and then made focusable and dismissable by an outside touch.
                val window = PopupWindow(popupBinding.root, -2, -2, false)
                window.setTouchable(true)
                window.setFocusable(true)
                window.setOutsideTouchable(true)
                val coins = CoinManager.getInstance().getNonVirtualCoins()
                // The popup is shown only when there is at least one non-virtual coin; with an
                // empty or null list nothing appears.
                if (coins != null && coins.size > 0) {
                    val size = coins.size
                    for (index in 0 until size) {
                        val itemBinding = ItemCurrencyBinding.inflate(layoutInflater)
                        val selectedColor = ContextCompat.getColor(this, 2131100635)
                        val defaultColor = ContextCompat.getColor(this, 2131100633)
                        // The row whose symbol equals the selected fiat coin's symbol gets the
                        // selected image and colour; every other row gets the default ones.
                        if (coins[index].getCurrencySymbol() ==
                            CoinManager.getInstance().getSelectedFiatCoin().getCurrencySymbol()
                        ) {
                            itemBinding.imgSelection.setImageResource(2131231760)
                            itemBinding.tvCurrency.setTextColor(selectedColor)
                        } else {
                            itemBinding.imgSelection.setImageResource(2131231873)
                            itemBinding.tvCurrency.setTextColor(defaultColor)
                        }
                        itemBinding.tvCurrency.text = coins[index].getCurrencySymbol()
                        val row = itemBinding.layoutCurrency
                        // The row's tag is its index into coins, and CoinPopupClickListener
                        // receives the same list and window, so it can dismiss the window.
                        row.tag = index
                        popupBinding.currencyContainer.addView(itemBinding.root)
                        row.setOnClickListener(CoinPopupClickListener(itemBinding, this, coins, window))
                    }
                    window.showAsDropDown(action, 0, 0)
                }
            }

            2131364269 -> {
                // With a session this opens KYC; without one it shows the no-network view instead.
                if (Utils.hasSessionCredentials()) {
                    KycNavigator.openKyc(this)
                } else {
                    showNoNetwork()
                }
            }

            2131362732 -> {
                val anchor: View = homeBinding.toolbar.imgFilter
                val sortBinding = DataBindingUtil.inflate<PopupSortBinding>(
                    LayoutInflater.from(this), 2131558959, null, false
                )
                val window = PopupWindow(this)
                val location = IntArray(2)
                // Favourites store 3, market 2 and holdings 1. Each handler then refreshes the
                // filter icon, resets the Trending sort colours and dismisses the popup.
                sortBinding.tvSortFavourite.setOnClickListener {
                    PreferenceStore.setIntPreferences(3, "prefCoinsSortingChoice")
                    updateJalteRelSortState()
                    resetSortState()
                    window.dismiss()
                }
                val marketListener = View.OnClickListener {
                    PreferenceStore.setIntPreferences(2, "prefCoinsSortingChoice")
                    updateJalteRelSortState()
                    resetSortState()
                    window.dismiss()
                }
                val marketView = sortBinding.tvSortMarket
                marketView.setOnClickListener(marketListener)
                val holdingsListener = View.OnClickListener {
                    PreferenceStore.setIntPreferences(1, "prefCoinsSortingChoice")
                    updateJalteRelSortState()
                    resetSortState()
                    window.dismiss()
                }
                val holdingsView = sortBinding.tvSortHoldings
                holdingsView.setOnClickListener(holdingsListener)
                val content = sortBinding.layoutSortOptions
                // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth and measuredHeight are
                // the content's natural size.
                content.measure(0, 0)
                anchor.getLocationOnScreen(location)
                window.setFocusable(true)
                window.setClippingEnabled(false)
                window.setOutsideTouchable(true)
                window.setSplitTouchEnabled(true)
                window.setFocusable(true)
                window.setContentView(sortBinding.root)
                window.setBackgroundDrawable(ColorDrawable(0))
                val loggedIn = Utils.hasSessionCredentials()
                val favouriteView = sortBinding.tvSortFavourite
                // Without a session, the favourite and holdings options are hidden, which leaves
                // market, and the filter icon is forced to the selected state.
                if (!loggedIn) {
                    favouriteView.visibility = View.GONE
                    holdingsView.visibility = View.GONE
                    homeBinding.toolbar.imgFilter.isSelected = true
                }
                // The popup is shifted left by its own width and up by the anchor's screen y.
                // Example: content 300 px wide and an anchor at y 120 give showAsDropDown(anchor,
                // -300, -120). update then resizes the window to the measured content.
                window.showAsDropDown(anchor, -content.measuredWidth, -location[1])
                window.update(content.measuredWidth, content.measuredHeight)
                // The read defaults to 2, so with no stored choice the market option gets the
                // trailing mark.
                val sortingChoice: Int = PreferenceStore.getIntPreferences(2, "prefCoinsSortingChoice")
                favouriteView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231794, 0, 0, 0)
                marketView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231799, 0, 0, 0)
                holdingsView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231797, 0, 0, 0)
                // Every option is first reset to its plain icon, then only the current choice
                // gains the trailing drawable: 1 marks holdings, 2 market and 3 favourites. Any
                // other value marks none.
                if (sortingChoice != 3) {
                    if (sortingChoice != 2) {
                        if (sortingChoice == 1) {
                            holdingsView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231797, 0, 2131231798, 0)
                        }
                    } else {
                        marketView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231799, 0, 2131231798, 0)
                    }
                } else {
                    favouriteView.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231794, 0, 2131231798, 0)
                }
                resetSortState()
            }

            2131362763 -> {
                val anchor: View = homeBinding.toolbar.imgSort
                val sortBinding = DataBindingUtil.inflate<PopupInstantSortBinding>(
                    LayoutInflater.from(this), 2131558940, null, false
                )
                val window = PopupWindow(this)
                val location = IntArray(2)
                // If reading or mapping the stored order fails, the binding keeps whatever sort
                // option it had and the popup still opens.
                try {
                    val sortingChoice: Int = PreferenceStore.getIntPreferences("prefInstantCoinsSortingChoice")
                    sortBinding.setSortOption(CoinSortingOption.fromOrder(sortingChoice))
                } catch (e: Exception) {
                }
                // Only Trending stores a new order. The event it posts reaches onEvent, which
                // refreshes the sort icon while the activity is registered with EventBus.
                sortBinding.tvSortTrending.setOnClickListener {
                    sortBinding.setSortOption(CoinSortingOption.Trending)
                    PreferenceStore.setIntPreferences(
                        CoinSortingOption.Trending.order,
                        "prefInstantCoinsSortingChoice"
                    )
                    EventBus.getDefault().post(MessageEvent(ApiEventType.InstantTradeSortUpdated.value, null))
                    window.dismiss()
                }
                // Latest only closes the popup; the stored order is not changed.
                val latestListener = View.OnClickListener {
                    window.dismiss()
                }
                sortBinding.tvSortLatest.setOnClickListener(latestListener)
                val content = sortBinding.layoutSortOptions
                content.measure(0, 0)
                anchor.getLocationOnScreen(location)
                window.setFocusable(true)
                window.setClippingEnabled(false)
                window.setOutsideTouchable(true)
                window.setSplitTouchEnabled(true)
                window.setFocusable(true)
                window.setContentView(sortBinding.root)
                window.setBackgroundDrawable(ColorDrawable(0))
                window.showAsDropDown(anchor, -content.measuredWidth, -location[1])
                window.update(content.measuredWidth, content.measuredHeight)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        // Copies the domestic flag into the shared AppState on every creation of this activity.
        AppState.isDomestic = CountryManager.getInstance().getConfigHolder().isDomestic()
        val instantFiatFilter = PreferenceStore.getIntPreferences("prefInstantCoinsSortingChoice")
        // Rewrites a stored instant order of 0 to Trending.order before the first
        // updateInstantSortState call.
        if (instantFiatFilter != null && instantFiatFilter == 0) {
            PreferenceStore.setIntPreferences(
                CoinSortingOption.Trending.order,
                "prefInstantCoinsSortingChoice"
            )
        }
        homeBinding = DataBindingUtil.setContentView(this, 2131558454)
        // The root binding and the toolbar binding both route their clicks to onButtonClick.
        homeBinding.setClickHandler(this)
        homeBinding.toolbar.setClickHandler(this)
        // These two instances are reused each time their items are selected; every other item
        // creates a new fragment on each selection.
        val trendingFragment = TrendingFragment()
        val lendingFragment = LendingFragment()
        // JalteRel is hidden only when hasInstantTrade() is false and instant pairs are
        // nonetheless present. In that case onCreate opens on the item that shows
        // TrendingFragment.
        var hideJalteRel = false
        if (!TradeManager.getInstance().selectFirstOtcPair()) {
            val instantPairs = TradeManager.getInstance().getInstantTradePairs()
            if (!instantPairs.isEmpty()) {
                hideJalteRel = true
            }
        }
        homeBinding.navView.menu.findItem(2131363265).isVisible = !hideJalteRel
        try {
            // A menu build failure is only logged, so onCreate still carries on with a partial
            // menu.
            setupBottomMenu()
        } catch (e: Exception) {
            AppLogger.error("Unable to add item in bottom nav", e)
        }
        updateExchangeTabVisibility()
        updateCryptoPackTab()
        // Visibility for hide balance
        val visibleBalance =
            !PreferenceStore.getBooleanPreferences("PREF_IS_HIDE_PORTFOLIO_VALUES").orFalse()
        // The toggle starts in the visible state unless PREF_IS_HIDE_PORTFOLIO_VALUES is true.
        homeBinding.toolbar.visibilityToggle.setState(visibleBalance)
        val toggle: VisibilityToggle = homeBinding.toolbar.visibilityToggle
        // R8's merged handler, case 1: stores the choice and redraws the shown portfolio's amounts.
        val listen: (Boolean) -> Unit = MainActivityHandler(this@MainActivity, 1)
        val showView = toggle.showView
        if (showView != null) {
            // Tapping the show view switches the toggle to false and passes false to the handler;
            // the hide view does the opposite with true.
            showView.setOnClickListener {
                toggle.setState(false)
                listen(false)
            }
        }
        val hideView = toggle.hideView
        if (hideView != null) {
            hideView.setOnClickListener {
                toggle.setState(true)
                listen(true)
            }
        }
        // Without the JalteRel item, the first screen is Trending with the exchange header.
        // Otherwise showInitialTab shows JalteRel or the instant-trade link fragment.
        if (hideJalteRel) {
            trackScreen("Exchange Home")
            showExchangeHeader()
            this@MainActivity.showFragment(trendingFragment)
        } else {
            showInitialTab(intent)
            trackScreen("JalteRel Home")
        }
        updateNavigationState(!tabIds.contains(2131363265))

        // The title resource depends on whether the country config is domestic.
        homeBinding.navView.menu.findItem(2131363268)
            .setTitle(if (CountryManager.getInstance().getConfigHolder().isDomestic()) 2131953858 else 2131952247)

        // Returning true marks the tapped item as selected, and this also happens for IDs that no
        // branch handles. The Trending and Lending items reuse the instances created earlier in
        // onCreate.
        homeBinding.navView.setOnItemSelectedListener {
            when (it.itemId) {
                2131363265 -> {
                    trackScreen("JalteRel Home")
                    showJalteRelHeader()
                    this@MainActivity.showFragment(JalteRelFragment())
                }

                2131363266 -> {
                    clearSearch()
                    trackScreen("CyraVio Home")
                    this@MainActivity.showFragment(CyraVioFragment())
                }

                2131363268 -> {
                    clearSearch()
                    showExchangeHeader()
                    trackScreen("Exchange Home")
                    this@MainActivity.showFragment(trendingFragment)
                }

                81001 -> {
                    showJalteRelHeader()
                    trackScreen("Lend Home")
                    this@MainActivity.showFragment(lendingFragment)
                }

                91001 -> {
                    clearSearch()
                    trackScreen("Futures Home")
                    this@MainActivity.showFragment(FuturesFragment.newInstance(null))
                }

                2131363269 -> {
                    clearSearch()
                    trackScreen("Portfolio Home")
                    showPortfolioHeader()
                    this@MainActivity.showFragment(PortfolioFragment())
                }
            }
            true
        }

        // This selection happens after the listener is attached, unlike the one inside
        // showInitialTab, so it can reach the listener.
        val defaultTab = if (hideJalteRel) {
            2131363268
        } else {
            2131363265
        }
        homeBinding.navView.selectedItemId = defaultTab
        updateInstantSortState()
        updateJalteRelSortState()
        // Each dataset is fetched when its sync flag is true or its update flag is still false.
        // For example, a prefAppUpdateCoin that was never set to true forces the coin fetch.
        if (PreferenceStore.getBooleanPreferences("PREF_IS_SYNC_COIN") ||
            !PreferenceStore.getBooleanPreferences("prefAppUpdateCoin")
        ) {
            fetchCoinList()
            ApiManager2.getCoinSetting(compositeDisposable, this@MainActivity)
        }
        if (PreferenceStore.getBooleanPreferences("PREF_IS_SYNC_TRADE_PAIR") ||
            !PreferenceStore.getBooleanPreferences("prefAppUpdateTrade")
        ) {
            ApiManager2.getTradePair(compositeDisposable, this@MainActivity)
        }
        if (PreferenceStore.getBooleanPreferences("PREF_IS_SYNC_INSTANT_TRADE_PAIR") ||
            !PreferenceStore.getBooleanPreferences("prefAppUpdateInstantTrade")
        ) {
            ApiManager2.getInstantTradePair(compositeDisposable, this@MainActivity)
        }
        // AppsFlyer registration runs from onCreate only with a session and only while
        // isAnalyticLogAPICalled is still false.
        if (!PreferenceStore.getBooleanPreferences("isAnalyticLogAPICalled") && Utils.hasSessionCredentials()) {
            setupAppsFlyer()
        }
        try {
            // The FCM token is requested only when the network is available, and FcmManager
            // receives the completed task. A failure of the request is logged under the manager's
            // tag.
            if (NetworkUtils.isNetworkAvailable()) {
                val manager = FcmManager()
                try {
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        manager.onTokenTask(task)
                    }
                } catch (e: Exception) {
                    ErrorReporter.logException(e, manager.tag, "init")
                }
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "setUpFCMManager")
        }

        // Runs after the default selection, so a tab extra or a deep link in the launch intent
        // overrides the default screen.
        selectTabFromIntent(getIntent())
        // Values that are not Intents become null through as?, and handleDeepLink ignores null.
        getViewModel().navigationEvent.observe(this@MainActivity) { event ->
            this@MainActivity.handleDeepLink(event as? Intent)
        }
        // Non-null values are routed as strings, matched case-insensitively by openDeepLinkScreen.
        getViewModel().deepLinkScreen.observe(this@MainActivity) { screen ->
            if (screen != null)
                this@MainActivity.openDeepLinkScreen(screen.toString())
        }

        AppEventsLogger.newLogger(this).logEvent("Test")
        FacebookSdk.fullyInitialize()
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        // The SDK's application context is cast to Application for activateApp; a context of any
        // other type would throw a ClassCastException.
        val application = FacebookSdk.getApplicationContext() as Application
        AppEventsLogger.activateApp(application, FacebookSdk.getApplicationId())

        val dispatcher = Dispatchers.IO
        // Runs in lifecycleScope, so the load is cancelled when the activity is destroyed. The
        // loads in onEvent and onPostCreate use the view model's scope instead.
        this@MainActivity.lifecycleScope.launch(dispatcher) {
            getViewModel().loadCountryFeatures()
        }
        if (Utils.hasSessionCredentials()) {
            val kmmHelper = Ralrevik.getInstance().kmmHelper
            // The !! throws a NullPointerException if a session exists but PublicGuid is missing.
            // "login_success" is logged on every onCreate that has a session.
            val guid: String = PreferenceStore.getPreferences("PublicGuid")!!
            kmmHelper.scope.launch(dispatcher) { kmmHelper.saveGuid(guid) }
            analyticsDelegate.value.logEvent("login_success") { }
        }
    }

    /**
     * Removes the balance listener's event listener from the multi-currency balance path built
     * from its path, then removes the favourite listener from its own path. Glide's memory cache
     * is cleared before super.onDestroy.
     */
    override fun onDestroy() {
        val balanceListener = listener
        if (balanceListener != null && balanceListener.self != null) {
            val reference = FirebaseStore.primaryDatabase
            val query = reference.child(FirebaseStore.getMultiCurrencyBalancePath(balanceListener.path))
            val eventListener = balanceListener.self
                ?: throw NullPointerException("listener must not be null")
            query.removeEventListener(eventListener)
        }
        favouriteListener?.let {
            FirebaseStore.primaryDatabase.child(it.path).removeEventListener(it)
        }
        favouriteListener = null
        if (currentFragment != null) {
            currentFragment = null
        }
        Glide.get(this).clearMemory()
        super.onDestroy()
    }

    /**
     * With EventBus's default POSTING mode, this runs on the thread that posted the event, so the
     * branches that change views run on that thread. Types are compared one after another, and
     * unknown types are ignored.
     */
    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        if (messageEvent.type == ApiEventType.EventCallGetAllCoins.value) {
            fetchCoinList()
            ApiManager2.getCoinSetting(compositeDisposable, this@MainActivity)
        } else if (messageEvent.type == ApiEventType.EventCallTradePair.value) {
            ApiManager2.getTradePair(compositeDisposable, this@MainActivity)
        } else if (messageEvent.type == ApiEventType.EventCallInstantTradePair.value) {
            ApiManager2.getInstantTradePair(compositeDisposable, this@MainActivity)
        } else if (messageEvent.type == ApiEventType.EventCallCountryFeature.value) {
            val mainViewModel = getViewModel()
            mainViewModel.viewModelScope.launch(Dispatchers.IO + mainViewModel.exceptionHandler) {
                mainViewModel.loadCountryFeatures()
            }
        } else if (messageEvent.type == ApiEventType.CoinListResponse.value) {
            // A non-empty coin list is followed by an EventCallTradePairListener event with a
            // string payload. A null or empty list only reaches onCoinListEmpty, which logs it.
            val messageEventNew = MessageEvent(
                ApiEventType.EventCallTradePairListener.value,
                "updateTradePairListener"
            )
            val responseCoinList = messageEvent.data as ResponseCoinList?
            if (responseCoinList != null && responseCoinList.getCoinArrayList() != null &&
                responseCoinList.getCoinArrayList().size > 0
            ) {
                EventBus.getDefault().post(messageEventNew)
            } else {
                onCoinListEmpty()
            }
        } else if (messageEvent.type == ApiEventType.GetAccountDetailsResponse.value) {
            if (Utils.hasSessionCredentials()) {
                // Gson returns null for the empty default string, so missing stored details fail
                // the null check and skip sign-in.
                val responseGetAccountDetail = Gson().fromJson(
                    PreferenceStore.getStringPreferences("GET_ACCOUNT_DETAILS", ""),
                    ResponseGetAccountDetail::class.java
                )
                if (responseGetAccountDetail != null && responseGetAccountDetail.getAccountSettings() != null &&
                    !TextUtils.isEmpty(
                        responseGetAccountDetail.getAccountSettings().getFirebaseAuthenticationTokenVersion3()
                    )
                ) {
                    val firebaseAuthenticationToken: String =
                        responseGetAccountDetail.getAccountSettings()
                            .getFirebaseAuthenticationTokenVersion3()
                    // After a successful custom-token sign-in, AccountDetailsTask is started again
                    // through runAsyncTask.
                    if (FirebaseAuth.getInstance() != null) {
                        FirebaseAuth.getInstance().signInWithCustomToken(firebaseAuthenticationToken)
                            .addOnCompleteListener(this@MainActivity) { task ->
                                if (task.isSuccessful) {
                                    runAsyncTask()
                                }
                            }
                    } else {
                        runAsyncTask()
                    }
                }
            }
            // The account state is refreshed for this event type whether or not a session exists.
            getViewModel().refreshAccountState()
        } else if (messageEvent.type == ApiEventType.EventCallInstantTradePairSuccess.value) {
            // selectFirstOtcPair's result decides whether the JalteRel item is visible. If that
            // item is currently selected when the result is false, the selection first moves to
            // the Trending item, so a hidden item is not left selected.
            val instantTradeAvailable: Boolean = TradeManager.getInstance().selectFirstOtcPair()
            if (!instantTradeAvailable) {
                if (homeBinding.navView.selectedItemId == 2131363265) {
                    homeBinding.navView.selectedItemId = 2131363268
                }
            }
            homeBinding.navView.menu.findItem(2131363265).isVisible = instantTradeAvailable
        } else if (messageEvent.type == ApiEventType.InstantTradeSortUpdated.value) {
            updateInstantSortState()
        } else if (messageEvent.type == ApiEventType.EventToggleBottomNav.value &&
            messageEvent.data is Boolean
        ) {
            // Events whose data is not a Boolean fail the type check above and change nothing.
            val data = messageEvent.data as Boolean
            if (data) {
                homeBinding.navView.visibility = View.VISIBLE
            } else {
                homeBinding.navView.visibility = View.GONE
            }
        }
    }

    /**
     * setIntent is not called, so getIntent() keeps returning the launch intent; only this call
     * sees the new one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        selectTabFromIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        sessionDelegate.value.stop()
        try {
            // Paired with the register in onResume, so onEvent only receives events while the
            // activity is in the foreground.
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "onPause")
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Firebase is initialised here only if no app exists yet. Otherwise, with a session, the
        // error reporter's user identity is refreshed.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(applicationContext)
            FirebaseCrashlytics.getInstance().sendUnsentReports()
        } else if (Utils.hasSessionCredentials()) {
            ErrorReporter.refreshUserIdentity()
        }
        // -1 is the read default and means no code has been stored. Example: on the first run the
        // current code, say 120, is stored and install status is sent. The check below then finds
        // 120 < 120 false, so the update path is skipped on that run.
        val versionCode = PreferenceStore.getIntPreferences(-1, "prefeAppVersionCode")
        if (versionCode != null && versionCode == -1) {
            PreferenceStore.setIntPreferences(AppVersion.getVersionCode(), "prefeAppVersionCode")
            val installStatus = AppStatus.INSTALL
            val sdkInstance = InstanceManager.defaultInstance
            if (sdkInstance != null) {
                val controller = CoreInstanceProvider.getControllerForInstance(sdkInstance)
                val instance = controller.sdkInstance
                try {
                    // The status change runs as a job on the SDK instance's task handler. Any
                    // Throwable it throws is logged through that instance's logger, so
                    // onPostCreate carries on.
                    instance.taskHandler.execute(ExecutableJob("INSTALL_UPDATE_TASK", true) { controller.setAppStatus(this, installStatus) })
                } catch (t: Throwable) {
                    instance.logger.log(1, t) { "INSTALL_UPDATE_TASK" }
                }
            }
        }
        // Example: a stored 110 with a running 120 takes the update path. It sends update status,
        // clears Glide's disk cache, starts AccountDetailsTask, refetches every dataset and
        // country features, saves locale and user values, and posts AppUpDate.
        if (PreferenceStore.getIntPreferences("prefeAppVersionCode") < AppVersion.getVersionCode()) {
            val updateStatus = AppStatus.UPDATE
            val sdkInstance = InstanceManager.defaultInstance
            if (sdkInstance != null) {
                val controller = CoreInstanceProvider.getControllerForInstance(sdkInstance)
                val instance = controller.sdkInstance
                try {
                    instance.taskHandler.execute(ExecutableJob("INSTALL_UPDATE_TASK", true) { controller.setAppStatus(this, updateStatus) })
                } catch (t: Throwable) {
                    instance.logger.log(1, t) { "INSTALL_UPDATE_TASK" }
                }
            }
            if (Utils.hasSessionCredentials()) {
                PreferenceStore.setBooleanPreferences("isLogin", true)
            }
            // Glide's clearDiskCache must not run on the main thread, hence the separate Thread.
            Thread { Glide.get(applicationContext).clearDiskCache() }.start()
            runAsyncTask()
            if (!PreferenceStore.getBooleanPreferences("isTalleVikCalled")) {
                // Runs only while isTalleVikCalled is false, passing "" and the stored
                // three-letter country code.
                onCountryChanged("", PreferenceStore.getPreferences("prefCountryThreeLaterCode"))
            }
            fetchCoinList()
            ApiManager2.getCoinSetting(compositeDisposable, this)
            ApiManager2.getTradePair(compositeDisposable, this)
            ApiManager2.getInstantTradePair(compositeDisposable, this)
            val dispatcher = Dispatchers.IO
            val mainViewModel = getViewModel()
            // Launched in the view model's scope with its exceptionHandler, so failures go to that
            // handler and are not rethrown here.
            mainViewModel.viewModelScope.launch(dispatcher + mainViewModel.exceptionHandler) {
                mainViewModel.loadCountryFeatures()
            }
            val kmmHelper = Ralrevik.getInstance().kmmHelper
            if (kmmHelper != null) {
                val currency = CountryManager.getInstance().getConfigHolder().getCurrencyCode() ?: ""
                kmmHelper.scope.launch(dispatcher) { kmmHelper.saveCurrency(currency) }
                val countryCode = CountryManager.getInstance().getConfigHolder().getCountryCode() ?: ""
                kmmHelper.scope.launch(dispatcher) { kmmHelper.saveCountryCode(countryCode) }
            }
            if (Utils.hasSessionCredentials()) {
                ApiManager2.refreshBalances("")
                setupAppsFlyer()
                AnalyticsHolder.syncUserAttributes()
                val userHelper = Ralrevik.getInstance().kmmHelper
                if (userHelper != null) {
                    val dialCode = PreferenceStore.getPreferences("prefCountryCode") ?: ""
                    userHelper.scope.launch(dispatcher) { userHelper.saveDialCode(dialCode) }
                    // The !! throws if a session exists but prefUserNumber is missing. The dial
                    // code and GUID fall back to "" instead.
                    val number: String = PreferenceStore.getPreferences("prefUserNumber")!!
                    userHelper.scope.launch(dispatcher) { userHelper.saveMobileNumber(number) }
                    userHelper.scope.launch(dispatcher) { userHelper.saveGuid(PreferenceStore.getPreferences("PublicGuid") ?: "") }
                }
            }

            val messageEvent = MessageEvent(ApiEventType.AppUpDate.value, null)
            EventBus.getDefault().post(messageEvent)
        }
        // The current version code is always stored, so the next launch of the same version takes
        // neither the install nor the update path.
        PreferenceStore.setIntPreferences(AppVersion.getVersionCode(), "prefeAppVersionCode")

        // App Force Update Check
        try {
            // Only when isforceupdate is true and the running code is below minimumversioncode
            // does this store the text, set the flag, open UpdateActivity and finish. Example:
            // minimum 130 with running 120 forces the update. A null field throws at !!, which is
            // caught and logged with the flag left unchanged.
            val version: Version? = Utils.getFirebaseSettings().version
            if (version != null) {
                if (version.isforceupdate!!) {
                    if (AppVersion.getVersionCode() < version.minimumversioncode!!) {
                        PreferenceStore.setPreferences("prefAppForceUpdateText", version.whatsnew)
                        PreferenceStore.setBooleanPreferences("prefIsAppForceUpdate", true)
                        startActivity(Intent(this, UpdateActivity::class.java))
                        finish()
                    } else {
                        PreferenceStore.setBooleanPreferences("prefIsAppForceUpdate", false)
                    }
                } else {
                    PreferenceStore.setBooleanPreferences("prefIsAppForceUpdate", false)
                }
            } else {
                PreferenceStore.setBooleanPreferences("prefIsAppForceUpdate", false)
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "updateApplication")
        }
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // Remote config is fetched at most once per 3600 seconds, one hour. fetchAndActivate's
        // result is not used here.
        builder.minimumFetchIntervalInSeconds = 3600L
        val settings = builder.build()
        val remoteConfig = mFirebaseRemoteConfig
        remoteConfig.setConfigSettingsAsync(settings)
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this@MainActivity) { }
        // The search watcher is added once per creation of the activity, since onPostCreate runs
        // once per onCreate.
        homeBinding.toolbar.etSearch.addTextChangedListener(SearchTextWatcher(this@MainActivity))
        // The Firebase listeners start only with both a session and a signed-in Firebase user.
        if (Utils.hasSessionCredentials()) {
            val user = FirebaseAuth.getInstance().currentUser
            if (user != null) {
                val firebaseUid: String = user.uid
                startUserListener(firebaseUid)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        sessionDelegate.value.start()
        val composeHelper = composeHelperDelegate.value
        // While the compose helper is not initialized and already holds a state, that state is
        // re-stored with its refresh flag set to true.
        if (!composeHelper.initialized) {
            val store = composeHelper.stateHolder.store
            val currentState = store.currentState
            if (currentState != null) {
                store.update(ScreenState.withRefresh(currentState, true))
            }
        }
        try {
            // A second register without an unregister in between makes EventBus throw. The catch
            // would then skip the badge and popup work in this try.
            EventBus.getDefault().register(this)
            if (PreferenceStore.getIntPreferences("prefeAppVersionCode") < AppVersion.getVersionCode()) {
                Thread { Glide.get(applicationContext).clearDiskCache() }.start()
            }
            if (Utils.hasSessionCredentials()) {
                val accountDetails = getViewModel().accountDetails
                // Account details are refreshed only when no data has been loaded yet.
                if (accountDetails.getData() == null) {
                    accountDetails.refresh()
                }
                val isEarningScreenViewed = PreferenceStore.getBooleanPreferences("viewed_earning_screen")
                val popupDetail = Ralrevik.getInstance().getEarnings()
                // The earnings badge uses the same conditions as showEarningsPopup, minus the
                // once-per-process flag.
                if (!isEarningScreenViewed && popupDetail != null && popupDetail.isHomePopup) {
                    homeBinding.toolbar.imgEarningsBadge.visibility = View.VISIBLE
                } else {
                    homeBinding.toolbar.imgEarningsBadge.visibility = View.GONE
                }
            }
            showEarningsPopup()
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "onResume")
        }
        if (!Utils.hasSessionCredentials()) {
            val sortingChoice = PreferenceStore.getIntPreferences("prefCoinsSortingChoice")
            // Without a session, a stored coin sort of 0 becomes 2, the market order.
            if (sortingChoice != null && sortingChoice == 0) {
                PreferenceStore.setIntPreferences(2, "prefCoinsSortingChoice")
            }
        }
        resetSortState()
    }

    override fun onAccountDetailsLoaded(detail: ResponseGetAccountDetail?, isSuccess: Boolean) {
        try {
            // Does nothing once the activity is finishing. The check below throws
            // IllegalStateException when the v3 token is null, and that exception is caught and
            // logged.
            if (isFinishing) return
            if (detail != null && detail.getAccountSettings() != null) {
                // Fails when the account has no Firebase token
                checkNotNull(detail.getAccountSettings().getFirebaseAuthenticationTokenVersion3())
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "onPause")
        }
    }

    /**
     * Codes are compared case-insensitively in the order written, and unknown codes do nothing.
     * Screens for kyc, add_bank, upi and security open only when KYC is verified; otherwise a type
     * 1 KYC dialog is shown. earning and TaxNodes need their preferences to be true.
     */
    fun openDeepLinkScreen(activityCode: String) {
        if (activityCode.equals("email_verification", ignoreCase = true)) {
            startActivity(Intent(this, ProfileActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (activityCode.equals("kyc", ignoreCase = true)) {
            if (Ralrevik.getInstance().kmmHelper.isKycVerified()) {
                KycNavigator.openKyc(this)
                overridePendingTransition(0, 0)
            } else {
                showKycDialog(1, "")
            }
        } else if (activityCode.equals("Referral", ignoreCase = true)) {
            startActivity(Intent(this, NewReferralActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (activityCode.equals("earning", ignoreCase = true) &&
            PreferenceStore.getBooleanPreferences("PREF_IS_EARN_ALLOW")
        ) {
            startActivity(Intent(this, EarningsActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (activityCode.equals("Statement", ignoreCase = true)) {
            overridePendingTransition(0, 0)
        } else if (activityCode.equals("TaxNodes", ignoreCase = true) &&
            PreferenceStore.getBooleanPreferences("PREF_IS_TAX_NODE_SUPPORT")
        ) {
            startActivity(Intent(this, BeldenorActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (activityCode.equals("TaxNodes", ignoreCase = true) &&
            PreferenceStore.getBooleanPreferences("PREF_IS_TAX_NODE_SUPPORT")
        ) {
            startActivity(Intent(this, BeldenorActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (activityCode.equals("TaxNodes", ignoreCase = true) &&
            PreferenceStore.getBooleanPreferences("PREF_IS_TAX_NODE_SUPPORT")
        ) {
            startActivity(Intent(this, BeldenorActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (activityCode.equals("add_bank", ignoreCase = true)) {
            if (Ralrevik.getInstance().kmmHelper.isKycVerified()) {
                startActivity(Intent(this, BankWebViewActivity::class.java))
                overridePendingTransition(0, 0)
            } else {
                showKycDialog(1, "")
            }
        } else if (activityCode.equals("upi", ignoreCase = true)) {
            if (Ralrevik.getInstance().kmmHelper.isKycVerified()) {
                val intent = Intent(this, BankWebViewActivity::class.java)
                intent.putExtra("type", "UPI")
                startActivity(intent)
                overridePendingTransition(0, 0)
            } else {
                showKycDialog(1, "")
            }
        } else if (activityCode.equals("deposit", ignoreCase = true)) {
            // Example: unverified KYC shows the type 1 dialog. Verified with no bank shows type 2
            // with the bank message. With both in place, FiatPaymentActivity opens with Deposit's
            // value in "type"; withdraw below follows the same steps.
            if (!Ralrevik.getInstance().kmmHelper.isKycVerified()) {
                showKycDialog(1, "")
            } else if (!Ralrevik.getInstance().kmmHelper.isBankAdded()) {
                showKycDialog(2, getString(2131953109))
            } else {
                val intent = Intent(this, FiatPaymentActivity::class.java)
                intent.putExtra("type", TransferType.Deposit.value)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        } else if (activityCode.equals("security", ignoreCase = true)) {
            if (Ralrevik.getInstance().kmmHelper.isKycVerified()) {
                startActivity(Intent(this, SecurityCenterActivity::class.java))
                overridePendingTransition(0, 0)
            } else {
                showKycDialog(1, "")
            }
        } else if (activityCode.equals("withdraw", ignoreCase = true)) {
            if (!Ralrevik.getInstance().kmmHelper.isKycVerified()) {
                showKycDialog(1, "")
            } else if (!Ralrevik.getInstance().kmmHelper.isBankAdded()) {
                showKycDialog(2, getString(2131953109))
            } else {
                val intent = Intent(this, FiatPaymentActivity::class.java)
                intent.putExtra("type", TransferType.Withdraw.value)
                startActivity(intent)
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * The link is passed under the key "Deeplink", capitalised, while the wallet and instant-trade
     * routes use "deeplink".
     */
    fun openAccountWithDeeplink(deeplink: String) {
        isDeepLinkHandled = true
        val intent = Intent(this, NewAccountActivity::class.java)
        intent.putExtras(bundleOf("Deeplink" to deeplink))
        startActivity(intent)
    }

    override fun onRefreshRequested() {}

    /**
     * Marks the CyraVio item as selected, then shows the fragment that carries the link under
     * "Deeplink".
     */
    fun openCryptoPack(deeplink: String) {
        isDeepLinkHandled = true
        trackScreen("CyraVio Home")
        val fragment = CyraVioFragment()
        fragment.arguments = bundleOf("Deeplink" to deeplink)
        homeBinding.navView.selectedItemId = 2131363266
        this@MainActivity.showFragment(fragment)
    }

    /**
     * Guests get a separate LendActivity. Other users get the lending fragment and item 81001,
     * which setupBottomMenu adds only when PREF_IS_LEND_ALLOW is true; handleDeepLink checks that
     * same preference before calling here.
     */
    fun openLend() {
        if (isGuestUser()) {
            startActivity(Intent(this, LendActivity::class.java))
        } else {
            showJalteRelHeader()
            trackScreen("Lend Home")
            this@MainActivity.showFragment(LendingFragment())
            homeBinding.navView.selectedItemId = 81001
        }
    }

    override fun addBackClickListener(onBackClickListener: BackClickListener) {
        // Adding the same listener twice stores two entries, so onBackPressed would call it twice;
        // removeBackClickListener removes every entry for it.
        backClickListeners.add(WeakReference(onBackClickListener))
    }

    /**
     * For a pair, only the first two parts are used, in upper case. Example: "abc-def-ghi" opens
     * "ABC-DEF", and "abc-" gives an empty second coin. The current trade pair is looked up with
     * the original coinName, and the selected coin with the lower-case first part.
     */
    fun openCoinDetail(coinName: String, type: String, orderType: String) {
        if (coinName.contains("-")) {
            // pair
            val splits = coinName.split("-").toTypedArray()
            val firstCoin = splits[0].uppercase(Locale.getDefault())
            val secondCoin = splits[1].uppercase(Locale.getDefault())
            val pair = firstCoin + "-" + secondCoin
            val intent = Intent(this, CoinDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("pairName", pair)
            bundle.putBoolean("is_deep_link", true)
            bundle.putString("type", type)
            bundle.putString("ordertype", orderType)
            intent.putExtras(bundle)
            startActivity(intent)
            // Set in recent pair
            val tradePair = TradeManager.findTradePairByName(coinName)
            TradeManager.getInstance().setCurrentTradePair(tradePair)
            val recentLowerSymbol = splits[0].lowercase(Locale.getDefault())
            val recentCoin = CoinManager.getInstance().findCoin(recentLowerSymbol)
            CoinManager.getInstance().setSelectedCoin(recentCoin)
            overridePendingTransition(0, 0)
        } else {
            // coin
            val tradeCoinList = CoinManager.getInstance().getCoinList()
            // For a single coin, the list is searched case-insensitively. A match sets its
            // favourite flag, its first trade pair by volume currency and the selected coin.
            // CoinDetailActivity opens whether or not a match was found.
            if (tradeCoinList != null && tradeCoinList.getCoinArrayList() != null) {
                for (coin in tradeCoinList.getCoinArrayList()) {
                    if (coin.getCurrencySymbol().equals(coinName, ignoreCase = true)) {
                        coin.setFavourite(CoinManager.isFavoriteCoin(coinName))
                        clearSearch()
                        val firstTradePair = TradeManager.findTradePairByVolumeCurrency(coinName)
                        TradeManager.getInstance().setCurrentTradePair(firstTradePair)
                        CoinManager.getInstance().setSelectedCoin(coin)
                        break
                    }
                }
            }
            startActivity(Intent(this@MainActivity, CoinDetailActivity::class.java))
            overridePendingTransition(0, 0)
        }
    }

    /**
     * This selects the JalteRel item and hides toolbarHolder. An instant-trade link in "uri" is
     * handed to the fragment, and the method returns early.
     */
    /** With the JalteRel item missing from the tabs, the first tab is selected instead. */
    fun updateNavigationState(tabMissing: Boolean) {
        // Selects the first entry of tabIds only when the flag is true; otherwise nothing changes.
        if (tabMissing) {
            homeBinding.navView.selectedItemId = tabIds.first()
        }
    }

    /** An empty coin list is only logged; no coin event is posted. */
    fun onCoinListEmpty() {
        AppLogger.withTag("MainActivity").w { "Coin list response is empty" }
    }

    /**
     * onCreate calls this before the selection listener is attached, so setting selectedItemId
     * here only marks the item, and the fragment is shown directly.
     */
    fun showInitialTab(intent: Intent?) {
        homeBinding.navView.selectedItemId = 2131363265
        showJalteRelHeader()
        clearSearch()
        val toolbarHolder = homeBinding.toolbarHolder
        toolbarHolder.visibility = View.GONE
        if (intent != null && intent.extras != null) {
            // The link counts as an instant-trade link only if it is non-empty and contains
            // DL_INSTANTTRADE's value; a null or missing "uri" fails both checks through orFalse.
            if (intent.getStringExtra("uri")?.let { a -> a.length > 0 }.orFalse() &&
                intent.getStringExtra("uri")?.let { a ->
                    a.contains(ActivityTypeCode.DL_INSTANTTRADE.value)
                }.orFalse()
            ) {
                isDeepLinkHandled = true
                val deepLinkUrl = Uri.parse(intent.extras!!.getString("uri", "null"))
                val instantTradeFragment = JalteRelFragment()
                instantTradeFragment.arguments = bundleOf("deeplink" to deepLinkUrl)
                this@MainActivity.showFragment(instantTradeFragment)
                return
            }
        }
        this@MainActivity.showFragment(JalteRelFragment())
    }

    fun setupAppsFlyer() {
        try {
            // A null AppsFlyer uid becomes "", which fails the emptiness check. Both the uid and
            // PublicGuid must be non-empty before the customer user ID is set to the GUID and the
            // uid is registered through ApiManager2.
            var uid = AppsFlyerLib.getInstance().getAppsFlyerUID(Ralrevik.getInstance())
            if (uid == null) {
                uid = ""
            }
            if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(PreferenceStore.getPreferences("PublicGuid"))) {
                AppsFlyerLib.getInstance().setCustomerUserId(PreferenceStore.getPreferences("PublicGuid"))
                ApiManager2.registerAppsFlyer(compositeDisposable, uid)
            }
        } catch (e: Exception) {
            ErrorReporter.logException(e, "MainActivity", "setAnalyticLogCall")
        }
    }

    fun setBottomNavVisible(visible: Boolean) {
        // Writes VISIBLE only when the nav view is not already visible; hiding always writes GONE.
        val visibleBottomNav = homeBinding.navView.visibility == View.VISIBLE
        if (visible) {
            if (!visibleBottomNav) {
                homeBinding.navView.visibility = View.VISIBLE
            }
        } else {
            homeBinding.navView.visibility = View.GONE
        }
    }

    /**
     * Shows search, filter and profile and hides sort and the extra actions. The fiat layout
     * appears with the selected fiat coin's white icon only when prefIsMultipleFiat is true. It
     * ends by syncing the filter icon with the stored coin sort.
     */
    fun showExchangeHeader() {
        homeBinding.toolbar.tvTitle.text = getString(2131952247)
        homeBinding.toolbar.imgSearch.visibility = View.VISIBLE
        homeBinding.toolbar.imgSort.visibility = View.GONE
        homeBinding.toolbar.imgFilter.visibility = View.VISIBLE
        homeBinding.toolbar.imgProfile.visibility = View.VISIBLE
        homeBinding.toolbar.layoutExtraActions.visibility = View.GONE
        if (!PreferenceStore.getBooleanPreferences("prefIsMultipleFiat")) {
            homeBinding.toolbar.layoutFiat.visibility = View.GONE
        } else {
            val requestBuilder = Glide.with(this)
                .load(CoinManager.getInstance().getSelectedFiatCoin().getIconV3White()).fitCenter()
            requestBuilder.into(homeBinding.toolbar.imgFiat)
            homeBinding.toolbar.layoutFiat.visibility = View.VISIBLE
        }
        updateJalteRelSortState()
    }

    /**
     * Without a session nothing is shown. Once created, the dialog keeps the kycType and message
     * of that first call; later calls only show it again if it is hidden.
     */
    fun showKycDialog(kycType: Int, message: String) {
        if (Utils.hasSessionCredentials()) {
            if (infoDialog == null) {
                infoDialog = ActionDialog(this, kycType, message)
                infoDialog?.show()
            } else if (!infoDialog!!.isShowing) {
                infoDialog?.show()
            }
        }
    }

    override fun removeBackClickListener(onBackClickListener: BackClickListener) {
        val iterator = backClickListeners.iterator()
        while (iterator.hasNext()) {
            // Compares by identity (===), so every entry that refers to this exact instance is
            // removed. Cleared references never match and stay in the list.
            if (iterator.next().get() === onBackClickListener) {
                iterator.remove()
            }
        }
    }

    /** Shows the toolbar's extra actions, which the portfolio screen uses. */
    fun showToolbarMenu() {
        // Only makes the extra actions visible. showJalteRelHeader and showExchangeHeader hide
        // them again, while showPortfolioHeader leaves them as they are.
        homeBinding.toolbar.layoutExtraActions.visibility = View.VISIBLE
    }

    /**
     * Sets the portfolio title, hides search, filter, sort and fiat, and keeps profile visible.
     */
    fun showPortfolioHeader() {
        homeBinding.toolbar.tvTitle.text = getString(2131953699)
        homeBinding.toolbar.imgSearch.visibility = View.GONE
        homeBinding.toolbar.imgFilter.visibility = View.GONE
        homeBinding.toolbar.imgSort.visibility = View.GONE
        homeBinding.toolbar.imgProfile.visibility = View.VISIBLE
        homeBinding.toolbar.layoutFiat.visibility = View.GONE
    }
}
