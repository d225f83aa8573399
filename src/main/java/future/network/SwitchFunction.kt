/*
 * Packs two dozen unrelated small callbacks into one invokable class that picks its handler by a
 * fixed integer. Each branch casts the stored receiver and the single argument to the types it
 * needs, then acts on them. The branches log, map wallet balances, set up HTTP logging, build
 * chart views and draw modifiers, fill analytics payloads, drive navigation, validate KYC uploads,
 * and react to paging load states and account state. Most branches return Unit, a few return a
 * computed value, and one returns null. Nothing is shared between invocations apart from the
 * receiver and index fixed at construction.
 */
package future.network

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptionsBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.tradingview.lightweightcharts.view.ChartsView
import io.realm.kotlin.InitialDataCallback
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.internal.ConfigurationImpl
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.SubscriptionSetCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.ErrorSnackbar
import app.setup.EventPayload
import apicalls.BooleanApiCall
import apicalls.SingletonHolder
import api2.ApiClient
import app.nav.AppNavigator
import app.nav.NavAction
import app.nav.handle
import app.chart.lightcharts.LightWeightChartState
import app.synenia.CryptoPackUiData
import app.navigation2.CryptoPackNavigator
import filledamount.FilledAmountInfoBottomSheetDialog
import ui.FilterSheetState
import app.ui2.FilterItem
import app.auth.CodingUtils
import kyc.ui.AadharConsentBottomSheet
import kyc.ui.KycDocFragment
import app.kyc.navigation.KycNavigator
import app.orders.ui.LoadingIndicator
import app.orders.ui.OrderFilterSheet
import app.ordertype.OrderTypeSheet
import app.portfolio.ui.CoinActionSheet
import app.portfolio.ui.PortfolioFragment
import app.portfolio.ui.PortfolioOverviewFragment
import welbero.WelbeRoFragment
import app.exchange.myorders.BuySellButtonListener
import beldenor.BeldeNorViewModel
import ui2.OrderSide
import transactions.TransactionHistoryFragment
import wallet.repo.WalletRepoImpl
import feature.wallet.response.WalletBalanceResponse
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ConnectionState
import ralrevik.application.data.remote.apimanager.AddressSource
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.Response
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.instant.models.CoinSetting
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment
import ralrevik.application.ui.user.account.AccountActivity
import ralrevik.application.ui.user.account.BeldeNorState
import ralrevik.application.utils.GsonHolder
import ralrevik.application.utils.showSnackbar
import ralrevik.application.utils.Utils

/**
 * Callback that runs one of several small handlers, chosen by [index], against [receiver].
 */
class SwitchFunction(@JvmField val receiver: Any?, @JvmField val index: Int) : (Any?) -> Any? {

