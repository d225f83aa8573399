/*
 * Implements many unrelated one-argument callbacks behind one Function1 type, with the
 * constructor's integer choosing which body runs when invoke is called. Each body casts the
 * captured receiver and the single argument to the types it needs, then does its work. Some bodies
 * act on app screens, socket listeners, use cases or analytics payloads. Others build Compose
 * modifiers, draw scopes, lazy-list items or chart options, and a few forward straight to library
 * helpers. Most bodies return Unit, but the modifier, serializer, string and helper cases return a
 * value the caller uses. No state is shared between cases.
 */
package app.media

import androidx.compose.foundation.clickable
import app.ui.summary.TradeHistoryAdapter
import app.amount.ClickAction
import app.amount.ShimmerComposables.FlaggedShimmerItem
import app.amount.ShimmerComposables.PanelShimmerItem
import app.amount.ShimmerComposables.ShimmerItem
import app.setup.EventPayload
import app.setup.AnalyticsPublisher
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.recyclerview.widget.LinearLayoutManager
import buysell2.BuySellScreenState
import Go.QTChartSellCallback
import com.tradingview.lightweightcharts.api.chart.models.color.surface.SolidColor
import com.tradingview.lightweightcharts.api.chart.models.color.toIntColor
import com.tradingview.lightweightcharts.api.options.enums.TrackingModeExitMode
import com.tradingview.lightweightcharts.api.options.models.AxisPressedMouseMoveOptions
import com.tradingview.lightweightcharts.api.options.models.ChartOptions
import com.tradingview.lightweightcharts.api.options.models.CrosshairLineOptions
import com.tradingview.lightweightcharts.api.options.models.CrosshairOptions
import com.tradingview.lightweightcharts.api.options.models.GridLineOptions
import com.tradingview.lightweightcharts.api.options.models.GridOptions
import com.tradingview.lightweightcharts.api.options.models.HandleScaleOptions
import com.tradingview.lightweightcharts.api.options.models.HandleScrollOptions
import com.tradingview.lightweightcharts.api.options.models.LayoutOptions
import com.tradingview.lightweightcharts.api.options.models.PriceScaleOptions
import com.tradingview.lightweightcharts.api.options.models.TimeScaleOptions
import com.tradingview.lightweightcharts.api.options.models.TrackingModeOptions
import com.tradingview.lightweightcharts.api.series.enums.CrosshairMode
import com.tradingview.lightweightcharts.api.series.enums.LineStyle
import com.tradingview.lightweightcharts.api.series.enums.LineWidth
import com.tradingview.lightweightcharts.runtime.plugins.DateTimeFormat
import com.tradingview.lightweightcharts.runtime.plugins.TimeFormatter
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import app.dispatch3.TaggedDispatcher
import androidx.compose.ui.focus.FocusManager
import util.ParamEncoder
import io.realm.kotlin.Realm
import io.realm.kotlin.internal.InternalConfiguration
import io.realm.kotlin.internal.geo.UnmanagedGeoPolygon
import io.realm.kotlin.internal.interop.ListChangeSetBuilderExtKt
import io.realm.kotlin.internal.interop.NativePointer
import io.realm.kotlin.internal.interop.realm_index_range_t
import io.realm.kotlin.internal.interop.sync.ApiKeyWrapper
import io.realm.kotlin.mongodb.internal.ApiKeyAuthImpl
import io.realm.kotlin.mongodb.internal.UserImpl
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.drawscope.clipRect
import app.alrilia.QtListingPrice
import logging.LogLevel
import app.exchange.myorders.BuySellButtonListener
import app.nav.AppNavigator
import app.orders.ui2.OpenOrdersFragment
import app.orders.viewmodel.OrderHistoryFragment
import app.orders.viewmodel.OrderViewModel
import ve.packs.usecase.BuySellPackUseCase
import androidx.media3.exoplayer.ExoPlayer
import app.di.modules.QtPairPrice
import app.jalterel.nav.NavDestination
import app.jalterel.nav.handleEvent
import app.jalterel.nav.TradeNavigator
import jalterel.repository.ListenQtSocketResponseCoroutine
import jalterel.repository.QtRepoImpl
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.dp
import app.ui2.CheckboxRow
import app.ui2.FilterItem
import ui.selection.SelectItemAction
import ui.selection.SelectionState
import kotlinx.serialization.KSerializer
import ui.shimmer.ShimmerState
import app.ui.ErrorSnackbar
import app.ui.callbacks.SocketListener
import app.ui.callbacks.SocketManager
import theme.ColorScheme
import ui2.OrderSide
import ui2.OrderType
import jalteRel.JalteRelUseCaseImpl
import jalteRel.QuotePairInfo
import ralrevik.application.R
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.ui.compose.NewAccountActivity
import ralrevik.application.ui.compose.QtActivity
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.instant.QTChartScreenActivity
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryTradeHistory
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryActivity
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment2
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryViewModel
import ralrevik.application.ui.user.account.BraveRewardsActivity
import ralrevik.application.utils.showSnackbar

