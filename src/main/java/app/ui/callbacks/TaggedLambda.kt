/*
 * Implements one Function1 whose behaviour is picked by the integer selector. Each branch casts
 * the captured target, and often the argument p1, to the types that branch expects, then does one
 * small job. These jobs include configuring a request, navigation or serial-descriptor builder,
 * decorating a Modifier, or reacting to state delivered to a fragment or activity. Modifier
 * branches return the new Modifier, and most other branches return Unit, so callers can use the
 * result only for those selectors. A non-null target or argument of the wrong type fails with
 * ClassCastException at its cast. Several branches hand further work to other selector-driven
 * objects (SetupFunction, SwitchLambda, TaggedRunnable, UiActionTask), each built with its own
 * number.
 */
package app.ui.callbacks

import app.ui.actions.UiActionTask
import app.ui.sendaddress.SendAddressViewModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.compose.runtime.State
import theme.ColorScheme
import app.callbacks.Platform
import app.callbacks.SetupFunction
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import app.dialog.MessageDialog
import filter.FilterDataItem
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.realm.kotlin.internal.interop.ListChangeSetBuilderExtKt
import io.realm.kotlin.internal.interop.realm_index_range_t
import io.realm.kotlin.internal.interop.sync.ApiKeyWrapper
import io.realm.kotlin.mongodb.internal.ApiKeyAuthImpl
import kotlinx.coroutines.launch
import app.callbacks2.SwitchLambda
import logging.LogLevel
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import app.nav.AppNavigator
import api2.ApiClient
import app.orders.ui2.OpenOrdersFragment
import app.setup.EventPayload
import app.portfolio.ui.PortfolioCoinAdapter
import app.portfolio.ui.PortfolioCoinsFragment
import app.portfolio.ui.PortfolioFragment
import app.portfolio.ui.PortfolioUpdateCoroutine
import app.prefs.PreferenceStore
import runnables.TaggedRunnable
import ui.sendaddress.SendAddressFragment
import serialization.FallbackSerializer
import serializers.SingletonSerializer
import app.theme2.ShapeDefaults
import theme.ToastColors
import ui2.OrderSide
import ui2.OrderType
import ui.DateRangeSelectAction
import ui.FilterSheetState
import util.MapBuilder
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.KycStatus2
import ralrevik.application.ui.compose.QtActivity
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.instant.QTChartScreenActivity
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryDetail
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummarySheet
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioState
import ralrevik.application.ui.beldenor.BeldenorActivity
import ralrevik.application.utils.Utils
import java.util.Calendar

/**
 * One [Function1] shared by several call sites: [selector] picks the behaviour
 * and [target] is the object captured by that call site.
 */