    /**
     * Branches on index, then casts receiver and p1 without checks, so a receiver or argument of
     * the wrong type throws ClassCastException. Branches 1, 3, 11, 12 and 13 return their own
     * result, branch 15 returns null, and the rest fall through to Unit. Any index outside 0 to 23
     * lands in the final AccountActivity branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val dataManager = receiver as FUserSocket
                val it = p1 as List<*>
                // joinToString uses its default ", " separator, so a list of "a" and "b" logs
                // "Status : Error - a, b", and an empty list logs the prefix alone.
                dataManager.logger.d("Status : Error - " + it.joinToString())
            }
            1 -> {
                val repo = receiver as WalletRepoImpl
                val it = p1 as List<WalletBalanceResponse>
                // The mapper is read once and reused for every element, and the result keeps the
                // input order; an empty input gives an empty list.
                val mapper = repo.balanceMapper
                return it.map { mapper.toModel(it) }
            }
            2 -> {
                val apiClient = receiver as ApiClient
                val config = p1 as io.ktor.client.plugins.logging.Logging.Config
                // Each Ktor log message is sent to Kermit at debug level under the tag "KTOR".
                config.logger = object : io.ktor.client.plugins.logging.Logger {
                    override fun log(message: String) = co.touchlab.kermit.Logger.withTag("KTOR").d { message }
                }
                // With debugMode off the level is NONE, so Ktor produces no log output at all.
                config.level = if (apiClient.debugMode) io.ktor.client.plugins.logging.LogLevel.ALL else io.ktor.client.plugins.logging.LogLevel.NONE
            }
            3 -> {
                val state = receiver as LightWeightChartState
                // A new ChartsView is created on each call from the state's context, so callers
                // get a fresh view every time.
                return ChartsView(state.context)
            }
            4 -> {
                val data = receiver as CryptoPackUiData
                val payload = p1 as EventPayload
                // GA4 and all-platform sending are turned off and MoEngage on before the pack name is
                // added; addParam takes the value first and the key second.
                payload.ga4Enabled = false
                payload.allPlatforms = false
                payload.moEngageEnabled = true
                payload.addParam(data.name, "CyraVio Name")
            }
            5 -> {
                val navigator = receiver as CryptoPackNavigator
                val clearAllFragments = p1 as Boolean
                // Only copies the flag onto the navigator; this branch does nothing else.
                navigator.clearAllFragments = clearAllFragments
            }
            6 -> {
                val navigator = receiver as AppNavigator
                val navLink = p1 as NavAction
                // Delegates to the handle extension, which decides how the action maps onto the
                // navigator.
                navLink.handle(navigator)
            }
            7 -> {
                val navigator = receiver as KycNavigator
                val options = p1 as NavOptionsBuilder
                // Popping up to the graph's own id with inclusive set clears the whole back stack
                // of that graph before the new destination, so Back does not return into the flow.
                options.popUpTo(navigator.navController.graph.id) { inclusive = true }
                // Single-top stops a second copy of the destination from stacking if it is already
                // on top.
                options.launchSingleTop = true
            }
            8 -> {
                val viewModel = receiver as BeldeNorViewModel
                val ok = p1 as Boolean
                viewModel.toggleConnection(ok)
            }
            9 -> {
                val state = receiver as FilterSheetState
                val selectionType = p1 as FilterItem
                // The selected result's callback runs synchronously before the coroutine below, so
                // listeners see the new selection before the sheet applies it; a null result or
                // callback is skipped.
                state.getSelectedResult()?.first?.onFilterSelected?.invoke(selectionType)
                state.scope.launch { ui.ApplySingleSelectionAction(state, selectionType)() }
            }
            10 -> {
                val state = receiver as androidx.compose.material3.pulltorefresh.PullToRefreshState
                val layer = p1 as androidx.compose.ui.graphics.GraphicsLayerScope
                // Keeps the layer one full height above its slot when the offset is zero and
                // slides it down as the user pulls. For example, height 120 and offset 30 give a
                // translationY of -90.
                layer.translationY = state.verticalOffset - layer.size.height
            }
            11 -> {
                val brush = receiver as androidx.compose.ui.graphics.Brush
                val cacheScope = p1 as androidx.compose.ui.draw.CacheDrawScope
                // onDrawBehind draws the brush across the whole draw area under the content, and
                // CacheDrawScope reuses that lambda until the size or read state changes.
                return cacheScope.onDrawBehind { drawRect(brush) }
            }
            12 -> {
                val callback = receiver as InitialDataCallback
                val realm = p1 as MutableRealm
                return ConfigurationImpl.d(callback, realm)
            }
            13 -> {
                val handler = receiver as SubscriptionSetCallback
                val value = p1 as Int
                return RealmInterop.b(handler, value)
            }
            14 -> {
                val activity = receiver as CoinDetailActivity
                // Only users allowed to transact are sent on to the send-address flow; everyone
                // else gets the verification prompt instead.
                if (Utils.isTransactionAllowed()) {
                    activity.handleRedirection(AddressSource.SendAddress.value)
                } else {
                    activity.showVerificationPrompt()
                }
            }
            15 -> {
                val tracker = receiver as BuySellButtonListener
                val payload = p1 as EventPayload
                // Same channel setup as the crypto-pack event: GA4 and all-platform sending off,
                // MoEngage on.
                payload.allPlatforms = false
                payload.ga4Enabled = false
                payload.moEngageEnabled = true
                // Pair and volume currency come from the TradeManager singleton's current pair, so
                // they reflect whatever pair is active when the tap is tracked.
                payload.addParam(TradeManager.getInstance().currentTradePair.tradePairName, "Coin Pair")
                payload.addParam(TradeManager.getInstance().currentTradePair.tradeVolumeCurrency, "Coin Name")
                val manager = TradeManager.getInstance()
                val orderType = tracker.fragment.orderType
                // The order type is read from the listener's fragment and turned into a display
                // label for the event.
                payload.addParam(TradeManager.getOrderTypeLabel(orderType), "Type")
                payload.addParam("Sell", "Side")
                return null
            }
            16 -> {
                val fragment = receiver as TransactionHistoryFragment
                val loadState = p1 as CombinedLoadStates
                // The spinner tracks only the append state, so it shows while the next page loads
                // and not during a refresh.
                if (loadState.append is LoadState.Loading) {
                    fragment.binding.progressBar.visibility = View.VISIBLE
                } else {
                    fragment.binding.progressBar.visibility = View.GONE
                }
                // Takes the first error in the order prepend, append, refresh. If both append and
                // refresh failed, the append error is the one reported.
                val error = when {
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                if (error != null) {
                    // The paging error's message text is parsed as a server response so its status
                    // code and description can be read.
                    val response = GsonHolder.responseOf(error.error.message)
                    // A "no records" reply with an empty list swaps the list for the empty state
                    // and returns early, so no error snackbar appears.
                    if (fragment.mainListAdapter.itemCount == 0 && response.statusCode != null && response.statusCode == ResponseCode.NoRecordsFound.value) {
                        fragment.binding.transactionList.visibility = View.GONE
                        fragment.binding.emptyState.setImage(2131231587)
                        fragment.binding.emptyState.setTitle("No Transactions Yet")
                        fragment.binding.emptyState.setDescription(fragment.getString(2131953131))
                        fragment.binding.progressBar.visibility = View.GONE
                        return Unit
                    }
                    // A "no records" reply after items are already shown is treated as the end of
                    // the data, and the branch returns without any UI change.
                    if (fragment.mainListAdapter.itemCount > 0 && response.statusCode != null && response.statusCode == ResponseCode.NoRecordsFound.value) {
                        return Unit
                    }
                    // Any other error, including a "no records" reply without a status code, is
                    // shown as an error-level snackbar with the server's description.
                    showSnackbar(fragment.requireActivity(), fragment.getString(2131953593), response.statusDescription, ErrorSnackbar.ErrorLevel.ERROR)
                }
            }
            17 -> {
                val sheet = receiver as AadharConsentBottomSheet
                val disposables = sheet.disposables
                SingletonHolder.getInstance()
                @Suppress("UNCHECKED_CAST")
                val call = Single.fromCallable(BooleanApiCall(4, "") as java.util.concurrent.Callable<ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse<Any>>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val observer = AadharConsentBottomSheet.ConsentObserver(sheet)
                call.subscribe(observer)
                // Adding the observer to the sheet's disposables ties the subscription to them, so
                // disposing them also cancels a pending call.
                disposables.add(observer)
            }
            18 -> {
                val fragment = receiver as KycDocFragment
                // isValid stays false when selectedKyc is null or needs a count other than 1 or 2,
                // so nothing is sent or uploaded.
                var isValid = false
                if (fragment.selectedKyc?.imageCount == 1) {
                    if (TextUtils.isEmpty(fragment.frontImagePath)) {
                        Utils.showMessage(fragment.activity, "Please upload " + fragment.selectedKyc?.docDisplayName + " front image")
                    } else {
                        isValid = true
                    }
                } else if (fragment.selectedKyc?.imageCount == 2) {
                    // For two-image documents the front is checked before the back, so only one
                    // missing-image message appears per tap.
                    if (TextUtils.isEmpty(fragment.frontImagePath)) {
                        Utils.showMessage(fragment.activity, "Please upload " + fragment.selectedKyc?.docDisplayName + " front image")
                    } else if (TextUtils.isEmpty(fragment.backImagePath)) {
                        Utils.showMessage(fragment.activity, "Please upload " + fragment.selectedKyc?.docDisplayName + " back image")
                    } else {
                        isValid = true
                    }
                }
                if (isValid) {
                    // toString on a nullable value gives the text "null" when selectedKyc or the
                    // field is missing.
                    val masterId = fragment.selectedKyc?.documentMasterId.toString()
                    val docEnum = fragment.selectedKyc?.docEnum.toString()
                    val description = fragment.selectedKyc?.docDescription
                    val params = hashMapOf<String, String?>("doc-masterid" to masterId, "doc-enum" to docEnum)
                    params["doc-description"] = description
                    // The event goes to CleverTap under the name "continue", with the document's
                    // master id, enum and description as parameters.
                    AnalyticsManager.sendEvent(RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "continue", params))
                    // The !! relies on the validation above, which only sets isValid after finding
                    // a non-empty front image path.
                    fragment.uploadDocument(1, fragment.frontImagePath!!)
                }
            }
            19 -> {
                val sheet = receiver as OrderFilterSheet
                // The loading indicator on the order-type row is hidden before the sheet opens.
                LoadingIndicator.hide(sheet.mBinding.llOrdertypeOption)
                val result = sheet.mBinding.dateText.text.toString()
                // The empty check is needed because splitting "" on commas yields one empty
                // string, not an empty list. For example, "Limit,Market" preselects two entries,
                // while empty text opens the sheet with nothing selected.
                if (result.isNotEmpty()) {
                    OrderTypeSheet(result.split(",")).show(sheet.childFragmentManager, "OrderBottomSheet")
                } else {
                    val selectedOrders = ArrayList<String>()
                    OrderTypeSheet(selectedOrders).show(sheet.childFragmentManager, "OrderBottomSheet")
                }
            }
            20 -> {
                val fragment = receiver as OrderSummaryFragment
                // Opens the filled-amount info sheet on the fragment's child fragment manager with
                // no arguments.
                FilledAmountInfoBottomSheetDialog().show(fragment.childFragmentManager, "FilledAmountInfoBottomSheetDialog")
            }
            21 -> {
                val setting = receiver as CoinSetting
                val payload = p1 as EventPayload
                payload.addParam(OrderSide.Buy.value, "type")
                // The default pair is split on "-". For example, "ABC-XYZ" gives coin_name "ABC"
                // and currency "XYZ". A pair with no "-" puts the whole string in both.
                payload.addParam(setting.defaultQTPair.split("-").first(), "coin_name")
                payload.addParam("quick_trade", "platform")
                payload.addParam(setting.defaultQTPair.split("-").last(), "currency")
                // This branch leaves the MoEngage flag unchanged, unlike the other event branches.
                payload.allPlatforms = false
                // Unlike the other events this one keeps GA4 on.
                payload.ga4Enabled = true
            }
            22 -> {
                val fragment = receiver as PortfolioOverviewFragment
                // The safe cast makes the branch a no-op when the overview is not hosted inside a
                // PortfolioFragment.
                val parentFragment = fragment.parentFragment as? PortfolioFragment
                parentFragment?.let { portfolio ->
                    CodingUtils.hideKeyboard(portfolio.requireActivity())
                    // The keyboard is hidden first so it does not stay over the action sheet,
                    // which opens on the parent's child fragment manager.
                    CoinActionSheet().show(portfolio.childFragmentManager, CoinActionSheet.TAG)
                }
            }
            23 -> {
                val fragment = receiver as WelbeRoFragment
                val loadState = p1 as CombinedLoadStates
                // Chooses the error with the same prepend, append, refresh priority as branch 16;
                // this branch does not handle any loading spinner.
                val error = when {
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }
                if (error != null) {
                    val response = GsonHolder.responseOf(error.error.message)
                    // With no items, a "no records" reply shows the empty view instead of an
                    // error.
                    if (fragment.mainListAdapter.itemCount == 0 && response.statusCode != null && response.statusCode == ResponseCode.NoRecordsFound.value) {
                        fragment.binding?.emptyView?.visibility = View.VISIBLE
                        return Unit
                    }
                    // With items present, a "no records" reply hides the empty view and stays
                    // silent.
                    if (fragment.mainListAdapter.itemCount > 0 && response.statusCode != null && response.statusCode == ResponseCode.NoRecordsFound.value) {
                        fragment.binding?.emptyView?.visibility = View.GONE
                        return Unit
                    }
                    // Every other error goes to an error-level snackbar with the server's
                    // description.
                    showSnackbar(fragment.requireActivity(), fragment.getString(2131953593), response.statusDescription, ErrorSnackbar.ErrorLevel.ERROR)
                }
            }
            else -> {
                val activity = receiver as AccountActivity
                // The argument may be null; a null state reaches the final else and throws.
                val state = p1 as BeldeNorState?
                if (state is BeldeNorState.Blank) {
                    // Blank shows the progress indicator and leaves the container unchanged.
                    activity.showProgress()
                } else if (state is BeldeNorState.BeldeNorData) {
                    activity.hideProgress()
                    // Passes only if userState is present and KYC-verified and beldeNorUserState is
                    // exactly true; null counts as not passed.
                    val isKycPassed = state.userState != null && state.userState!!.isKycVerified && state.beldeNorUserState == true
                    if (isKycPassed) {
                        // Each known connection status stores its value on the activity, and a
                        // null status falls into the else branch below.
                        when (state.beldeNorConnectionStatus?.connectionStatus) {
                            ConnectionState.Initiate.value -> {
                                activity.beldeNorStatus = ConnectionState.Initiate.value
                                activity.mBinding.beldeNorStatusView.visibility = View.VISIBLE
                                // Initiate, Connected and Disconnected all show the status view
                                // with their own colours and label.
                                activity.mBinding.beldeNorStatusView.setStatus(2131100649, 2131100648, activity.getString(2131951728))
                            }
                            ConnectionState.Connected.value -> {
                                activity.beldeNorStatus = ConnectionState.Connected.value
                                activity.mBinding.beldeNorStatusView.visibility = View.VISIBLE
                                activity.mBinding.beldeNorStatusView.setStatus(2131100609, 2131100605, activity.getString(2131951797))
                                // Only the Connected status also sends an analytics event.
                                activity.trackEvent("TaxNodes Connect")
                            }
                            ConnectionState.Disconnected.value -> {
                                activity.beldeNorStatus = ConnectionState.Disconnected.value
                                activity.mBinding.beldeNorStatusView.visibility = View.VISIBLE
                                activity.mBinding.beldeNorStatusView.setStatus(2131100612, 2131100607, activity.getString(2131951794))
                            }
                            ConnectionState.Failed.value -> {
                                activity.beldeNorStatus = ConnectionState.Failed.value
                                // Failed keeps its own stored status but hides the status view.
                                activity.mBinding.beldeNorStatusView.visibility = View.GONE
                            }
                            else -> {
                                // Any unknown or missing status is stored as NotInitiate with the
                                // view hidden.
                                activity.beldeNorStatus = ConnectionState.NotInitiate.value
                                activity.mBinding.beldeNorStatusView.visibility = View.GONE
                            }
                        }
                        // The container is shown only for users who passed the KYC check; everyone
                        // else gets it hidden below.
                        activity.mBinding.beldeNorContainer.visibility = View.VISIBLE
                    } else {
                        activity.mBinding.beldeNorContainer.visibility = View.GONE
                    }
                } else {
                    // Reached when the state is null or any subtype other than Blank or
                    // BeldeNorData, so a null emission throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        // Shared Unit result for every branch that did not return earlier.
        return Unit
    }
}
