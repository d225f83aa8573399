/*
 * Routes one call to one of fifteen behaviours, picked by an index fixed at construction, using
 * two captured values and the single argument. The behaviours are: socket and HTTP client setup,
 * slider haptics, futures pair analytics, history filter building, turning wallet filter choices
 * into a query, KYC analytics fields, KYC navigation routes, decimal input checks, coin selection
 * callbacks, chart navigation, empty-state buttons, and opening the wallet history screen. Each
 * branch casts the captured values and the argument to the types it expects, so the index and the
 * constructor arguments must agree.
 */
package app.ui.callbacks

import account.data.HistoryFilter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import api2.WebSocketClient
import app.setup.ActionLambda
import app.setup.AnalyticsPublisher
import app.setup.EventPayload
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import androidx.compose.ui.text.input.TextFieldValue
import app.kyc.navigation.KycDetailRoute
import app.kyc.navigation.KycDocumentRoute
import app.kyc.navigation.KycHomeRoute
import app.kyc.navigation.KycNavigator
import app.kyc.navigation.KycRoute
import app.kyc.navigation.KycStatusRoute
import app.kyc.navigation.KycSupportRoute
import app.orders.OrderTab
import app.orders.history.OrdersHistoryFragment
import app.orders.viewmodel.OrderHistoryNavigator
import app.orders.ui2.OpenOrdersFragment
import app.orders.ui3.OrderHistoryFragment
import app.portfolio.ui.CoinDetailSheet
import future.network.SwitchLambda
import app.jalterel.nav.NavDestination
import app.icon.ColorPalette
import app.socket.flow.SocketClientImpl
import jalteRel.OrderSide
import ui2.StringUtils
import co.belrabex.hyperkyc.data.models.result.HyperKycResult
import com.ralrevik.core.db.objects.ZInstantCoin
import feature.future.FutureState
import feature.future.FMasterState
import feature.future.wallet.HideFiltersEffect
import feature.future.wallet.ShowLoadingSheetEffect
import feature.future.wallet.WalletScreenState
import feature.kyc.detail.KycDetailViewModel
import filter.FilterBuilder
import filter.FilterSelection
import filter.FilterStateMap
import filter.FilterType
import app.permissions.items.MenuItem2
import app.permissions.items.toActionModel
import app.permissions.items.toMenuItem
import app.permissions.items.toMenuItemFromAction
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.launch
import kyc.home.KycViewModel
import kyc.KycType
import logging.Logger
import app.callbacks.SetupFunction
import androidx.compose.runtime.MutableFloatState
import transactions.TransactionState
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import ralrevik.application.ui.main.ui.wallet.WalletActivity
import java.util.Calendar

/**
 * Runs one of several captured callbacks, chosen by [caseIndex], with the two captured values.
 */
