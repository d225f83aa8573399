/*
 * Builds the portfolio screen's state. createPortfolio loads the coin list, the user's wallet
 * profit-and-loss figures and the fiat balance, and keeps each virtual coin that holds a positive
 * balance. It then subscribes to a live rate stream, and on every emission it picks one
 * PortfolioState from the session, KYC and bank status and posts it. LiveData fields carry that
 * state, one-shot user actions and loading events to the screen. The init block keeps
 * userVerificationInfo in step with KycInfoTeller and starts a connection monitor. The flags
 * isCreating, isServerError and hasLoadError gate the load, and showErrorState is the shared
 * fallback for stream failures and incomplete data.
 */
package app.portfolio.ui

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth2.FirebaseStore
import app.core.AccountMasker
import app.datastore.ZSettings
import app.kyc.module.FlowStep
import app.kyc.module.PriorityLevel
import app.logging.ErrorReporter
import app.network.NetworkMonitor
import app.prefs.PreferenceStore
import app.setup.AnalyticsPublisher
import app.trade.socket.TrendingCoinConverter
import app.util2.RequestUtils
import app.verification2.KycInfoTeller
import app.verification2.UserVerificationInfo
import cyravio.CyraVioViewModel
import feature.kyc.UserRepo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import org.greenrobot.eventbus.EventBus
import ralrevik.application.R
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.BalanceManager
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.CountryManager
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.KycStatus2 as KycStatus
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.UserPNLSummary
import ralrevik.application.data.remote.apimanager.responses.UserWalletPnlResponse
import ralrevik.application.ui.main.ui.home.models.NewerTokensBottomDialogParams
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoin
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState
import ralrevik.application.utils.EventLiveData
import ralrevik.application.utils.Utils
import ralrevik.application.utils.asMessageEventFlow
import ralrevik.application.utils.firstOfType
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * userRepo is handed to the CyraVioViewModel superclass, while analyticsPublisher, networkMonitor
 * and inforTeller stay public vals. inforTeller feeds userVerificationInfo from init, and
 * createPortfolio later reads that value on every rate update.
 */
