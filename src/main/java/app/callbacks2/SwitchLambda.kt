/*
 * Runs one of many small callbacks through a single Function1, with caseIndex choosing the body
 * and captured supplying that body's fixed value. Each branch first casts captured and the
 * invocation argument to the types it expects, so a mismatched pair fails with a
 * ClassCastException before any work is done. The branches cover several kinds of work: Realm coin
 * upserts, Koin module wiring, ktor and socket setup, analytics payload filling, Compose modifiers
 * and lazy-list content, navigation, paging load-state handling and a serialization descriptor.
 * The result is whatever the chosen branch yields, most often Unit, but sometimes a Modifier, a
 * draw result, a view or null.
 */
package app.callbacks2

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.setup.EventPayload
import api2.ApiClient
import api2.FuturesApiClient
import api2.MainApiClient
import app.synenia.MyPackUiData
import app.core.AppConfig
import app.core.Environment2 as Environment
import app.datastore.ZSettings
import app.di.factories.CaseLambda3
import org.koin.core.definition.Definition
import app.di.factories.CaseLambda2
import app.exchange.coinlist.CoinBottomSheet
import app.exchange.myorders.BuySellButtonListener
import app.fees.SendFragment
import app.filter.FilterHeaderItem
import app.filter.FilterItemRow
import app.filter.MultiSelectionSheetState
import future.network.FutureApi
import future.network.FUserSocket
import app.kyc.navigation.KycNavigator
import app.nav.AppNavigator
import app.nav.graph.Destination
import app.nav.graph.ProfileNavigator
import app.nav.graph.handleAction
import app.orders.history.OrdersHistoryFragment
import app.orders.ui3.OrderHomeParentAction
import app.orders.ui3.OrderHistoryFragment
import app.orders.ui3.OrderHomeActions
import app.portfolio.ui.CoinDetailSheet
import statement.EmptyTextItem
import statement.PlaceholderItemContent
import statement.ShimmerRow
import statement.ShimmerSummary
import app.ui.ErrorSnackbar
import app.ui.callbacks.TaggedLambda
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.ui.callbacks.EventRegistry
import app.ui.common2.ClickBinder
import ui.shimmer.ShimmerState
import ui2.ActivityInitializer
import ui2.OrderSide
import account.data.WalletTransactionData
import webview.compose.WebViewState
import com.ralrevik.core.db.objects.ZInstantCoin
import feature.future.wallet.WalletScreenState
import app.ui2.FilterItem
import io.ktor.client.HttpClientConfig
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.ktor.client.plugins.logging.Logging
import kotlinx.coroutines.launch
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import logging.Logger3
import co.touchlab.kermit.Severity
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import theme.ColorScheme
import trade.ui.ClickAction
import ui.FilterSheetState
import ui.ApplyMultiSelectionAction
import ralrevik.application.R
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.Response
import ralrevik.application.ui.exchange.CoinDetailActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.instant.QTChartScreenActivity
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import app.orders.viewmodel.OrderViewModel
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryActivity
import ralrevik.application.ui.ratealert.RateAlertListActivity
import ralrevik.application.ui.webview.BankWebViewActivity
import ralrevik.application.utils.GsonHolder
import ralrevik.application.utils.Utils
import ralrevik.application.utils.showSnackbar

/**
 * A Function1 whose body is picked by caseIndex; captured must already be of the type that the
 * chosen branch casts it to, and the argument passed to invoke must match that branch's second
 * cast.
 */