class TaggedLambda(
    val target: Any?,
    val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * The suppression covers generic casts such as State<Float> and List<PortfolioCoinItem>?; at
     * runtime only the raw type is checked, so a wrong element type only surfaces where the
     * elements are later used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Selectors 0 to 18 have their own branches; any other value, including a negative one,
        // falls to the final branch, which expects a BeldenorActivity target.
        return when (selector) {
            0 -> {
                // p1 is ignored here; every registered listener is told the stream closed before
                // the disconnect is logged.
                val socketManager = target as SocketManager
                for (listener in socketManager.listeners) {
                    listener.onStreamClosed()
                }
                val logger = socketManager.logger
                val tag = logger.tag
                val level = LogLevel.Debug
                // The message is processed only when the configured minimum severity is at or
                // below Debug, so a logger set above Debug drops it.
                if (logger.config.minSeverity <= level) {
                    logger.processLog(level, tag, "Socket : Disconnected", null)
                }
                Unit
            }
            1 -> {
                val client = target as ApiClient
                // Used as a default-request block, so every request from this client gets the base
                // URL, a platform header whose name comes from the client, and a JSON content
                // type.
                val builder = p1 as DefaultRequest.DefaultRequestBuilder
                builder.url(client.baseUrl)
                builder.header(client.devicePlatformHeader, Platform.Android.title)
                builder.contentType(ContentType.Application.Json)
                Unit
            }
            2 -> {
                val color = target as ColorScheme
                val modifier = p1 as Modifier
                // Returns the decorated Modifier instead of Unit: a 1 dp border in the primary
                // stroke colour, clipped to the medium default shape.
                modifier.border(1.dp, color.stroke.primary, ShapeDefaults.defaultShape.medium)
            }
            3 -> {
                val navigator = target as AppNavigator
                val builder = p1 as NavOptionsBuilder
                // Pops back to the graph's start destination, with the pop options supplied by
                // SetupFunction selector 25; launchSingleTop then keeps a second copy of the
                // destination from being stacked on top.
                builder.popUpTo(
                    navigator.navController.graph.startDestinationId,
                    SetupFunction(25) as PopUpToBuilder.() -> Unit
                )
                builder.launchSingleTop = true
                Unit
            }
            4 -> {
                // The controller may be null, in which case hide is skipped and nothing else
                // happens.
                val keyboardController = target as SoftwareKeyboardController?
                keyboardController?.hide()
                Unit
            }
            5 -> {
                val filterSheetState = target as FilterSheetState
                // lastSelection is expected to hold a Pair whose first element is the filter item;
                // if the pair, item or callback is null, no callback fires, but the select action
                // below still launches.
                val selectedDateRange = p1 as DateRangeItem?
                val currentFilter = filterSheetState.lastSelection.value as Pair<*, *>?
                val currentFilterItem = currentFilter?.first as FilterDataItem<*>?
                currentFilterItem?.onFilterSelected?.let { callback ->
                    // If no specific range selected, use default (last 1 year)
                    val rangeToUse = if (selectedDateRange == null) {
                        // The default range starts one year back plus one day, so it covers today
                        // and the preceding 364 or 365 days, keeping the current time of day.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.YEAR, -1)
                        calendar.add(Calendar.DAY_OF_YEAR, 1)
                        DateRangeItem(
                            type = DateRangeType.OneYear,
                            from = calendar.timeInMillis,
                            to = System.currentTimeMillis(),
                            default = true
                        )
                    } else selectedDateRange
                    // The callback gets the default range when nothing was chosen, while the
                    // select action below still receives the original, possibly null, selection.
                    callback.invoke(rangeToUse)
                }
                // The action runs as a coroutine on the sheet's scope, so it may finish after
                // invoke has returned.
                filterSheetState.scope.launch {
                    DateRangeSelectAction(filterSheetState, selectedDateRange)()
                }
                Unit
            }
            6 -> {
                val toastColors = target as ToastColors
                val modifier = p1 as Modifier
                // Returns the Modifier with the toast background colour applied.
                modifier.background(toastColors.backgroundColor)
            }
            7 -> {
                val brush = target as Brush
                val scope = p1 as ContentDrawScope
                // Content is drawn first because SrcAtop paints the brush only where pixels
                // already exist, tinting the content instead of covering the empty background.
                scope.drawContent()
                scope.drawRect(brush, blendMode = BlendMode.SrcAtop)
                Unit
            }
            8 -> {
                val anim = target as State<Float>
                val modifier = p1 as Modifier
                // Returns a Modifier whose graphics layer is configured by SwitchLambda selector
                // 17 with the animated float state.
                modifier.graphicsLayer(SwitchLambda(anim, 17) as GraphicsLayerScope.() -> Unit)
            }
            9 -> ListChangeSetBuilderExtKt.b(target as realm_index_range_t, p1 as Int?)
            10 -> ApiKeyAuthImpl.e(target as ApiKeyAuthImpl, p1 as ApiKeyWrapper?)
            11 -> {
                val serializer = target as FallbackSerializer
                val builder = p1 as ClassSerialDescriptorBuilder
                // If there is no fallback serializer, or it yields no annotations, the descriptor
                // gets an empty list rather than null.
                builder.annotations = serializer.fallbackSerializer?.descriptor?.annotations ?: emptyList()
                Unit
            }
            12 -> {
                val serializer = target as SingletonSerializer
                val builder = p1 as ClassSerialDescriptorBuilder
                // Copies the singleton serializer's own annotations onto the class descriptor
                // being built.
                builder.annotations = serializer.annotations
                Unit
            }
            13 -> {
                val activity = target as QTChartScreenActivity
                // The event is published before the trade screen opens, with its payload filled by
                // SwitchLambda selector 25 from the activity.
                activity.analyticsPublisher.publish("buy_sell_order_initiated", SwitchLambda(activity, 25) as EventPayload.() -> Unit)
                // A missing trade pair or currency becomes an empty string, so the launch still
                // goes ahead.
                val tradeCurrency: String = activity.tradePair?.tradeCurrency ?: ""
                val quoteCurrency: String = activity.tradePair?.quoteCurrency ?: ""
                val currentSide: OrderSide? = when {
                    "buy".equals("buy", ignoreCase = true) -> OrderSide.Buy
                    "buy".equals("sell", ignoreCase = true) -> OrderSide.Sell
                    else -> null
                }
                // Opens the trade screen as a market order, falling back to Buy when no side
                // resolved.
                QtActivity.launch(
                    activity,
                    tradeCurrency,
                    quoteCurrency,
                    currentSide ?: OrderSide.Buy,
                    OrderType.Market
                )
                Unit
            }
            14 -> {
                val dialog = target as MessageDialog
                // Unlike a plain dismiss, this does not throw after the host's state has been
                // saved, at the cost that the dismissal may not survive state restoration.
                dialog.dismissAllowingStateLoss()
                Unit
            }
            15 -> {
                val fragment = target as OpenOrdersFragment
                val orderDetail = p1 as OrderSummaryDetail
                val dialog = OrderSummarySheet()
                val bundle = Bundle()
                // Passing the detail through fragment arguments lets it survive the sheet being
                // recreated, for example on configuration change.
                bundle.putParcelable("KEY_MERGE_ORDER_ORDER_DETAIL", orderDetail)
                dialog.arguments = bundle
                dialog.show(fragment.parentFragmentManager, "CancelOpenOrderBottomSheetDialog")
                Unit
            }
            16 -> {
                val fragment = target as PortfolioCoinsFragment
                val coins = p1 as List<PortfolioCoinItem>?
                val adapter = fragment.portfolioCoinsBinding.itemList.adapter
                // Coins are submitted only when the list's adapter is a PortfolioCoinAdapter; a
                // null list is passed through unchanged.
                if (adapter is PortfolioCoinAdapter) {
                    adapter.submitCoins(coins, true)
                }
                Unit
            }
            17 -> {
                val fragment = target as PortfolioFragment
                val state = p1 as PortfolioState?
                if (state != null) {
                    val collapsingToolbar = fragment.fragmentPortfolioBinding.collapsingToolbar
                    // The collapsing toolbar is hidden only for the NoInternet and ServerError
                    // screen types and shown for every other value.
                    val hideToolbar = state.screenType == KycStatus2.NoInternet.value ||
                        state.screenType == KycStatus2.ServerError.value
                    collapsingToolbar.visibility = if (hideToolbar) View.GONE else View.VISIBLE
                    fragment.fragmentPortfolioBinding.setPortfolioState(state)
                    // isMenuVisible is nullable, and only true shows the menu; the non-null cast
                    // to MainActivity throws if the fragment is detached or hosted elsewhere.
                    if (state.isMenuVisible == true) {
                        val mainActivity = fragment.activity as MainActivity
                        mainActivity.showToolbarMenu()
                        // When portfolio values are hidden, a hide-icon analytics event carrying
                        // stored user fields is sent first; both branches then rebind the
                        // toolbar's visibility and values.
                        if (PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES")) {
                            val userName = PreferenceStore.getString("prefUserName")
                            val email = PreferenceStore.getString("prefEmail")
                            val properties = MapBuilder.build<Any?>(
                                "platform", "com.example.mobileapp",
                                "mobile_number", PreferenceStore.getString("prefUserNumber")
                            )
                            properties["api"] = userName
                            properties["email_address"] = email
                            AnalyticsManager.sendEvent(
                                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "click_on_hide_icon", properties)
                            )
                            mainActivity.homeBinding.toolbar.bindVisibility()
                            mainActivity.homeBinding.toolbar.bindValues()
                        } else {
                            mainActivity.homeBinding.toolbar.bindVisibility()
                            mainActivity.homeBinding.toolbar.bindValues()
                        }
                        mainActivity.supportFragmentManager.findFragmentByTag(PortfolioFragment::class.simpleName)
                        mainActivity.homeBinding.toolbar.visibilityToggle.visibility = View.VISIBLE
                    }
                    if (state.allVirtualCoinsWithBalancesAndFirebaseData != null) {
                        val coinsData = state.allVirtualCoinsWithBalancesAndFirebaseData
                        // The coin update runs on the fragment's lifecycle scope, so it is
                        // cancelled when the fragment is destroyed.
                        fragment.lifecycleScope.launch {
                            PortfolioUpdateCoroutine(coinsData, fragment)
                        }
                    }
                }
                // The stored hide-values preference is reapplied on every emission, including null
                // ones.
                fragment.updateBalanceDisplay(PreferenceStore.getBoolean("PREF_IS_HIDE_PORTFOLIO_VALUES"), false)
                fragment.fragmentPortfolioBinding.setIsLoading(false)
                fragment.fragmentPortfolioBinding.titleInclude.root.visibility = View.GONE
                fragment.portfolioViewModel.isCreating = false
                // Posting to the root view defers both runnables to a later pass of the
                // main-thread queue, where they run in the order posted, after the bindings above.
                if (state?.visibility == true) {
                    fragment.fragmentPortfolioBinding.root.post(TaggedRunnable(fragment, 27))
                }
                fragment.fragmentPortfolioBinding.root.post(UiActionTask(fragment, 2))
                Unit
            }
            18 -> {
                val fragment = target as SendAddressFragment
                // A null or unhandled view state does nothing.
                when (val viewState = p1 as SendAddressViewModel.ViewState?) {
                    is SendAddressViewModel.ViewState.AddressesLoaded -> {
                        val addresses = viewState.addresses
                        // Loaded addresses are appended to the fragment's existing list rather
                        // than replacing it; an empty result adds nothing.
                        if (addresses.size > 0) {
                            fragment.addresses.addAll(addresses)
                        }
                    }
                    is SendAddressViewModel.ViewState.ShowMessage ->
                        Utils.showMessage(fragment.requireContext(), viewState.message)
                    is SendAddressViewModel.ViewState.Loading ->
                        if (viewState.isLoading) fragment.showProgress() else fragment.hideProgress()
                    else -> {}
                }
                Unit
            }
            else -> {
                // The page opens in whichever app handles ACTION_VIEW; if none is installed,
                // startActivity throws ActivityNotFoundException.
                val activity = target as BeldenorActivity
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.taxnodes.com/")))
                Unit
            }
        }
    }
}