/**
 * Shared one-argument lambda: [caseId] selects which body runs, [receiver] is the captured value.
 */
class LambdaDispatcher(
    val receiver: Any?,
    val caseId: Int
) : Function1<Any?, Any?> {
    /**
     * Both casts in a case must match the types that case expects, or a ClassCastException is
     * thrown. Any caseId outside 0 to 28 falls to the else branch, which expects an
     * OrderSummaryFragment2 receiver.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseId) {
            0 -> {
                val player = this.receiver as ExoPlayer
                // The DisposableEffect scope is only cast and not used; the returned object built
                // from the captured player is the effect's result.
                p0 as androidx.compose.runtime.DisposableEffectScope
                return PlayerReleaser(player)
            }

            1 -> {
                val socketManager = this.receiver as SocketManager
                val socketResponses = p0 as List<String?>
                val logger = socketManager.logger
                // The responses are joined with the default ", " separator; a null entry appears
                // as the text null. For example, ["timeout", null] yields the suffix "timeout,
                // null".
                val message = ParamEncoder.concat(
                    "Socket : Connection Error - ",
                    socketResponses.joinToString()
                )
                val tag = logger.tag
                val level = LogLevel.Error
                // The message is logged only when the configured minimum level is at or below
                // Error.
                if (logger.config.minLevel.compareTo(level) <= 0) {
                    logger.log(level, tag, message, null)
                }
                // After logging, every registered listener gets onError, in iteration order,
                // whether or not the log line was written.
                val iterator: Iterator<*> = socketManager.listeners.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as SocketListener).onError()
                }
                return Unit
            }

            2 -> {
                val useCase = this.receiver as BuySellPackUseCase
                // The whole price map is replaced before refreshBreakdown runs, so the breakdown
                // is computed from the new prices.
                useCase.coinPrices = p0 as Map<String, app.jalterel.QtTrendingData>
                useCase.refreshBreakdown()
                return Unit
            }

            3 -> {
                val impl = this.receiver as QtRepoImpl
                val listing = p0 as QtListingPrice
                val logger = impl.logger
                val message = "Pairs Info: " + listing.list
                val tag = logger.tag
                val level = LogLevel.Debug
                // Same level gate as the socket error case, here for Debug, so this line is
                // dropped when the minimum level is above Debug.
                if (logger.config.minLevel.compareTo(level) <= 0) {
                    logger.log(level, tag, message, null)
                }
                val coroutine = ListenQtSocketResponseCoroutine(impl, listing)
                // The socket-listening work runs inside the repository's own scope; this call
                // returns Unit at once, before that coroutine has run.
                impl.coroutineScope.launch { coroutine() }
                return Unit
            }

            4 -> {
                val useCase2 = this.receiver as JalteRelUseCaseImpl
                val price = p0 as QtPairPrice
                // The price callback receives buy and sell before the state flow is updated, so
                // callers can observe the callback ahead of the new pricing.
                useCase2.priceCallback.invoke(price.buyPrice, price.sellPrice)
                // retry until the state is swapped without a concurrent change
                do {
                    val stateFlow = useCase2.stateFlow
                    val current = stateFlow.value
                    // The state is expected to be a QuotePairInfo. Only its pricing is replaced,
                    // with buy, sell and percentage from the incoming price, and all other fields
                    // are copied as they are.
                    val info = current as QuotePairInfo
                } while (!stateFlow.compareAndSet(
                        current,
                        info.copy(
                            pricing = QuotePairInfo.PairPricing(
                                price.buyPrice,
                                price.sellPrice,
                                price.percentage
                            )
                        )
                    )
                )
                return Unit
            }

            5 -> {
                val slideState = this.receiver as ShimmerState
                val LazyColumn = p0 as LazyListScope
                // All three placeholder rows share one ShimmerState, so their animation stays in
                // step. They are added as separate list items in the order flagged, plain, panel.
                val flaggedItem = FlaggedShimmerItem(slideState)
                LazyColumn.item { with(flaggedItem) { invoke() } }
                val shimmerItem = ShimmerItem(slideState)
                LazyColumn.item { with(shimmerItem) { invoke() } }
                val panelItem = PanelShimmerItem(slideState)
                LazyColumn.item { with(panelItem) { invoke() } }
                return Unit
            }

            6 -> {
                val colors = this.receiver as ColorScheme
                // The options object is changed in place, and the case returns Unit.
                val options = p0 as ChartOptions
                // Tracking mode ends when the touch lifts.
                options.trackingMode =
                    TrackingModeOptions(TrackingModeExitMode.ON_TOUCH_END)
                // The overlay and right price scales, both grid directions and the time scale are
                // all hidden, so only the series and crosshair show.
                options.overlayPriceScale =
                    PriceScaleOptions().apply { this.visible = false }
                // Pinch zoom, axis-drag scaling and horizontal touch-drag scrolling are turned
                // off, so touch input does not pan or zoom the chart.
                options.handleScale =
                    HandleScaleOptions().apply {
                        this.pinch = false
                        this.axisPressedMouseMove = AxisPressedMouseMoveOptions(false)
                    }
                options.handleScroll =
                    HandleScrollOptions().apply { this.horzTouchDrag = false }
                options.layout = LayoutOptions().apply {
                    val backgroundColor = colors.background.main
                    // Both colours come from the captured ColorScheme and are converted to ARGB
                    // ints for the chart.
                    this.background = SolidColor(backgroundColor.toArgb().toIntColor())
                    this.textColor = colors.secondary.muted.toArgb().toIntColor()
                }
                options.rightPriceScale =
                    PriceScaleOptions().apply { this.visible = false }
                options.grid = GridOptions().apply {
                    this.horzLines = GridLineOptions().apply { this.visible = false }
                    this.vertLines = GridLineOptions().apply { this.visible = false }
                }
                options.timeScale =
                    TimeScaleOptions().apply {
                        this.borderVisible = false
                        this.timeVisible = false
                        this.fixRightEdge = true
                        this.fixLeftEdge = true
                        // A date tick formatter is set even though the time scale is hidden.
                        this.tickMarkFormatter =
                            TimeFormatter("us", DateTimeFormat.DATE)
                        this.visible = false
                    }
                // The crosshair shows only a dashed vertical line of width two with no axis label;
                // the horizontal line is hidden.
                options.crosshair = CrosshairOptions().apply {
                    this.vertLine = CrosshairLineOptions().apply {
                        this.visible = true
                        this.color = androidx.compose.ui.graphics.Color(colors.functional.border).toArgb().toIntColor()
                        this.style = LineStyle.DASHED
                        this.width = LineWidth.TWO
                        this.labelVisible = false
                    }
                    this.horzLine = CrosshairLineOptions().apply { this.visible = false }
                    this.mode = CrosshairMode.NORMAL
                }
                return Unit
            }

            7 -> {
                val animCurveLength = this.receiver as androidx.compose.animation.core.Animatable<*, *>
                val Canvas = p0 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                val fullWidth = Canvas.size.width
                // The Animatable value is read as a fraction of the width. For example, a value of
                // 0.25 on a 400 px wide canvas gives a 100 px visible strip starting at the left
                // edge.
                val width = (animCurveLength.value as Number).toFloat() * fullWidth
                val height = Canvas.size.height
                // The clip brackets only this content, so it does not apply to drawing after it.
                // draw only the animated fraction of the width
                Canvas.clipRect(0.0f, 0.0f, width, height, androidx.compose.ui.graphics.ClipOp.Intersect) { Canvas.drawContent() }
                return Unit
            }

            8 -> {
                val s = this.receiver as BuySellScreenState
                val builder = p0 as EventPayload
                // The order type goes in under the "type" key.
                builder.addParam(s.getOrderType().value, "type")
                // TP/SL is reported as "yes" when either the buy or the sell total input holds
                // non-blank text, and as "no" only when both are null or blank.
                val orderTPValue = s.buyTotalInput.value as String?
                val p2 = if (orderTPValue.isNullOrBlank()) {
                    val orderSLValue = s.sellTotalInput.value as String?
                    !orderSLValue.isNullOrBlank()
                } else true
                builder.addParam(if (p2) "yes" else "no", "TP/SL")
                s.getLeverageInfo()
                val leverage = s.getLeverageInfo()
                // If getLeverageInfo returns null, or its first value is null, the parameter is
                // the text "null%". Otherwise it is the int followed by "%", for example "10%".
                builder.addParam((leverage?.first as Int?).toString() + "%", "Leverage")
                // Of the three flags, only moEngageEnabled is set true for this event.
                builder.ga4Enabled = false
                builder.allPlatforms = false
                builder.moEngageEnabled = true
                return Unit
            }

            9 -> {
                val activity = this.receiver as AppNavigator
                val id = p0 as String
                activity.navigate(id)
                return Unit
            }

            10 -> {
                val entity = this.receiver as FocusManager
                // The keyboard action scope is only cast; the action just clears focus.
                p0 as androidx.compose.foundation.text.KeyboardActionScope
                entity.clearFocus()
                return Unit
            }

            11 -> {
                val keyboardController = this.receiver as SoftwareKeyboardController?
                p0 as androidx.compose.foundation.text.KeyboardActionScope
                // A null keyboard controller makes this a no-op.
                keyboardController?.hide()
                return Unit
            }

            12 -> {
                val navigator = this.receiver as TradeNavigator
                val navDestination = p0 as NavDestination
                // The destination handles itself against the captured navigator through the
                // handleEvent extension.
                navDestination.handleEvent(navigator)
                return Unit
            }

            13 -> {
                val onClick = this.receiver as Function0<Unit>
                p0 as Modifier
                // The incoming modifier is returned with click handling added that wraps the
                // captured zero-argument callback. The caller must use this returned modifier.
                return p0.clickable(onClick = ClickAction(8, onClick))
            }

            14 -> {
                val state = this.receiver as SelectionState<FilterItem>
                val lazyListSelection = p0 as LazyListScope
                // The same rows as SingleSelectionSheet's Thumbnail list: one checkbox row per
                // filtered item, checked when it is the selected one.
                lazyListSelection.items(state.filteredItems.value) { item ->
                    CheckboxRow(
                        id = item.iconRes,
                        subtitle = item.subtitle,
                        title = item.title,
                        checked = item == state.selectedItem.value,
                        onClick = androidx.compose.runtime.remember(state, item) { SelectItemAction(state, item) },
                        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
                return Unit
            }

            15 -> {
                val scrollSource = this.receiver as PullToRefreshState
                p0 as Modifier
                // The pull-to-refresh state's nested-scroll connection is attached with no
                // dispatcher, so scrolls inside the content reach the refresh indicator.
                return p0.nestedScroll(scrollSource.nestedScrollConnection, null)
            }

            16 -> {
                val backgroundColor = this.receiver as androidx.compose.ui.graphics.Brush
                val drawScope = p0 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // The content is drawn first and the brush rectangle second, so the brush covers
                // the whole draw area on top of the content.
                drawScope.drawContent()
                drawScope.drawRect(backgroundColor)
                return Unit
            }

            17 -> {
                // Cases 17 to 21 pass the receiver and argument, cast, to a library helper and
                // return whatever it returns.
                return Realm.Companion.a(
                    this.receiver as InternalConfiguration,
                    p0 as NativePointer
                )
            }

            18 -> {
                return UnmanagedGeoPolygon.b(this.receiver as UnmanagedGeoPolygon, p0 as List<*>)
            }

            19 -> {
                return ListChangeSetBuilderExtKt.a(this.receiver as realm_index_range_t, p0 as Int)
            }

            20 -> {
                return ApiKeyAuthImpl.b(this.receiver as ApiKeyAuthImpl, p0 as Array<ApiKeyWrapper>)
            }

            21 -> {
                return UserImpl.e(this.receiver as UserImpl, p0 as NativePointer)
            }

            22 -> {
                val descriptor = this.receiver as SerialDescriptor
                val i = p0 as Int
                // For element index i, this returns the element name and its descriptor's serial
                // name. For example, an element "id" of type Int gives "id: kotlin.Int".
                return descriptor.getElementName(i) + ": " + descriptor.getElementDescriptor(i).serialName
            }

            23 -> {
                val kSerializer = this.receiver as KSerializer<*>
                p0 as List<*>
                // The list argument is ignored, and the captured serializer is returned as is.
                return kSerializer
            }

            24 -> {
                val listener = this.receiver as BuySellButtonListener
                val builder = p0 as EventPayload
                // Unlike the other analytics cases, this one returns null instead of Unit.
                listener.javaClass
                builder.allPlatforms = false
                builder.ga4Enabled = true
                // The side of the listener's fragment goes in under "type".
                builder.addParam(
                    listener.fragment.side,
                    "type"
                )
                // The current pair name must contain a hyphen. For "ABC-XYZ", the coin is "ABC"
                // and the currency is "XYZ". A name without a hyphen makes get(1) throw.
                builder.addParam(
                    TradeManager.getInstance().currentTradePair.tradePairName.split("-")
                        .get(0),
                    "coin_name"
                )
                builder.addParam(
                    "exchange",
                    "platform"
                )
                builder.addParam(
                    TradeManager.getInstance().currentTradePair.tradePairName.split("-")
                        .get(1),
                    "currency"
                )
                return null
            }

            25 -> {
                val activity = this.receiver as MainActivity
                val status = p0 as Boolean
                MainActivity.DEFAULT_INDEX
                // True opens the rewards activity and leaves MainActivity in place.
                if (status) {
                    activity.startActivity(
                        Intent(
                            activity,
                            BraveRewardsActivity::class.java
                        )
                    )
                    return Unit
                }
                // False opens the new-account screen with an empty bundle, finishes MainActivity,
                // and passes zero animations so the switch has no transition.
                val bundle = Bundle()
                val intent = Intent(
                    activity,
                    NewAccountActivity::class.java
                )
                intent.putExtras(bundle)
                activity.startActivity(intent)
                activity.finish()
                activity.overridePendingTransition(0, 0)
                return Unit
            }

            26 -> {
                val activity = this.receiver as QTChartScreenActivity
                p0 as View
                QTChartScreenActivity.DEFAULT_INDEX
                // The analytics event is published before the trade screen opens.
                activity.analyticsPublisher.publish(
                    "buy_sell_order_initiated",
                    QTChartSellCallback(
                        activity,
                        1
                    )
                )
                QtActivity.Launcher
                // A missing trade pair gives empty currency names instead of null.
                val tradeCurrencyName = activity.tradePair?.tradeCurrency ?: ""
                val quoteCurrencyName = activity.tradePair?.quoteCurrency ?: ""
                val side: OrderSide?
                if ("sell".equals("buy", ignoreCase = true)) {
                    side = OrderSide.Buy
                } else if ("sell".equals("sell", ignoreCase = true)) {
                    side = OrderSide.Sell
                } else {
                    side = null
                }
                // The trade screen always opens with a Market order type.
                QtActivity.Launcher.launch(
                    activity,
                    tradeCurrencyName,
                    quoteCurrencyName,
                    side ?: OrderSide.Buy,
                    OrderType.Market
                )
                return Unit
            }

            27 -> {
                val fragment = this.receiver as OrderHistoryFragment
                p0 as View
                OrderHistoryFragment.INITIAL_INDEX
                val context = fragment.requireContext()
                // The registration flow is opened with the fragment's context, so the fragment
                // must be attached when the click happens.
                fragment.openRegistration(context)
                return Unit
            }

            28 -> {
                val fragment = this.receiver as OpenOrdersFragment
                val orderEvent = p0 as OrderViewModel.OrderEvent?
                if (orderEvent !is OrderViewModel.OrderEvent.OpenOrderEvent) {
                    return Unit
                }
                val orderInfo = orderEvent.openOrder
                fragment.javaClass
                val context = fragment.requireContext()
                val intent = Intent(context, OrderSummaryActivity::class.java)
                // The order id and source go in as extras, and the screen-from extra is the
                // localized open-orders label.
                intent.putExtra("EXTRA_ORDER_ID", orderInfo.orderId)
                intent.putExtra("EXTRA_SOURCE", orderInfo.source)
                intent.putExtra(
                    "EXTRA_SCREEN_FROM",
                    fragment.resources.getString(R.string.openOrders)
                )
                fragment.startActivity(intent)
                return Unit
            }

            else -> {
                val it = this.receiver as OrderSummaryFragment2
                val state = p0 as OrderSummaryViewModel.OrderSummaryState?
                OrderSummaryFragment2.NO_ID
                // States other than Failed or Loaded, including null, leave the UI unchanged.
                if (state is OrderSummaryViewModel.OrderSummaryState.Failed) {
                    val responseCode = state.statusCode
                    it.mBinding.setLoading(false)
                    // A "no records" status code shows the no-trades empty state. Any other
                    // failure shows its description in an error snackbar on the host activity.
                    if (responseCode == ResponseCode.NoRecordsFound.value) {
                        it.showEmptyState(EmptyStateType.NoTradesExecuted)
                    } else {
                        showSnackbar(
                            it.requireActivity(),
                            state.statusDescription,
                            null,
                            ErrorSnackbar.ErrorLevel.ERROR
                        )
                    }
                } else if (state is OrderSummaryViewModel.OrderSummaryState.Loaded) {
                    val orderId = state.statusDescription
                    it.mBinding.setLoading(false)
                    val tradePair = state.data
                    // An empty history shows the no-data empty state. The title and subtitle are
                    // null if the fragment has no context at that moment.
                    if (tradePair.tradeHistory.isEmpty()) {
                        val context = it.context
                        val title = if (context != null) context.getString(R.string.you_haven_t_traded_for_this_pair) else null
                        val context1 = it.context
                        val subtitle = if (context1 != null) context1.getString(R.string.how_about_making_one_for_yourself) else null
                        it.mBinding.setEmptyState(
                            MergedOrderEmptyStateViewState(
                                R.drawable.ic_nodata,
                                title,
                                subtitle,
                                null,
                                null,
                                true
                            )
                        )
                    } else {
                        val orders = tradePair.tradeHistory as List<OrderSummaryTradeHistory>
                        val recyclerView = it.mBinding.ordersList
                        // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
                        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, 1, false)
                        val orderSummaryAdapter = TradeHistoryAdapter()
                        orderSummaryAdapter.submitList(orders)
                        // Row clicks go to a TaggedDispatcher built from this fragment with tag
                        // 28.
                        orderSummaryAdapter.clickListener = TaggedDispatcher(
                            it,
                            28
                        )
                        // The adapter gets its list and click listener before it is attached to
                        // the RecyclerView.
                        recyclerView.adapter = orderSummaryAdapter
                    }
                }
                return Unit
            }
        }
    }
}