class CallbackDispatcher(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch first casts the argument to its own expected type, so a wrong argument fails
     * with ClassCastException before any side effect. All branches fall through to the same Unit
     * result.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val callback = firstCaptured as StreamKind
                val klass = secondCaptured as SocketManager
                val p1 = (p1 as WebSocketClient)
                // Subscribes to the stream's event. Incoming messages go to a CoinSheetRestart that
                // holds the stream kind and the manager.
                p1.subscribe(callback.event, CoinSheetRestart(0, callback, klass))
            }

            // Installs the WebSockets plugin first, configured by SetupFunction(8), then the
            // Logging plugin, configured by ActionLambda with the captured socket client and
            // logger.
            1 -> {
                val interceptor = firstCaptured as SocketClientImpl
                val logger = secondCaptured as Logger
                val p1 = (p1 as io.ktor.client.HttpClientConfig<*>)
                p1.install(io.ktor.client.plugins.websocket.WebSockets, SetupFunction(8) as io.ktor.client.plugins.websocket.WebSockets.Config.() -> Unit)
                p1.install(
                    io.ktor.client.plugins.logging.Logging,
                    ActionLambda(2, interceptor, logger) as io.ktor.client.plugins.logging.Logging.Config.() -> Unit,
                )
            }

            // Fires a text-handle-move haptic tick before storing the new float, so every value
            // change, for example a drag to 0.5f, gives feedback and then updates the observed
            // state.
            2 -> {
                val state = firstCaptured as HapticFeedback
                val state2 = secondCaptured as MutableFloatState
                val p1 = (p1 as Float)
                state.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                state2.floatValue = p1
            }

            // Publishes the futures pair event with the chosen pair string before handing that
            // string to the captured callback, so the event is sent even if the callback changes
            // screens.
            3 -> {
                val state = firstCaptured as FutureState
                val funcRef = secondCaptured as (String) -> Any?
                val p1 = (p1 as String)
                state.analyticsPublisher.publish(
                    "Futures Coin Pair",
                    SocketUnsubscribeAction(p1, 1),
                )
                funcRef.invoke(p1)
            }

            // Picks filters by comparing the current tab index with the three history tabs. If no
            // tab matches, the builder is left empty. Order and trade history both get pair, side
            // and date filters. Transaction history swaps side for transaction type. When
            // statementFilterData or one of its lists is null, the searchable filters get empty
            // option lists rather than being skipped.
            4 -> {
                val state = firstCaptured as TransactionState
                val state2 = secondCaptured as FMasterState
                val p1 = (p1 as FilterBuilder)
                if (state.count == OrderTab.OrderHistory.index) {
                    p1.addSearchableFilter(
                        ColorPalette.coinPair,
                        state.pairFilter,
                        state2.statementFilterData?.pairs?.map { it.toMenuItem() } ?: emptyList(),
                        true,
                        searchHint = "Search for pair",
                    )
                    p1.addSearchableFilter(
                        ColorPalette.side,
                        state.sideFilter,
                        state2.statementFilterData?.sides?.map { it.toMenuItemFromAction() } ?: emptyList(),
                        false,
                    )
                    p1.addFilter(
                        ColorPalette.dateFilter,
                        state.dateRangeFilter,
                        true,
                    )
                } else {
                    if (state.count == OrderTab.TradeHistory.index) {
                        p1.addSearchableFilter(
                            ColorPalette.coinPair,
                            state.pairFilter,
                            state2.statementFilterData?.pairs?.map { it.toMenuItem() } ?: emptyList(),
                            true,
                            searchHint = "Search for pair",
                        )
                        p1.addSearchableFilter(
                            ColorPalette.side,
                            state.sideFilter,
                            state2.statementFilterData?.sides?.map { it.toMenuItemFromAction() } ?: emptyList(),
                            false,
                        )
                        p1.addFilter(
                            ColorPalette.dateFilter,
                            state.dateRangeFilter,
                            true,
                        )
                    } else {
                        if (state.count == OrderTab.TransactionHistory.index) {
                            p1.addSearchableFilter(
                                ColorPalette.coinPair,
                                state.pairFilter,
                                state2.statementFilterData?.pairs?.map { it.toMenuItem() } ?: emptyList(),
                                true,
                                searchHint = "Search for pair",
                            )
                            p1.addSearchableFilter(
                                ColorPalette.transactionTypeFilter,
                                state.transactionTypeFilter,
                                state2.statementFilterData?.transactionTypes?.map { it.toMenuItemFromAction() } ?: emptyList(),
                                false,
                            )
                            p1.addFilter(
                                ColorPalette.dateFilter,
                                state.dateRangeFilter,
                                true,
                            )
                        }
                    }
                }
            }

            // Hides the filter panel, cancels any loading-sheet job still held in pendingAction
            // and starts a fresh one. Only the newest job stays referenced there, so a later call
            // can cancel it.
            5 -> {
                val state = firstCaptured as WalletScreenState
                val funcRef = secondCaptured as (Any?) -> Any?
                val p1 = (p1 as FilterStateMap)
                state.scope.launch { HideFiltersEffect(state)() }
                state.pendingAction?.cancel(null)
                state.pendingAction = state.scope.launch { ShowLoadingSheetEffect(state)() }
                // Reads the selection in the shape given by the filter's declared type. Only a
                // List result passes the cast and is mapped to action models. A date range, a
                // single item, a missing entry or a mismatched selection all give an empty list.
                val transactionTypes = p1.states[state.transactionTypeFilter]?.let {
                    val type1 = state.transactionTypeFilter.filterType
                    when (type1) {
                        is FilterType.MultiSelect -> if (it is FilterSelection.MultiSelectFilter<*>) it.selectedList else null
                        FilterType.DatePicker -> if (it is FilterSelection.DateFilter<*>) it.dateRange else null
                        FilterType.SingleSelect -> if (it is FilterSelection.SingleSelectFilter<*>) it.selectedItem else null
                    }.let { value -> value as? List<MenuItem2> }
                        ?.map { item -> item.toActionModel() }
                } ?: emptyList()
                // Same extraction for the status filter. A status filter with no stored selection
                // sends an empty status list.
                val statuses = p1.states[state.statusFilter]?.let {
                    val type1 = state.statusFilter.filterType
                    when (type1) {
                        is FilterType.MultiSelect -> if (it is FilterSelection.MultiSelectFilter<*>) it.selectedList else null
                        FilterType.DatePicker -> if (it is FilterSelection.DateFilter<*>) it.dateRange else null
                        FilterType.SingleSelect -> if (it is FilterSelection.SingleSelectFilter<*>) it.selectedItem else null
                    }.let { value -> value as? List<MenuItem2> }
                        ?.map { item -> item.toActionModel() }
                } ?: emptyList()
                // Without a chosen range, the last year up to now is used.
                val dateRange = p1.states[state.dateRangeFilter]?.let {
                    // The date filter's selection is kept only if it is a DateRangeItem. A list or
                    // single item from a mismatched filter type also falls back to the one-year
                    // default.
                    val type1 = state.dateRangeFilter.filterType
                    when (type1) {
                        is FilterType.MultiSelect -> if (it is FilterSelection.MultiSelectFilter<*>) it.selectedList else null
                        FilterType.DatePicker -> if (it is FilterSelection.DateFilter<*>) it.dateRange else null
                        FilterType.SingleSelect -> if (it is FilterSelection.SingleSelectFilter<*>) it.selectedItem else null
                    }
                } as? DateRangeItem ?: DateRangeItem(
                    DateRangeType.OneYear,
                    Calendar.getInstance().let {
                        // Steps back one year and then forward one day from the current moment,
                        // keeping the time of day. The default window therefore starts one day
                        // after the same instant a year ago.
                        it.add(Calendar.YEAR, -1)
                        it.add(Calendar.DAY_OF_YEAR, 1)
                        it.timeInMillis
                    },
                    System.currentTimeMillis(),
                    true,
                )
                // Sends a wallet history filter to the captured callback. The dates are the start
                // and end of the chosen or default range, and the type and status lists are empty
                // when nothing is selected.
                funcRef.invoke(
                    HistoryFilter.Wallet(
                        transactionTypes,
                        statuses,
                        dateRange.from,
                        dateRange.to,
                    ),
                )
            }

            // Marks the payload as not sent to all platforms but enabled for MoEngage, then fills
            // in the KYC type and step fields.
            6 -> {
                val state = firstCaptured as KycViewModel
                val state2 = secondCaptured as HyperKycResult
                val p1 = (p1 as EventPayload)
                p1.allPlatforms = false
                p1.moEngageEnabled = true
                // A latest launch flow of KycType.Auto is labelled "Zerodoc". Every other flow,
                // including none, is labelled "Autokyc".
                p1.addField(
                    if (state.uiState.value.latestLaunchHvFlow == KycType.Auto) "Zerodoc" else "Autokyc",
                    "Kyc Type",
                )
                // A null latestModule is sent as an empty string, so the "Step" field is always
                // present.
                p1.addField(
                    state2.latestModule ?: "",
                    "Step",
                )
            }

            // Registers five KYC destinations on the graph, all sharing the captured navigator.
            // Only Declaration and KycDetails declare route arguments. The details screen also
            // receives the captured detail view model.
            7 -> {
                val state = firstCaptured as KycNavigator
                val state2 = secondCaptured as KycDetailViewModel
                val p1 = (p1 as NavGraphBuilder)
                p1.composable(KycRoute.Home.route) {
                    KycHomeRoute(state)
                }
                p1.composable(
                    KycRoute.Declaration.route,
                    KycRoute.Declaration.arguments,
                ) {
                    // The Declaration route shows the status screen. Screen and route names do not
                    // line up one to one here.
                    KycStatusRoute(state)
                }
                p1.composable(
                    KycRoute.KycDetails.route,
                    KycRoute.KycDetails.arguments,
                ) {
                    KycDetailRoute(state2, state)
                }
                p1.composable(KycRoute.KycDocumentDetail.route) {
                    KycDocumentRoute(state)
                }
                p1.composable(KycRoute.Verification.route) {
                    // The Verification route shows the support screen.
                    KycSupportRoute(state)
                }
            }

            // Filters text field edits before they reach the captured callback.
            8 -> {
                val funcRef = firstCaptured as (String) -> Any?
                val pair = secondCaptured as Pair<*, *>
                val p1 = (p1 as TextFieldValue)
                // Blank input, either empty or whitespace only, is passed on as an empty string.
                // This clears the value instead of checking it as a number.
                if (p1.text.isBlank()) {
                    funcRef.invoke("")
                } else {
                    val content = p1
                    // The second element of the captured pair must be a Number. Its integer value
                    // goes to the decimal check along with the text. Text that fails the check is
                    // dropped, so the caller keeps its previous value.
                    if (StringUtils.isValidDecimal(
                            (pair.second as Number).toInt(),
                            content.text,
                        )
                    ) {
                        funcRef.invoke(content.text)
                    }
                }
            }

            // Passes the same coin to both callbacks, always first then second.
            9 -> {
                val funcRef = firstCaptured as (ZInstantCoin) -> Any?
                val funcRef2 = secondCaptured as (ZInstantCoin) -> Any?
                val p1 = (p1 as ZInstantCoin)
                funcRef.invoke(p1)
                funcRef2.invoke(p1)
            }

            // Logs a chart view event built from the coin, then navigates to the trading graph on
            // the buy side. The quote currency is uppercased, so "usdt" becomes "USDT".
            10 -> {
                val state = firstCaptured as AnalyticsPublisher
                val funcRef = secondCaptured as (Any?) -> Any?
                val p1 = (p1 as ZInstantCoin)
                state.publish("JalteRel Chartview") { SwitchLambda(p1, 11).invoke(this) }
                funcRef.invoke(
                    NavDestination.QtGraph(
                        p1.tradePairName,
                        p1.quoteCurrency.uppercase(),
                        OrderSide.BUY,
                    )
                )
            }

            // The clicked View is only cast and not otherwise used. The analytics label is the
            // localized text of the string resource.
            11 -> {
                p1 as View
                val context = firstCaptured as Context
                val openOrdersFragment = secondCaptured as OpenOrdersFragment
                AnalyticsManager.trackEmptyStateCtaClick(context.getString(R.string.view_all_order_history))
                // Navigates only when the host is an OrderHistoryActivity. Under any other host
                // the click just records analytics. requireActivity throws if the fragment is
                // detached.
                if (openOrdersFragment.requireActivity() is OrderHistoryActivity) {
                    val activity = (openOrdersFragment.requireActivity() as OrderHistoryActivity)
                    OrderHistoryNavigator.showOrderHistory(activity)
                }
            }

            // Same flow as the previous button, but it switches to the open orders view.
            12 -> {
                p1 as View
                val context = firstCaptured as Context
                val ordersHistoryFragment = secondCaptured as OrdersHistoryFragment
                AnalyticsManager.trackEmptyStateCtaClick(
                    context.getString(
                        R.string.view_open_orders
                    )
                )
                if (ordersHistoryFragment.requireActivity() is OrderHistoryActivity) {
                    val activity =
                        (ordersHistoryFragment.requireActivity() as OrderHistoryActivity)
                    OrderHistoryNavigator.showOpenOrders(activity)
                }
            }

            13 -> {
                p1 as View
                val context = firstCaptured as Context
                val orderHistoryFragment = secondCaptured as OrderHistoryFragment
                AnalyticsManager.trackEmptyStateCtaClick(context.getString(R.string.view_all_order_history))
                // Unlike the other two empty-state buttons, a host that is not
                // OrderHistoryActivity is cast to MainActivity and reset to its initial tab. Any
                // third host type throws ClassCastException.
                if (orderHistoryFragment.requireActivity() is OrderHistoryActivity) {
                    val activity =
                        (orderHistoryFragment.requireActivity() as OrderHistoryActivity)
                    OrderHistoryNavigator.showOrderHistory(activity)
                } else {
                    (orderHistoryFragment.requireActivity() as MainActivity).showInitialTab(null)
                }
            }

            else -> {
                // Reached for any index outside 0 to 13. The coin may be null.
                val coin = firstCaptured as Coin?
                val coinDetailSheet = secondCaptured as CoinDetailSheet
                p1 as View
                // Stores the coin, even if null, in the shared CoinManager before the wallet
                // screen starts, so the new activity can read it.
                CoinManager.getInstance().setSelectedCoin(coin)
                val context = coinDetailSheet.requireContext()
                context.startActivity(
                    Intent(
                        context,
                        WalletActivity::class.java
                    ).apply {
                        // The deeplink extra carries the coin symbol as selectedPair. For example,
                        // "BTC" gives "selectedPair=BTC", and a null coin leaves the parameter
                        // empty.
                        putExtra(
                            "deeplink",
                            "exampleapp://wallet/cryptoHistory?selectedPair=${coin?.currencySymbol ?: ""}",
                        )
                    },
                )
            }
        }

        // Callers always receive Unit, whichever branch ran.
        return Unit
    }
}