class SwitchLambda(
    val captured: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Both opt-ins are needed by case 19, which calls buildSerialDescriptor and uses
     * SerialKind.CONTEXTUAL.
     */
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun invoke(let: Any?): Any? {
        // The value of the when is returned as is. Most branches end in Unit, cases 5 and 12
        // return a new Modifier, 15 returns the web view that apply hands back, 16 returns the
        // draw result, and 21 returns null.
        return when (caseIndex) {
            // Upserts coins inside a Realm write block, where the argument is the MutableRealm of
            // that transaction.
            0 -> {
                val coins = captured as List<ZInstantCoin>
                val it = let as MutableRealm
                // Each incoming coin is matched by pairId. With three coins of which two are
                // already stored, two stored objects are updated in place and one new object is
                // inserted.
                coins.forEach { coinUpdated ->
                    val realmObject = it.query(ZInstantCoin::class, "pairId == $0", coinUpdated.pairId).find().firstOrNull()
                    if(realmObject !== null) {
                        val coinRealmObject = realmObject
                        // The found object is managed, so these assignments write straight into
                        // the open transaction and are committed with it.
                        coinRealmObject.tradePairName = coinUpdated.tradePairName
                        coinRealmObject.tradeCurrency = coinUpdated.tradeCurrency
                        coinRealmObject.quoteCurrency = coinUpdated.quoteCurrency
                        coinRealmObject.currencyName = coinUpdated.currencyName
                        coinRealmObject.isCryptoToCrypto = coinUpdated.isCryptoToCrypto
                        coinRealmObject.isOTCTradeEnabled = coinUpdated.isOTCTradeEnabled
                        coinRealmObject.coinIcon = coinUpdated.coinIcon
                        coinRealmObject.pricePrecision = coinUpdated.pricePrecision
                        coinRealmObject.quantityPrecision = coinUpdated.quantityPrecision
                        coinRealmObject.minimumTradeAmount = coinUpdated.minimumTradeAmount
                        coinRealmObject.maximumTradeAmount = coinUpdated.maximumTradeAmount
                        coinRealmObject.minSellQuantity = coinUpdated.minSellQuantity
                        coinRealmObject.sequence = coinUpdated.sequence
                        coinRealmObject.isQtLimitEnabled = coinUpdated.isQtLimitEnabled
                        coinRealmObject.qtLimitMinCircuitPercent =
                            coinUpdated.qtLimitMinCircuitPercent
                        coinRealmObject.qtLimitMaxCircuitPercent =
                            coinUpdated.qtLimitMaxCircuitPercent
                        coinRealmObject.iconSelectedCoin = coinUpdated.iconSelectedCoin
                        coinRealmObject.iconSelectorSelected = coinUpdated.iconSelectorSelected
                        coinRealmObject.coinIcon = coinUpdated.coinIcon
                        coinRealmObject.coinIconBlue = coinUpdated.coinIconBlue
                        coinRealmObject.iconV3Blue = coinUpdated.iconV3Blue
                        coinRealmObject.isExpressCoin = coinUpdated.isExpressCoin
                        coinRealmObject.isReceiveAllowed = coinUpdated.isReceiveAllowed
                        coinRealmObject.isSendAllowed = coinUpdated.isSendAllowed
                        coinRealmObject.pricePrecision = coinUpdated.pricePrecision
                        coinRealmObject.qtLimitMaxCircuitPercent = coinUpdated.qtLimitMaxCircuitPercent
                        coinRealmObject.qtLimitMinCircuitPercent = coinUpdated.qtLimitMinCircuitPercent
                        coinRealmObject.quantityPrecision = coinUpdated.quantityPrecision
                        coinRealmObject.messageText = coinUpdated.messageText
                        coinRealmObject.defaultCategories = coinUpdated.defaultCategories
                    } else {
                        // With no match, the coin is copied in, and UpdatePolicy.ALL overwrites
                        // any object that already has the same primary key instead of throwing.
                        it.copyToRealm(coinUpdated, updatePolicy = UpdatePolicy.ALL)
                    }
                }
            }

            // Fills a Koin module. The argument is the Module and captured is the build
            // environment.
            1 -> {
                val env = captured as Environment
                val m = let as Module
                // Each of the four environments maps to its own AppConfig. The when has no else,
                // so it stays exhaustive only while the enum keeps these four values.
                val config = when (env) {
                    Environment.DEVELOPMENT -> AppConfig.Debug
                    Environment.STAGING -> AppConfig.Staging
                    Environment.UAT -> AppConfig.Uat
                    Environment.PRODUCTION -> AppConfig.Production
                }
                // Every single below is created lazily on first lookup and then shared. The
                // CaseLambda2 and CaseLambda3 definitions both receive the same config chosen
                // above.
                m.single<Logger3>(definition = CaseLambda2(config, 0) as Definition<Logger3>)
                // The API clients take kermit's Logger and a ktor engine.
                m.single<co.touchlab.kermit.Logger> { co.touchlab.kermit.Logger(co.touchlab.kermit.StaticConfig(Severity.Verbose, listOf(app.core.KonfigLogWriter(config))), "") }
                m.single<io.ktor.client.engine.HttpClientEngine> { io.ktor.client.engine.cio.CIO.create() }
                m.single<AppConfig>(definition = CaseLambda3(config, 0) as Definition<AppConfig>)
                // singleOf builds each class through its constructor, resolving the parameters
                // from this module. ZSettings and the clients therefore depend on the singles
                // registered above.
                m.singleOf(::ZSettings)
                m.singleOf(::MainApiClient)
                m.singleOf(::FuturesApiClient)
                m.singleOf(::FutureApi)
                Unit
            }
            // Runs once the user socket reports a connection. The List argument is only cast and
            // never read.
            2 -> {
                //SUBSCRIBE TO PRIVATE EVENTS NOW
                val d = captured as FUserSocket
                val it = let as List<*>
                val logger = d.logger
                // Kermit orders severities from Verbose upward, so the connected line is logged
                // only when the minimum is Verbose or Debug.
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.log(Severity.Debug, logger.tag, "Status : Connected", null)
                }
                // subscribeEvents gives each entry in EventRegistry.eventFactories its own handler,
                // bound to that event name, and logs "Subscribed private events"; with no socket it
                // does nothing.
                d.subscribeEvents()
                Unit
            }
            // Hands the ktor HttpClientConfig to the captured client so that it can install its
            // own settings.
            3 -> {
                val e = captured as ApiClient
                val it = let as HttpClientConfig<*>
                e.configure(it)
                Unit
            }

            // Fills an analytics payload that is sent only to the MoEngage channel, with GA4 and
            // the all-platforms flag off. The pack's name is its single field.
            4 -> {
                val packName = captured as MyPackUiData
                val d = let as EventPayload
                d.apply {
                    ga4Enabled = false
                    allPlatforms = false
                    moEngageEnabled = true
                    addField(packName.packName, "CyraVio Name")
                }
                Unit
            }

            // Modifiers are immutable chains, so the 1 dp rectangular border in the theme's
            // primary stroke colour exists only in the returned Modifier.
            5 -> {
                val c = captured as ColorScheme
                val e = let as Modifier
                e.border(1.dp, c.stroke.primary, RectangleShape)
            }

            6 -> {
                val r = captured as AppNavigator
                val s = let as String
                r.navigateToTrade(s)
                Unit
            }

            // Marks the chosen wallet as selected and sets the loading flag, both through state
            // values that observers of the screen state can read.
            7 -> {
                val s = captured as WalletScreenState
                val w = let as WalletTransactionData
                s.selectedWallet.value = w
                s.isLoading.value = true
                Unit
            }

            // Navigation options: popping up to the graph's own id with inclusive true clears the
            // whole back stack, including the graph root. launchSingleTop keeps a second copy of
            // the target from being stacked if it is already on top.
            8 -> {
                val e = captured as KycNavigator
                val a = let as NavOptionsBuilder
                a.popUpTo(e.navController.graph.id) { inclusive = true }
                a.launchSingleTop = true
                Unit
            }

            9 -> {
                val l = captured as Context
                val s = let as String
                ActivityInitializer.open(l, s)
                Unit
            }

            // The destination handles itself against the captured profile navigator.
            10 -> {
                val n = captured as ProfileNavigator
                val i = let as Destination
                i.handleAction(n)
                Unit
            }

            // Emits the loading skeleton: a summary, a placeholder and an empty-text item, then
            // eight shimmer rows, for eleven lazy items in total.
            11 -> {
                val s = captured as ShimmerState
                val e = let as LazyListScope
                e.item { ShimmerSummary(s) }
                e.item { PlaceholderItemContent() }
                e.item { EmptyTextItem(s) }
                e.items(8) { ShimmerRow(s) }
            }

            // Returns the argument Modifier made clickable, with the captured callback wrapped in
            // a ClickAction.
            12 -> {
                val e = captured as () -> Unit
                val a = let as Modifier
                a.clickable(onClick = ClickAction(9, e))
            }

            // Applies the chosen filters in two steps. The first element of the results pair gets
            // them through its onFilterSelected callback, and the null-safe chain skips that step
            // when there is no pair or no callback.
            13 -> {
                val r = captured as FilterSheetState
                val p = let as List<FilterItem>
                r.resultsProvider.value?.first?.onFilterSelected?.invoke(p)
                // The multi-selection apply action then runs as a coroutine in the sheet's scope,
                // so it completes after this call returns.
                r.scope.launch { ApplyMultiSelectionAction(r, p)() }
                Unit
            }

            14 -> {
                val r = captured as MultiSelectionSheetState<FilterItem>
                val i = let as LazyListScope
                // The select-all header is added only when several items may be chosen. Rows
                // reflect allItems at the time the list is built.
                if (r.allowMultiple) {
                    i.item(content = FilterHeaderItem(r) as @Composable LazyItemScope.() -> Unit)
                }
                val items = r.allItems.value
                // One row per item, with the count and the list taken from the same snapshot. A
                // later change to allItems is not seen by this list until the list content is
                // built again.
                i.items(items.size, itemContent = FilterItemRow(r, items) as @Composable LazyItemScope.(Int) -> Unit)
            }

            // The Context argument is only cast. The web view is sized to fill its parent in both
            // directions.
            15 -> {
                val w = captured as WebViewState
                let as Context
                w.webView.apply{
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }
            16 -> {
                val c = captured as Brush
                val d = let as CacheDrawScope
                // The brush goes into the content-draw lambda, which the cache scope keeps and
                // reuses until the values it reads change.
                d.onDrawWithContent(TaggedLambda(c, 7) as ContentDrawScope.() -> Unit)
            }
            // The animated value is read inside the graphics-layer block, so each new frame
            // updates the layer's translation instead of recomposing the caller.
            17 -> {
                val anim = captured as State<Float>
                val d = let as GraphicsLayerScope
                d.translationX = anim.value
                Unit
            }
            18->{
                // The ktor Logging plugin's config gets the captured logger.
                (let as Logging.Config).logger = captured as io.ktor.client.plugins.logging.Logger
                Unit

            }
            // Builds the class descriptor for a polymorphic serializer with two elements, a String
            // "type" and a contextual "value" named after the base class's simple name.
            19 -> {
                val e = captured as PolymorphicSerializer<*>
                val c = let as ClassSerialDescriptorBuilder
                c.element(
                    "type",
                    String.serializer().descriptor
                )
                c.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${e.baseClass.simpleName}>",
                        SerialKind.CONTEXTUAL
                    )
                )
                // The serializer's own class annotations live in its private _annotations field.
                c.annotations = PolymorphicSerializer::class.java.getDeclaredField("_annotations")
                    .apply { isAccessible = true }.get(e) as List<Annotation>
                Unit
            }

            // Click on the rate-alert control. The View argument is only cast.
            20 -> {
                val r = captured as CoinDetailActivity
                val l = let as View
                // Signed-in users trigger an analytics event carrying the selected coin's symbol
                // and then open the rate-alert list. Anyone else is sent to registration and no
                // event is sent.
                if (Utils.hasSessionCredentials()) {
                    val buttonName = "rate-alert-tap"
                    val map: MutableMap<String, Any> =
                        hashMapOf("coin" to CoinManager.getInstance().selectedCoin.currencySymbol)
                    val event =
                        RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, buttonName, map)
                    AnalyticsManager.sendEvent(event)
                    val intent = Intent(r, RateAlertListActivity::class.java)
                    r.startActivity(intent)
                } else {
                    r.openRegistrationActivity()
                }
                Unit
            }

            // Fills a MoEngage-only payload for the buy button with the current pair's name, its
            // volume currency and the order type label. Side is always "Buy".
            21 -> {
                val listener = captured as BuySellButtonListener
                val d = let as EventPayload
                d.allPlatforms = false
                d.ga4Enabled = false
                d.moEngageEnabled = true
                d.addParam(
                    TradeManager.getInstance().currentTradePair.tradePairName,
                    "Coin Pair"
                )
                d.addParam(
                    TradeManager.getInstance().currentTradePair.tradeVolumeCurrency,
                    "Coin Name"
                )
                d.addParam(
                    TradeManager.getOrderTypeLabel(listener.fragment.orderType),
                    "Type"
                )
                d.addParam("Buy", "Side")
                // This branch returns null, unlike the Unit returned by the neighbouring analytics
                // branches.
                null
            }
            // Same pair fields as above, but Type comes from the captured text. Kotlin's nullable
            // toString turns a null sequence into the literal "null".
            22 -> {
                val sequence = captured as CharSequence?
                val p = let as EventPayload
                p.addField(
                    TradeManager.getInstance().currentTradePair.tradePairName,
                    "Coin Pair"
                )
                p.addField(
                    TradeManager.getInstance().currentTradePair.tradeVolumeCurrency,
                    "Coin Name"
                )
                p.addField(sequence.toString(), "Type")
                p.allPlatforms = (false)
                p.ga4Enabled = (false)
                p.moEngageEnabled = (true)
                Unit
            }
            // Reacts to paging load states on the send screen. The first error found is taken,
            // checking prepend, then append, then refresh.
            23 -> {
                val h = captured as SendFragment
                val it = let as CombinedLoadStates
                val error = (it.prepend as? LoadState.Error)
                    ?: (it.append as? LoadState.Error)
                    ?: (it.refresh as? LoadState.Error)
                if (error != null) {
                    val err = error.error.message
                    // The error message is parsed into a Response so that its statusCode and
                    // statusDescription can be checked.
                    val response =
                        GsonHolder.responseOf(err)
                    // A NoRecordsFound status is silent whether the list is empty or already has
                    // rows. Any other code, or a missing one, shows the error snackbar; with 5
                    // rows and a different code, for example, the snackbar appears.
                    if ((h.mainListAdapter.itemCount == 0) && response.statusCode != null && (response.statusCode == ResponseCode.NoRecordsFound.value)) {
                        // no records: nothing to report
                    } else if (h.mainListAdapter.itemCount > 0 && response.statusCode != null && (response.statusCode == ResponseCode.NoRecordsFound.value)) {
                        // no further records: nothing to report
                    } else {
                        showSnackbar(h.requireActivity(), h.getString(R.string.error), response.statusDescription, ErrorSnackbar.ErrorLevel.ERROR)
                    }
                }
                Unit
            }
            // Buy event for the coin sheet, with GA4 enabled and all-platforms disabled. The
            // MoEngage flag is left as the payload already has it.
            24 -> {
                val r = captured as CoinBottomSheet
                val e = let as EventPayload
                e.addField(OrderSide.Buy.value, "type")
                e.addField(r.coinSymbol, "coin_name")
                e.addField("quick_trade", "platform")
                e.addField(r.currency, "currency")
                e.allPlatforms = (false)
                e.ga4Enabled = (true)
                Unit
            }

            // Buy event from the chart screen. A missing trade pair leaves coin_name and currency
            // as empty strings, and only GA4 is enabled.
            25 -> {
                val s = captured as QTChartScreenActivity
                val e = let as EventPayload
                e.addField("buy", "type")
                e.addField(s.tradePair?.tradeCurrency ?: "", "coin_name")
                e.addField("quick_trade", "platform")
                e.addField(s.tradePair?.quoteCurrency ?: "", "currency")
                e.allPlatforms = (false)
                e.ga4Enabled = (true)
                e.moEngageEnabled = (false)
                Unit
            }



            // The View argument is unused; the fragment's own context is passed to the
            // phone-verification flow.
            26 -> {
                val h = captured as OrderHomeFragment
                val i = let as View
                h.openVerifyMobile(h.requireContext())
                Unit
            }

            // Only order-history events open the order summary; null and other event types do
            // nothing.
            27 -> {
                val h = captured as OrdersHistoryFragment
                val it = let as OrderViewModel.OrderEvent?
                if (it is OrderViewModel.OrderEvent.OrderHistoryEvent) {
                    val intent =
                        Intent(h.requireContext(), OrderSummaryActivity::class.java)
                    intent.putExtra("EXTRA_ORDER_ID", it.orderHistory.orderId)
                    intent.putExtra("EXTRA_SOURCE", it.orderHistory.source)
                    intent.putExtra(
                        "EXTRA_SCREEN_FROM",
                        h.resources.getString(R.string.order_history_title)
                    )
                    // The whole order-history object travels as an extra alongside its id, source
                    // and the screen-title string.
                    intent.putExtra("EXTRA_ORDER_HISTORY_DATA", it.orderHistory)
                    h.startActivity(intent)
                }
                Unit
            }

            // Drives the order-history list from its paging load states: paging counters, the
            // load-more spinner, the empty states and the filter buttons.
            28 -> {
                val o = captured as OrderHistoryFragment
                val it = let as CombinedLoadStates

                // currentPage holds the current row count, and any rows at all clear the parent's
                // hasNoEntries flag.
                o.currentPage = o.mainListAdapter.itemCount
                if (o.currentPage > 0) {
                    (o.parentFragment as OrderHomeFragment).hasNoEntries = false
                }
                // The load-more spinner is managed only while the main loader is hidden and at
                // least 20 rows exist. With 20 rows and append Loading it is shown, and with 20
                // rows and any other append state it is hidden.
                if (o.mBinding.loadingProgress.visibility != View.VISIBLE && o.mainListAdapter.itemCount > 19) {
                    if (it.append is LoadState.Loading) {
                        o.mBinding.loadMoreProgress.visibility = View.VISIBLE
                    } else {
                        o.mBinding.loadMoreProgress.visibility = View.GONE
                    }
                }

                //check for any errors
                val error = (it.prepend as? LoadState.Error)
                    ?: (it.append as? LoadState.Error)
                    ?: (it.refresh as? LoadState.Error)
                // Errors are picked with the same prepend, append, refresh priority as above.
                if (error != null) {
                    val err = error.error.message
                    val response = GsonHolder.responseOf(err)
                    // An empty list with NoRecordsFound means there are no orders at all. The
                    // filter buttons are hidden and one of four empty states is chosen.
                    if ((o.mainListAdapter.itemCount == 0) && response.statusCode != null && (response.statusCode == ResponseCode.NoRecordsFound.value)) {
                        (o.parentFragment as OrderHomeFragment).hideFilterButtonsForTab(o.selectedTab)

                        // whether any instant trade pair is available
                        val isAnyInstantPairPresent = if (TradeManager.getInstance()
                                .selectFirstOtcPair()
                        ) {
                            // The instant-pair list is checked only when selectFirstOtcPair
                            // returns true; otherwise no pair counts as present.
                            TradeManager.getInstance().instantTradePairs.isNotEmpty()
                        } else {
                            false
                        }

                        // An applied filter takes priority. Otherwise a missing pair selects the
                        // exchange-only state, and the exchange-allowed flag picks between the
                        // other two, so one of the four states is always assigned here.
                        if (o.isFilterApplied) {
                            o.viewModel.emptyState =
                                EmptyStateType.NoEntriesFound
                        } else if (!isAnyInstantPairPresent) {
                            o.viewModel.emptyState =
                                EmptyStateType.NoOrdersExchange
                        } else if (isAnyInstantPairPresent && o.isExchangeAllowed) {
                            o.viewModel.emptyState =
                                EmptyStateType.NoOrdersJalteRelAndExchange
                        } else if (isAnyInstantPairPresent && !o.isExchangeAllowed) {
                            o.viewModel.emptyState =
                                EmptyStateType.NoOrdersJalteRel
                        }
                        o.viewModel.emptyState?.let {
                            o.showEmptyState(it)
                        }
                        // The filter text in the empty layout is bound to the parent action, so
                        // tapping it reaches the home fragment.
                        ClickBinder.bind(OrderHomeParentAction(o, 0), o.mBinding.layoutEmpty.txtFilter)
                    } else if (o.mainListAdapter.itemCount > 0 && response.statusCode != null && (response.statusCode == ResponseCode.NoRecordsFound.value)) {
                        // With rows present, NoRecordsFound marks the end of the list. isLoading
                        // is set, the no-more-data footer is shown and the filter buttons remain
                        // visible.
                        o.isLoading = true
                        o.mBinding.layoutNoMoreData.root.visibility = View.VISIBLE
                        (o.parentFragment as OrderHomeFragment).showFilterButtonsForTab(o.selectedTab)
                        ClickBinder.bind(OrderHomeActions(o, 0), o.mBinding.layoutNoMoreData.txtFilter)
                    } else {
                        // Any other error hides the footer and the filter buttons and shows the
                        // server's status description in a snackbar.
                        o.mBinding.layoutNoMoreData.root.visibility = View.GONE
                        (o.parentFragment as OrderHomeFragment).hideFilterButtonsForTab(o.selectedTab)
                        showSnackbar(
                            o.requireActivity(),
                            o.getString(R.string.error),
                            response.statusDescription,
                            ErrorSnackbar.ErrorLevel.ERROR
                        )
                    }
                } else if (o.mainListAdapter.itemCount > 0) {
                    // With no error and rows present, the list view is shown and the filter
                    // buttons are visible. With no error and no rows, nothing here changes.
                    o.showEmptyState(EmptyStateType.NoVieW)
                    (o.parentFragment as OrderHomeFragment).showFilterButtonsForTab(o.selectedTab)
                }
                Unit
            }

            else -> {
                // Any caseIndex outside 0 to 28, negative values included, closes the coin sheet
                // and starts the bank web view from the sheet's context.
                val e = captured as CoinDetailSheet
                val i = let as View
                e.dismiss()
                BankWebViewActivity.Launcher.start(e.context)
                Unit
            }
        }
    }

}