class PortfolioViewModel(
    val analyticsPublisher: AnalyticsPublisher,
    userRepo: UserRepo,
    settings: ZSettings,
    val networkMonitor: NetworkMonitor,
    val inforTeller: KycInfoTeller,
) : CyraVioViewModel(userRepo) {
    /** The coin picked in the portfolio coin list. */
    val selectedCoin = MutableSharedFlow<PortfolioCoinItem>()

    /**
     * Loading is posted only before a load that follows a load error. Finished is posted by
     * showErrorState and at the end of the createPortfolio coroutine, which runs only after the
     * rate stream completes or fails, because collect suspends until then.
     */
    val portfolioEvents = MutableLiveData<PortfolioEvent>()

    /**
     * Private so only postAction can emit; the screen observes it through actionsLive.
     */
    private val actions = EventLiveData<PortfolioAction>()
    /** The user's intents, for the portfolio screen to act on. */
    val actionsLive: LiveData<PortfolioAction> get() = actions

    /**
     * Written only with postValue, from the background coroutine and from showErrorState; the cast
     * on the next line hands out the same object as a read-only LiveData.
     */
    private val portfolioState = MutableLiveData<PortfolioState>()
    val portfolioStateLive = portfolioState as LiveData<PortfolioState>

    /**
     * Posted from KycInfoTeller's state flow and read with .value inside the rate collector. If it
     * is still null when a rate update arrives, that update produces the error state instead of a
     * KYC layout.
     */
    val userVerificationInfo = MutableLiveData<UserVerificationInfo>()
    /**
     * Set to true by the first createPortfolio call, and nothing in this class sets it back. Later
     * calls therefore return at once unless other code clears this public flag.
     */
    var isCreating: Boolean = false
    /**
     * Starts true and is only read in this class. It picks the server-error layout over the
     * no-internet one in showErrorState, and it also lets createPortfolio start a load.
     */
    private var isServerError: Boolean = true
    /**
     * Starts true, so the first load posts Loading. It is recomputed on every rate emission from
     * the KYC info, the fiat balance and the last item's rate.
     */
    private var hasLoadError: Boolean = true
    /**
     * Each layout branch records which case it chose, so other code can tell what the screen
     * shows. showErrorState and the logged-out path set it to IsNotLoggedIn.
     */
    var kycState: KycState? = null
    // Written by MonitorInternetConnectionCoroutine; a reconnect rebuilds the page only while it is visible.
    var isConnected: Boolean = false
    var isVisible: Boolean = false
    /**
     * One converter per view model. createPortfolio calls connect on it and then subscribes to the
     * rate path.
     */
    private val trendingCoinConverter = TrendingCoinConverter()

    /** Whether the balances are hidden; the portfolio screen redraws them on each value. */
    val balanceVisibility = MutableLiveData<Boolean>()
    /** Signals a tab switch; observers read the selected tab from [_state]. */
    val tabChanges = MutableLiveData<Int>()
    /**
     * Starts on tab 0 and is public, so the screen and this class can both replace the TabState;
     * tabChanges only signals that a change happened.
     */
    val _state = MutableStateFlow(TabState())

    /** The portfolio screen's tab selection; 0 is the first tab. */
    data class TabState(val currentTab: Int = 0)

    /**
     * Shared by every instance and attached only to the createPortfolio coroutine. An exception
     * from the synchronous API calls or the casts there is printed and reported with the coroutine
     * context instead of crashing the app. That coroutine then ends without posting Finished.
     */
    companion object {
        val exceptionHandler = CoroutineExceptionHandler { data, throwable ->
            throwable?.printStackTrace()
            ErrorReporter.log(PortfolioViewModel::class.java.simpleName, "Exception happened in coroutine with $data", throwable)
        }
    }


    /**
     * The monitor runs on Dispatchers.Default for as long as viewModelScope lives, so clearing the
     * view model cancels it.
     */
    init {
        viewModelScope.launch(Dispatchers.Default) { MonitorInternetConnectionCoroutine(this@PortfolioViewModel).run() }

         // Each emitted state's data is posted to userVerificationInfo. The empty catch keeps an
         // upstream error from reaching viewModelScope, though it also ends the collection, so
         // later states are no longer mirrored.
         inforTeller.getState()
             .onEach { userVerificationInfo.postValue(it.data) }
             .catch { }
             .launchIn(viewModelScope)

        // A refresh is only requested when nothing is cached, so that the state flow above has
        // something to emit.
        if (inforTeller.getData() == null) inforTeller.refresh()
    }

    /**
     * Runs the whole load once per view model, guarded by isCreating. Without session credentials
     * it posts the login prompt synchronously. Otherwise, while isServerError or hasLoadError
     * holds, it fetches data on Dispatchers.Default and collects rate updates, posting a new
     * PortfolioState for each one. If neither flag holds, it falls back to showErrorState.
     */
    fun createPortfolio() {
        // Checked and set in one step on the calling thread, so a second call, even a concurrent
        // one from the same thread, returns before any work is done.
        if (isCreating) return else isCreating = true
        // The logged-out layout needs no network data. It is built here and posted directly, and
        // isCreating stays true afterwards.
        if (!Utils.hasSessionCredentials()) {
            val context = Ralrevik.getInstance()
            val kycStatus = KycStatus.IsNotLoggedIn.value
            kycState = KycState.IsNotLoggedIn
            portfolioState.postValue(PortfolioState(
                alertImage = R.drawable.login_background,
                heading = R.string.headline_toast_message,
                subHeading = R.string.headline_getting_started_content,
                btnLoginSize = 5,
                btnSignUpSize = 5,
                btnLoginText = context.getString(R.string.comic_continue),
                btnSignUpText = context.getString(R.string.label_get_started),
                screenType = kycStatus
            ))
            return
        }
        // isServerError starts true and is not changed in this class, so on a first call with
        // credentials this branch is taken.
        if (isServerError || hasLoadError) {
            // Loading is shown only when the last load failed; on the first call hasLoadError is
            // true, so the spinner appears.
            if (hasLoadError) portfolioEvents.postValue(PortfolioEvent.Loading)
            // The Default dispatcher keeps the blocking ApiManager2 calls off the main thread.
            // exceptionHandler catches any exception that escapes before or during collection.
            viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
                // Balance request with no currency; the result is not used
                ApiManager2.getBalanceSync("")
                // The cached list is copied into a new ArrayList, so changes the manager later
                // makes to its own list do not affect the lookups below.
                var list = CoinManager.getInstance().coinList?.coinArrayList
                val coins = if (!list.isNullOrEmpty()) ArrayList(list)
                else {
                    // With no cached coins, the coin list is requested over EventBus and the
                    // coroutine suspends until the first CoinListResponse event arrives. The cache
                    // is then read again.
                    val message = MessageEvent(ApiEventType.EventCallGetAllCoins.value, "EVENT_CALL_GET_ALLCOIN")
                    EventBus.getDefault().post(message)
                    asMessageEventFlow().firstOfType(ApiEventType.CoinListResponse)
                    list = CoinManager.getInstance().coinList?.coinArrayList
                    // If the manager still has no list after the response, an empty list is used.
                    // No coin then matches, and no portfolio items are built.
                    if (list == null) emptyList() else ArrayList(list)
                }
                var errorDescription = ""
                // A null response is replaced by the default error response, so the let block
                // always runs. errorDescription is filled only for MultipleRequestError, and that
                // later selects the RequestError layouts. The cast to a nullable type lets a null
                // data through, but a payload of another type throws.
                val userWalletPnlResponse = (ApiManager2.getWalletUserPnl() ?: RequestUtils.createDefaultErrorResponse()).let {
                    if (it.statusCode == ResponseCode.MultipleRequestError.value) {
                        errorDescription = it.statusDescription
                    }
                    it.data as UserWalletPnlResponse?
                }

                // The balance request uses the current fiat symbol. The first entry of its data is
                // the fiat balance that the layouts below show and test.
                val defaultCode = CoinManager.getInstance().getFiatCurrencySymbol()
                val balanceResponse = ApiManager2.getBalanceSync(defaultCode)
                val balanceList = balanceResponse.data

                val portfolioCoinItems = ArrayList<PortfolioCoinItem>()
                // Walks the profit-and-loss rows and builds one item per row. A row is skipped
                // when it has no matching balance, no matching coin, or a coin that is not
                // virtual.
                userWalletPnlResponse?.userPNLData?.also { pnlDataList ->
                    for (element in pnlDataList) {
                        BalanceManager.getInstance()
                        val balance = BalanceManager.findBalance(element.currencyCode)
                        val coin = coins.firstOrNull { it.currencySymbol == element.currencyCode }
                        if (balance == null || coin == null || !coin.isVirtual) continue
                        // A row is dropped only when pending trade, lending and plain balance are
                        // all zero or below. For example, 0, 0 and 0.5 keeps the row, while 0, 0
                        // and 0 drops it.
                        if (balance.pendingTradeBalance <= BigDecimal.ZERO &&
                            balance.lendingBalance <= BigDecimal.ZERO &&
                            balance.balance <= BigDecimal.ZERO
                        ) continue
                        val isInvEnabled = coin.isExpressListing
                        val iconSelectorNormal = coin.iconSelectorNormal
                        // Display values come from the profit-and-loss row, while the icon, the
                        // express-listing flag and the decimal places come from the matching coin.
                        // The balance object found above is kept as well.
                        val portfolioCoinItem = PortfolioCoinItem(
                            isExpressListed = isInvEnabled,
                            coinImageUrl = iconSelectorNormal,
                            coinName = element.currencyName,
                            coinBalance = element.balance,
                            coinCurrencyName = element.currencyCode,
                            lendPercent = element.lendingInterest,
                            pnlPercent = element.unrealisedReturn,
                            currentValue = element.currentValue,
                            investedValue = element.investedValue,
                            returnValue = element.returnAmount,
                            averagePrice = element.averagePrice,
                            ltp = element.ltp,
                            totalDecimalPlaces = coin.totalDecimalPlaces,
                            balance = balance
                        )
                        portfolioCoinItems.add(portfolioCoinItem)
                    }
                }
                // The rate path is built from the configured country code and the fiat symbol. For
                // example, country "IN" with fiat "INR" gives "portfolioRate/IN/INR/data".
                FirebaseStore.getInstance()
                val request = FirebaseStore.primaryDatabase
                    .child("portfolioRate/${CountryManager.getInstance().getConfigHolder().countryCode}/${CoinManager.getInstance().getFiatCurrencySymbol()}/data")
                // The converter is connected before the subscription is made on it.
                trendingCoinConverter.connect()
                // The Rx stream is turned into a Flow. An upstream error shows the error state and
                // ends collection normally, and the Finished event follows. Each emission rebuilds
                // the state from the same portfolioCoinItems list, which was built once above.
                trendingCoinConverter.subscribeToStream(request)
                    .asFlow()
                    .catch { showErrorState() }
                    .collect {
                        // Rates are keyed by currency code; if two entries share a code,
                        // associateBy keeps the last one.
                        val dataList = PortfolioCoin.fromObject(it)
                        val portfolioCoinItemMap = dataList.associateBy { it.currencyCode }
                        val fetchBalanceList = ArrayList<PortfolioCoinItem>()
                        // Tracks whether the last item has no live rate or a zero rate
                        var hasDataError = false
                        portfolioCoinItems.forEach { item ->
                            val newItem = item.apply { firebaseData = portfolioCoinItemMap[coinCurrencyName] }
                            fetchBalanceList.add(newItem)
                            // Each iteration overwrites the flag. For example, items A with rate 5
                            // then B with no rate give true, while B then A give false. An empty
                            // item list leaves it false.
                            hasDataError = newItem.firebaseData == null || newItem.firebaseData?.rate == BigDecimal.ZERO
                        }
                        val kycInfo = userVerificationInfo.value

                        // Any missing piece turns this emission into the error state. Collection
                        // goes on, so a later emission with complete data can still post a real
                        // layout.
                        hasLoadError = kycInfo == null || balanceList?.firstOrNull() == null || hasDataError
                        if (hasLoadError) {
                            showErrorState()
                            return@collect
                        }
                        // Generics are erased, so this cast is not checked at runtime. A null
                        // profit-and-loss summary is carried in the pair as it is.
                        @Suppress("UNCHECKED_CAST") val pairBalance = Pair(userWalletPnlResponse?.userPNLSummary, fetchBalanceList) as Pair<UserPNLSummary, List<PortfolioCoinItem>>
                        val balance = balanceList?.firstOrNull()
                        // compareTo returns 1 only for a strictly positive fiat balance; a null
                        // balance also gives false here.
                        val processToLoadBalanceFirstTime = balance?.balance?.compareTo(BigDecimal.ZERO) == 1
                        val context = Ralrevik.getInstance()
                        // The first matching branch wins, so their order sets precedence. The
                        // session is checked again because it can end while the stream is still
                        // live. Every branch records kycState before building its layout.
                        val portfolioUData = when {
                            Utils.hasSessionCredentials().not() -> {
                                val kycStatus = KycStatus.IsNotLoggedIn.value
                                kycState = KycState.IsNotLoggedIn
                                PortfolioState(
                                    alertImage = R.drawable.login_background,
                                    heading = R.string.headline_toast_message,
                                    subHeading = R.string.headline_getting_started_content,
                                    btnLoginSize = 5,
                                    btnSignUpSize = 5,
                                    btnLoginText = context.getString(R.string.comic_continue),
                                    btnSignUpText = context.getString(R.string.label_get_started),
                                    screenType = kycStatus
                                )
                            }
                            // A MultipleRequestError for a user with PriorityLow status and
                            // FlowStepFourth bank status shows the error message. This branch
                            // comes before the balance layouts that those users would otherwise
                            // get.
                            errorDescription.isNotEmpty() && kycInfo?.kycStatus == PriorityLevel.PriorityLow && kycInfo.bankStatus == FlowStep.FlowStepFourth -> {
                                val kycStatus = KycStatus.RequestError.value
                                kycState = KycState.RequestError
                                PortfolioState(
                                    alertImage = R.drawable.bg_portfolio_error,
                                    heading = R.string.kyc_done_headline_content,
                                    subHeading = 0,
                                    btnLoginSize = 0,
                                    btnSignUpSize = 0,
                                    screenType = kycStatus,
                                    errorMessage = errorDescription
                                )
                            }
                            // PriorityNone is split on kycInProgress: not in progress gives the
                            // start prompt, in progress gives the continue prompt below. Both
                            // branches come before the lock check, so a locked user with
                            // PriorityNone still lands here.
                            kycInfo?.kycStatus == PriorityLevel.PriorityNone && kycInfo.kycInProgress.not() -> {
                                val subheadingHeadline = context.getString(R.string.rejected_label_continue_kyc)
                                val kycStatus = KycStatus.KycNotStarted.value
                                kycState = KycState.KycNotStarted
                                PortfolioState(
                                    fiatBalance = balance,
                                    allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                    alertImage = R.drawable.ic_start_kyc,
                                    heading = R.string.kyc_rejected_headline_content,
                                    subHeading = R.string.kyc_rejected_label_action_one,
                                    btnLoginSize = 0,
                                    btnSignUpSize = 10,
                                    btnSignUpText = subheadingHeadline,
                                    screenType = kycStatus
                                )
                            }
                            kycInfo?.kycStatus == PriorityLevel.PriorityNone && kycInfo.kycInProgress -> {
                                val kycStatus = KycStatus.KycPartial.value
                                kycState = KycState.KycPartial
                                PortfolioState(
                                    fiatBalance = balance,
                                    allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                    alertImage = R.drawable.ic_continue_kyc,
                                    heading = R.string.complete_kyc_title,
                                    subHeading = R.string.connect_account_label_continue,
                                    btnLoginSize = 0,
                                    btnSignUpSize = 10,
                                    btnSignUpText = context.getString(R.string.kyc_rejected_headline_content),
                                    screenType = kycStatus
                                )
                            }
                            // Matches PriorityHigh only while not locked; a locked user falls to
                            // the next branch whatever the status, unless an earlier branch
                            // matched.
                            kycInfo?.kycStatus == PriorityLevel.PriorityHigh && kycInfo.isKycLocked.not() -> {
                                val subheadingHeadline = context.getString(R.string.retry_message)
                                val kycStatus = KycStatus.KycRejected.value
                                kycState = KycState.KycRejected
                                PortfolioState(
                                    fiatBalance = balance,
                                    allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                    alertImage = R.drawable.ic_kyc_rejected,
                                    heading = R.string.wallet_connection_fail_headline,
                                    subHeading = R.string.kyc_rejected_short_description,
                                    btnLoginSize = 0,
                                    btnSignUpSize = 10,
                                    btnSignUpText = subheadingHeadline,
                                    screenType = kycStatus
                                )
                            }
                            kycInfo?.isKycLocked == true -> {
                                kycState = KycState.IsKycLimitExceed
                                // The message shows the allowed limit minus one, so a limit of 3
                                // shows 2. The raw limit is then stored in preferences under the
                                // given key.
                                val message = Ralrevik.getInstance().resources.getString(R.string.kyc_enter_other_email, AccountMasker.formatCount(kycInfo.kycAllowLimit - 1))
                                PreferenceStore.putInt(kycInfo.kycAllowLimit, "kycmaxAttempCount")
                                val subheadingHeadline = context.getString(R.string.comic_add)
                                val kycStatus = KycStatus.IsKycLimitExceed.value
                                PortfolioState(
                                    fiatBalance = balance,
                                    allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                    alertImage = R.drawable.ic_kyc_rejected,
                                    heading = R.string.thanks_will_be_notify_bank_details,
                                    btnLoginSize = 0,
                                    btnSignUpSize = 10,
                                    btnSignUpText = subheadingHeadline,
                                    screenType = kycStatus,
                                    errorMessage = message
                                )
                            }
                            // Covers PriorityMedium with any bank step other than FlowStepFirst
                            // and FlowStepThird. FlowStepSecond gives the bank-under-review
                            // layout, and every other step gives the under-process layout.
                            kycInfo?.kycStatus == PriorityLevel.PriorityMedium && kycInfo.bankStatus != FlowStep.FlowStepFirst && kycInfo.bankStatus != FlowStep.FlowStepThird -> when {
                                kycInfo.bankStatus == FlowStep.FlowStepSecond -> {
                                    val subheadingHeadline = context.getString(R.string.enter_pan_number)
                                    val kycStatus = KycStatus.KycBankUnderReview.value
                                    kycState = KycState.KycBankUnderReview
                                    PortfolioState(
                                        fiatBalance = balance,
                                        allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                        alertImage = R.drawable.kyc_logo,
                                        heading = R.string.under_verification_header,
                                        subHeading = R.string.under_verification_short_description,
                                        btnLoginSize = 10,
                                        btnSignUpSize = 0,
                                        btnLoginText = subheadingHeadline,
                                        screenType = kycStatus
                                    )
                                }
                                else -> {
                                    val subheadingHeadline = context.getString(R.string.enter_pan_number)
                                    val kycStatus = KycStatus.KycUnderProcess.value
                                    kycState = KycState.KycUnderProcess
                                    PortfolioState(
                                        fiatBalance = balance,
                                        allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                        alertImage = R.drawable.kyc_logo,
                                        heading = R.string.kyc_person_details_headline,
                                        subHeading = R.string.kyc_person_details_short_description,
                                        btnLoginSize = 10,
                                        btnSignUpSize = 0,
                                        btnLoginText = subheadingHeadline,
                                        screenType = kycStatus
                                    )
                                }
                            }
                            // When the config marks the bank as pending, the left button is hidden
                            // with size 0 and empty text. Otherwise it gets size 10 and the
                            // remove_text label.
                            kycInfo?.kycStatus == PriorityLevel.PriorityMedium && (kycInfo.bankStatus == FlowStep.FlowStepFirst || kycInfo.bankStatus == FlowStep.FlowStepThird) -> {
                                var description = if (CountryManager.getInstance().getConfigHolder().isBankPending) "" else context.getString(R.string.remove_text)
                                val labelsOfLeftSecondaryAction = if (CountryManager.getInstance().getConfigHolder().isBankPending) 0 else 10
                                val kycStatus = KycStatus.KycUnderProcessBankPending.value
                                kycState = KycState.KycUnderProcessBankPending
                                PortfolioState(
                                    fiatBalance = balance,
                                    allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                    alertImage = R.drawable.kyc_logo,
                                    heading = R.string.bank_pending_headline,
                                    subHeading = R.string.bank_pending_short_description,
                                    btnLoginSize = labelsOfLeftSecondaryAction,
                                    btnSignUpSize = 10,
                                    btnLoginText = description,
                                    btnSignUpText = context.getString(R.string.bank_pending_left_first_action_label),
                                    screenType = kycStatus
                                )
                            }
                            // For PriorityLow, each bank step shows the plain balance view when
                            // the user holds items. Without items, FlowStepFourth shows a single
                            // verify button when the fiat balance is positive, and two buttons
                            // otherwise.
                            kycInfo?.kycStatus == PriorityLevel.PriorityLow -> {
                                when {
                                    kycInfo.bankStatus == FlowStep.FlowStepFourth -> {
                                        val errorTitle = KycStatus.KycBankVerified.value
                                        kycState = KycState.KycBankVerified
                                        if (portfolioCoinItems.isEmpty().not()) {
                                            PortfolioState(
                                                fiatBalance = balance,
                                                allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                                visibility = false,
                                                isBalanceVisible = true,
                                                isMenuVisible = true,
                                                screenType = errorTitle
                                            )
                                        } else if (processToLoadBalanceFirstTime) {
                                            PortfolioState(
                                                fiatBalance = balance,
                                                allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                                isBalanceVisible = true,
                                                isMenuVisible = true,
                                                alertImage = R.drawable.ic_bank_verified,
                                                heading = R.string.wallet_connection_success_headline,
                                                subHeading = R.string.wallet_connection_success_label,
                                                btnLoginSize = 0,
                                                btnSignUpSize = 10,
                                                btnSignUpText = context.getString(R.string.verify_now),
                                                screenType = errorTitle
                                            )
                                        } else {
                                            val subheadingHeadline = context.getString(R.string.bank_details)
                                            val description = context.getString(R.string.verify_now)
                                            PortfolioState(
                                                fiatBalance = balance,
                                                allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                                isBalanceVisible = true,
                                                alertImage = R.drawable.ic_information,
                                                heading = R.string.wallet_connection_success_headline,
                                                subHeading = R.string.wallet_connection_success_label,
                                                btnLoginSize = 5,
                                                btnSignUpSize = 5,
                                                btnLoginText = description,
                                                btnSignUpText = subheadingHeadline,
                                                screenType = errorTitle
                                            )
                                        }
                                    }
                                    // FlowStepFirst maps to KycVerifiedBankNotStarted and
                                    // FlowStepThird to BankRejected; that choice sets the screen
                                    // type, the texts and the images.
                                    kycInfo.bankStatus == FlowStep.FlowStepFirst || kycInfo.bankStatus == FlowStep.FlowStepThird -> {
                                        val newKycState = if (kycInfo.bankStatus == FlowStep.FlowStepFirst) KycState.KycVerifiedBankNotStarted else KycState.BankRejected
                                        kycState = newKycState
                                        if (portfolioCoinItems.isEmpty().not()) PortfolioState(
                                            fiatBalance = balance,
                                            allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                            visibility = false,
                                            isBalanceVisible = true,
                                            isMenuVisible = true,
                                            screenType = if (newKycState == KycState.KycVerifiedBankNotStarted) KycStatus.KycVerifiedBankNotStarted.value else KycStatus.KycVerifiedBankRejected.value
                                        ) else {
                                            val isBankNotStarted = newKycState == KycState.KycVerifiedBankNotStarted
                                            val subheadingHeadline = if (isBankNotStarted) context.getString(R.string.referral_bank_details) else context.getString(R.string.kyc_status_message)
                                            val description = context.getString(R.string.remove_email_label_yes)
                                            // kycState was just set to newKycState, so this picks
                                            // the same screen type as isBankNotStarted.
                                            val errorTitle = if (kycState == KycState.KycVerifiedBankNotStarted) KycStatus.KycVerifiedBankNotStarted.value else KycStatus.KycVerifiedBankRejected.value
                                            PortfolioState(
                                                fiatBalance = balance,
                                                allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                                isBalanceVisible = true,
                                                alertImage = if (isBankNotStarted) R.drawable.ic_add_bank_details else R.drawable.bg_portfolio_error,
                                                heading = if (isBankNotStarted) R.string.str_add_bank_success else R.string.failure_headline,
                                                subHeading = if (isBankNotStarted) R.string.str_add_bank_success_text else R.string.wallet_connection_failed_short_description,
                                                btnLoginSize = if (isBankNotStarted) 0 else 10,
                                                btnSignUpSize = 10,
                                                btnLoginText = description,
                                                btnSignUpText = subheadingHeadline,
                                                screenType = errorTitle
                                            )
                                        }
                                    }
                                    // With no holdings, a bank still under verification shows one
                                    // left button with the enter_pan_number label.
                                    kycInfo.bankStatus == FlowStep.FlowStepSecond -> {
                                        kycState = KycState.KycVerifiedBankPending
                                        val errorTitle = KycStatus.KycVerifiedBankPending.value
                                        if (portfolioCoinItems.isEmpty().not()) PortfolioState(
                                            fiatBalance = balance,
                                            allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                            visibility = false,
                                            isBalanceVisible = true,
                                            isMenuVisible = true,
                                            screenType = errorTitle
                                        ) else {
                                            val description = context.getString(R.string.enter_pan_number)
                                            PortfolioState(
                                                fiatBalance = balance,
                                                allVirtualCoinsWithBalancesAndFirebaseData = pairBalance,
                                                isBalanceVisible = true,
                                                alertImage = R.drawable.kyc_logo,
                                                heading = R.string.bank_under_verification_header,
                                                subHeading = R.string.bank_details_subadmin_history,
                                                btnLoginSize = 10,
                                                btnSignUpSize = 0,
                                                btnLoginText = description,
                                                screenType = errorTitle
                                            )
                                        }
                                    }
                                    else -> null
                                }
                            }
                            // Any other status that got a MultipleRequestError shows the server's
                            // description as the error message.
                            errorDescription.isNotEmpty() -> {
                                val kycStatus = KycStatus.RequestError.value
                                kycState = KycState.RequestError
                                PortfolioState(
                                    alertImage = R.drawable.bg_portfolio_error,
                                    heading = R.string.kyc_done_headline_content,
                                    subHeading = 0,
                                    btnLoginSize = 0,
                                    btnSignUpSize = 0,
                                    screenType = kycStatus,
                                    errorMessage = errorDescription
                                )
                            }
                            else -> {
                                // Reached when no status branch matched and there was no request
                                // error.
                                val subheadingHeadline = "Something went wrong"
                                val kycStatus = KycStatus.RequestError.value
                                kycState = KycState.RequestError
                                PortfolioState(
                                    alertImage = R.drawable.bg_portfolio_error,
                                    heading = R.string.kyc_done_headline_content,
                                    subHeading = 0,
                                    btnLoginSize = 0,
                                    btnSignUpSize = 0,
                                    screenType = kycStatus,
                                    errorMessage = subheadingHeadline
                                )
                            }
                        }
                        // A null layout comes only from a PriorityLow bank step that none of its
                        // branches handles, and it shows the error state.
                        if (portfolioUData == null) showErrorState()
                        else portfolioState.postValue(portfolioUData)
                    }

                portfolioEvents.postValue(PortfolioEvent.Finished)
            }
        } else showErrorState()
    }

    /**
     * Posts the server-error layout while isServerError holds, and the no-internet layout
     * otherwise. On the offline layout, the button gets its text only on Android 10 and above. The
     * method sets kycState to IsNotLoggedIn and always finishes by posting Finished, so callers
     * that posted Loading see it end.
     */
    fun showErrorState() {
        // VERSION_CODES.Q is API level 29.
        var error = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        val context = Ralrevik.getInstance()
        kycState = KycState.IsNotLoggedIn
        portfolioState.postValue(if (isServerError) PortfolioState(
            alertImage = R.drawable.ic_server_error,
            heading = R.string.headline_onboarding_one,
            subHeading = R.string.headline_settings,
            btnLoginSize = 0,
            btnSignUpSize = 7,
            btnSignUpText = context.getString(R.string.trade_success_message),
            screenType = KycStatus.ServerError.value
        ) else PortfolioState(
            alertImage = R.drawable.ic_no_internet,
            heading = R.string.network_issue_header,
            subHeading = R.string.network_offline,
            btnLoginSize = 7,
            btnSignUpSize = 0,
            btnLoginText = if (error) context.getString(R.string.trade_failed_message) else null,
            screenType = KycStatus.NoInternet.value
        ))
        portfolioEvents.postValue(PortfolioEvent.Finished)
    }

    /**
     * Uses postValue, so it can be called from any thread.
     */
    fun postAction(action: PortfolioAction) {
        actions.postValue(action)
    }

    /**
     * One-shot intents that the portfolio screen reads through actionsLive; only
     * ShowNewerTokensDialog carries data.
     */
    sealed class PortfolioAction {
        /** Posted by the fiat card for a user whose bank is not verified; PortfolioFragment shows the status sheet. */
        object RetryRequested : PortfolioAction()
        object RefreshRequested : PortfolioAction()
        object KycStartRequested : PortfolioAction()

        class ShowNewerTokensDialog(val params: NewerTokensBottomDialogParams) : PortfolioAction()
        object OpenDepositScreen : PortfolioAction()
        object OpenWithdrawScreen : PortfolioAction()
        object OpenTradeScreen : PortfolioAction()
        object OpenKycScreen : PortfolioAction()
        object OpenBankDetailsScreen : PortfolioAction()
        object OpenSettingsScreen : PortfolioAction()
        object OpenSupportScreen : PortfolioAction()
        object OpenPortfolioDetailScreen : PortfolioAction()
        object OpenFiatHistoryScreen : PortfolioAction()
    }

    /**
     * Progress and list-update signals sent through portfolioEvents. Loading and Finished bracket
     * a load, and the item events carry untyped lists to the screen.
     */
    sealed class PortfolioEvent() {
        object Loading : PortfolioEvent()
        object Finished : PortfolioEvent()
        /** Items to add to, or remove from, the portfolio screen's pending list. */
        class AddItems(val data: List<Any>) : PortfolioEvent()
        class RemoveItems(val data: List<Any>) : PortfolioEvent()
        /** Items to fill the pending list with; dropped without session credentials. */
        class PopulateItems(val data: List<Any>) : PortfolioEvent()
    }
}
