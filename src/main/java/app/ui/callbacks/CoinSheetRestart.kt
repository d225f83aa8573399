/*
 * Bundles many unrelated UI and socket callbacks into one function object. The constructor fixes
 * an integer kind and two captured values, and each invoke casts those values and its single
 * argument to the types that kind expects, then runs one body. Kind 0 decodes a socket JSON frame
 * by stream type and passes the result to every listener of the captured socket. The other kinds
 * fill analytics payloads, filter text input, launch KYC, register routes, handle scans, move
 * pagers, pick sort items, measure layout and react to order-screen buttons. Callers must pair
 * each kind with matching values, because a value of the wrong class throws ClassCastException at
 * its cast.
 */
package app.ui.callbacks

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavGraphBuilder
import app.synenia.CryptoPackUiData
import app.core.Logging
import app.core.orZeroDouble
import app.nav.graph.Destination
import app.navigation.AppState
import app.navigation.NavigationHost
import app.navigation.Route
import app.kyc.web.SendReceiveWebScreen
import app.ui.list.CryptoHistoryScreen
import org.koin.androidx.compose.koinViewModel
import app.orders.history.OrdersHistoryFragment
import app.orders.ui2.OpenOrdersFragment
import app.orders.ui3.OrderHistoryFragment
import app.orders.viewmodel.OrderHistoryNavigator
import scanner.ScanResult
import app.log.Logger2
import app.setup.EventPayload
import future.response.socket.FSOrderBookData
import future.response.socket.FSSymbolTickerData
import future.response.socket.FSTradeBookData
import future.response.socket.MarketPrice
import future.response.socket.PriceInfo
import app.trade.ui2.AddTPSLSheetState
import app.dispatch3.TaggedDispatcher
import app.ui.common.Precision
import app.orders.data.OrderDataStore
import ui2.StringUtils
import numbers.orZero
import co.belrabex.hyperkyc.data.models.HyperKycConfig
import coin.ui.SortData
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kyc.home.KycScreenState
import kyc.home.KycViewModel
import kyc.KycType
import org.json.JSONObject
import profile.home.AccountScreenState
import profile.home.ShowKycInfoSheetAction
import profile.home.hideKycBannerSheet
import jalterel.listing.QtListingScreenState
import state.webscreen.WebScreenState
import wallet.master.WalletMasterVm
import webview.compose.WebViewState
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryTradeHistory
import ralrevik.application.ui.main.ui.orders.ordersummary.OrderSummaryFragment2

/**
 * Shared callback: [kind] selects which body runs, [first] and [second] are its captured values.
 */
class CoinSheetRestart(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Unit {
    /**
     * The branch is chosen by kind alone, and every kind not matched by 0 to 16 falls into the
     * final else branch. Each branch does its casts first, so a mismatched value fails before that
     * branch has any side effect.
     */
    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val streamKind = first as StreamKind
                val socket = second as SocketManager
                // The frame is the first element of the argument list. An empty list or a null
                // first element becomes an empty string, which then goes through the same
                // decode-and-catch path as any other malformed text.
                val json = (p1 as List<*>).firstOrNull() as String? ?: ""
                when (streamKind) {
                    StreamKind.ALL_CONTRACT -> {
                        // Decodes a map from string keys to PriceInfo. Unlike the other stream
                        // kinds, a failed decode becomes an empty map and listeners are still
                        // notified, so they get onMapUpdate with an empty map instead of being
                        // skipped.
                        val mapValue = try {
                            // A new Json instance is built for each frame. ignoreUnknownKeys lets
                            // payloads carry fields that the serializers do not declare without
                            // failing the decode.
                            Json { ignoreUnknownKeys = true }.decodeFromString(MapSerializer(String.serializer(), PriceInfo.serializer()), json)
                        } catch (e: SerializationException) {
                            Logging.getLogger("JsonParser").e(e) { "Serialization error ${Map::class.simpleName}" }
                            null
                        } catch (e: IllegalArgumentException) {
                            Logging.getLogger("JsonParser").e(e) { "Invalid json unable to parse ${Map::class.simpleName}" }
                            null
                        } ?: emptyMap()
                        // Every listener receives the same decoded map instance, in the order the
                        // socket's listeners collection yields them.
                        for (listener in socket.listeners) {
                            listener.onMapUpdate(mapValue)
                        }
                    }
                    StreamKind.MARKET_PRICE -> {
                        // Only a successful decode reaches listeners. A SerializationException or
                        // IllegalArgumentException is logged under the JsonParser tag and the
                        // frame is dropped, while any other exception propagates out of invoke.
                        // The same pattern repeats for the ticker, order book and trade book
                        // streams below.
                        val tickerValue: MarketPrice? = try {
                            Json { ignoreUnknownKeys = true }.decodeFromString(MarketPrice.serializer(), json)
                        } catch (e: SerializationException) {
                            Logging.getLogger("JsonParser").e(e) { "Serialization error ${MarketPrice::class.simpleName}" }
                            null
                        } catch (e: IllegalArgumentException) {
                            Logging.getLogger("JsonParser").e(e) { "Invalid json unable to parse ${MarketPrice::class.simpleName}" }
                            null
                        }
                        if (tickerValue != null) {
                            for (listener in socket.listeners) {
                                // MARKET_PRICE frames decode as MarketPrice and go to onTicker,
                                // while TICKER frames decode as FSSymbolTickerData and go to
                                // onMarketPrice. The listener method follows the payload type, not
                                // the stream name.
                                listener.onTicker(tickerValue)
                            }
                        }
                    }
                    StreamKind.TICKER -> {
                        val marketPriceValue: FSSymbolTickerData? = try {
                            Json { ignoreUnknownKeys = true }.decodeFromString(FSSymbolTickerData.serializer(), json)
                        } catch (e: SerializationException) {
                            Logging.getLogger("JsonParser").e(e) { "Serialization error ${FSSymbolTickerData::class.simpleName}" }
                            null
                        } catch (e: IllegalArgumentException) {
                            Logging.getLogger("JsonParser").e(e) { "Invalid json unable to parse ${FSSymbolTickerData::class.simpleName}" }
                            null
                        }
                        if (marketPriceValue != null) {
                            for (listener in socket.listeners) {
                                listener.onMarketPrice(marketPriceValue)
                            }
                        }
                    }
                    // Order book frames decode as FSOrderBookData, and a frame that fails to
                    // decode is logged and not delivered.
                    StreamKind.ORDER_BOOK -> {
                        val orderBookValue: FSOrderBookData? = try {
                            Json { ignoreUnknownKeys = true }.decodeFromString(FSOrderBookData.serializer(), json)
                        } catch (e: SerializationException) {
                            Logging.getLogger("JsonParser").e(e) { "Serialization error ${FSOrderBookData::class.simpleName}" }
                            null
                        } catch (e: IllegalArgumentException) {
                            Logging.getLogger("JsonParser").e(e) { "Invalid json unable to parse ${FSOrderBookData::class.simpleName}" }
                            null
                        }
                        if (orderBookValue != null) {
                            for (listener in socket.listeners) {
                                listener.onOrderBook(orderBookValue)
                            }
                        }
                    }
                    // Trade frames decode as FSTradeBookData and reach onTrade only when decoding
                    // succeeds.
                    StreamKind.TRADE_BOOK -> {
                        val tradeValue: FSTradeBookData? = try {
                            Json { ignoreUnknownKeys = true }.decodeFromString(FSTradeBookData.serializer(), json)
                        } catch (e: SerializationException) {
                            Logging.getLogger("JsonParser").e(e) { "Serialization error ${FSTradeBookData::class.simpleName}" }
                            null
                        } catch (e: IllegalArgumentException) {
                            Logging.getLogger("JsonParser").e(e) { "Invalid json unable to parse ${FSTradeBookData::class.simpleName}" }
                            null
                        }
                        if (tradeValue != null) {
                            for (listener in socket.listeners) {
                                listener.onTrade(tradeValue)
                            }
                        }
                    }
                }
            }
            // Fills the analytics payload passed in. GA4 and MoEngage are both switched off for
            // this event, the captured user params are merged in, and then the crypto pack name is
            // added with the cryptopack_name label.
            1 -> {
                val userParams = first as Map<String, Any>
                val data = second as CryptoPackUiData
                (p1 as EventPayload).apply {
                    ga4Enabled = false
                    moEngageEnabled = false
                    addParams(userParams)
                    addField(data.name, "cryptopack_name")
                }
            }
            // Filters a text field edit. Blank input, for example "  ", sends an empty string to
            // the callback. Text that passes isValidDecimal for the captured qtyPrecision is
            // forwarded unchanged, and any other text does not reach the callback at all.
            2 -> {
                val self = first as (String) -> Unit
                val otherPair = second as Precision
                val amount = p1 as TextFieldValue
                if (amount.text.isBlank()) {
                    self("")
                } else if (StringUtils.isValidDecimal(otherPair.qtyPrecision.orZero(), amount.text)) {
                    self(amount.text)
                }
            }
            // The captured Double may be null at the cast and goes through orZeroDouble once, when
            // the callback runs. The limit total is then recomputed on the sheet's own coroutine
            // scope from the typed quantity and that value.
            3 -> {
                val self = first as AddTPSLSheetState
                val other = (second as Double?).orZeroDouble()
                val quantity = p1 as String
                self.scope.launch {
                    self.updateLimitTotal(quantity, other)
                }
            }
            // Requests focus on the captured requester first and then hides the keyboard, if a
            // controller was captured. The argument is not used.
            4 -> {
                val self = first as FocusRequester
                val other = second as SoftwareKeyboardController?
                self.requestFocus()
                other?.hide()
            }
            // Fills an analytics payload from the KYC screen's params plus the source under the
            // from label. Only GA4 is switched off here, and the MoEngage flag is left as the
            // payload had it.
            5 -> {
                val screenState = first as KycScreenState
                val source = second as String
                (p1 as EventPayload).apply {
                    ga4Enabled = false
                    addParams(screenState.analyticsParams)
                    addField(source, "from")
                }
            }
            // Records Auto or Manual as the latest launched flow before reading the data. The
            // config then uses autoFlowId or manualFlowId to match. When the state holds no data,
            // the launcher is still called, with a null config.
            6 -> {
                val launcher = first as ActivityResultLauncher<HyperKycConfig?>
                val viewModel = second as KycViewModel
                val isAuto = p1 as Boolean
                viewModel.uiState.update {
                    it.copy(latestLaunchHvFlow = if (isAuto) KycType.Auto else KycType.Manual)
                }
                val currentData = viewModel.uiState.value.data
                val config: HyperKycConfig? =
                    currentData?.let { data ->
                        val flowId = if (isAuto) data.autoFlowId else data.manualFlowId
                        HyperKycConfig(data.appId, data.appKey, flowId, data.transactionId)
                    }
                launcher.launch(config)
            }
            // The KYC banner sheet is hidden in every case. KycDetail opens the info sheet through
            // ShowKycInfoSheetAction instead of navigating, and any other destination goes to the
            // captured navigation callback. Both actions run as separate coroutines on the screen
            // scope.
            7 -> {
                val screenState = first as AccountScreenState
                val navigateToDestination = second as (Destination) -> Unit
                val destination = p1 as Destination
                screenState.scope.launch { hideKycBannerSheet(screenState) }
                if (destination == Destination.KycDetail) {
                    screenState.scope.launch { ShowKycInfoSheetAction(screenState)() }
                } else {
                    navigateToDestination(destination)
                }
            }
            // Guards the scan callback with a shared flag. Only the first code seen while the flag
            // is false is forwarded, and the flag is set before the callback runs. Later codes are
            // dropped until something else sets the flag back to false.
            8 -> {
                val onQrCodeScanSuccess = first as (String) -> Unit
                val isScanHandled = second as MutableState<Boolean>
                val scannedCode = p1 as String
                if (!isScanHandled.value) {
                    isScanHandled.value = true
                    onQrCodeScanSuccess(scannedCode)
                }
            }
            // Registers three routes on the graph builder. UnknownRoute gets an empty body. The
            // send and receive web screen reads screenType (0 when absent) and passes pairId as
            // its url. Crypto history reads selectedPair. Back from the web screen pops
            // navController, while back from history calls navigateUp on mainNav.
            9 -> {
                val appState = first as AppState
                val masterVm = second as WalletMasterVm
                val scope = p1 as NavGraphBuilder
                scope.NavigationHost(Route.UnknownRoute) { }
                scope.NavigationHost(Route.SendReceiveWebRoute) {
                    SendReceiveWebScreen(index = it.arguments?.getInt("screenType") ?: 0, handleNav = { appState.navController.popBackStack() }, url = it.arguments?.getString("pairId"), masterVm = masterVm)
                }
                scope.NavigationHost(Route.CryptoHistoryRoute) {
                    CryptoHistoryScreen(it.arguments?.getString("selectedPair"), { appState.mainNav.navigateUp() }, koinViewModel())
                }
            }
            // A successful scan is handed to the page by running a qrCode call in the web view,
            // and any other result skips that step. In every case scanning is switched off on the
            // screen scope and the result is logged under the WebScreen tag.
            10 -> {
                val mainSheetState = first as WebViewState
                val scanVm = second as WebScreenState
                val qrResult = p1 as ScanResult
                if (qrResult is ScanResult.Success) {
                    val scannedContent = qrResult.value
                    // Quoted as a JSON string so scanned text cannot break out of the script call
                    mainSheetState.execute("qrCode(" + JSONObject.quote(scannedContent) + ")")
                }
                scanVm.scope.launch { scanVm.setScanning(false) }
                Logger2.forest.setTag("WebScreen")
                Logger2.forest.info("QR Code Result: $qrResult")
            }
            // animateScrollToPage suspends, so the move to the page index given as the argument is
            // launched on the listing screen state's scope.
            11 -> {
                val service = first as QtListingScreenState
                val hScope = second as PagerState
                val opponentIndex = p1 as Int
                service.scope.launch {
                    hScope.animateScrollToPage(opponentIndex)
                }
            }
            // Maps a zero-based position to the sort item whose uniqueId, converted to Int, equals
            // position + 1. For example, index 2 selects the item with uniqueId 3. If nothing
            // matches, the first item is used, and first() throws NoSuchElementException on an
            // empty list.
            12 -> {
                val onSortItemSelectedListener = first as (SortData) -> Unit
                val sortingList = second as List<SortData>
                val index = p1 as Int
                onSortItemSelectedListener(
                    sortingList.firstOrNull { it.uniqueId.toInt() == index + 1 } ?: sortingList.first()
                )
            }
            // Stores the measured height in shared state, converted from pixels to Dp with the
            // captured density. For example, 168 px at density 2.0 gives 84.dp.
            13 -> {
                val density = first as Density
                val heightOfBottomBar = second as MutableState<Dp>
                val coordinates = p1 as LayoutCoordinates
                heightOfBottomBar.value = with(density) { coordinates.size.height.toDp() }
            }
            // Logs the empty-state button click with the resolved label text. Order history opens
            // only when the host activity is OrderHistoryActivity, and otherwise the analytics
            // event is the only effect. requireActivity throws if the fragment is not attached.
            14 -> {
                val context = first as Context
                val fragment = second as OpenOrdersFragment
                val view = p1 as View
                AnalyticsManager.trackEmptyStateCtaClick(context.getString(R.string.common_check_history))
                if (fragment.requireActivity() is OrderHistoryActivity) {
                    OrderHistoryNavigator.openHistory((fragment.requireActivity() as OrderHistoryActivity))
                }
            }
            // Same shape as kind 14, but for OrdersHistoryFragment. It logs a different label and
            // opens trade history instead.
            15 -> {
                val context = first as Context
                val fragment = second as OrdersHistoryFragment
                val view = p1 as View
                AnalyticsManager.trackEmptyStateCtaClick(context.getString(R.string.exchangeorder_open_order))
                if (fragment.requireActivity() is OrderHistoryActivity) {
                    OrderHistoryNavigator.openTradeHistory((fragment.requireActivity() as OrderHistoryActivity))
                }
            }
            // A null dispatcher makes this a no-op. Otherwise the dispatcher's target is cast to
            // the summary fragment, and a fee sheet is built whose arguments carry each fee as
            // plain text plus both currency codes.
            16 -> {
                val uiState = first as TaggedDispatcher?
                val historyViewModel = second as OrderSummaryTradeHistory
                val historyItem = p1 as View
                if (uiState != null) {
                    val fragment = uiState.target as OrderSummaryFragment2
                    // Dismissing the sheet the fragment already holds makes a repeated tap replace
                    // the open sheet rather than stack another one.
                    fragment.orderDataStore?.dismiss()
                    val maker = historyViewModel.makerFees.toPlainString()
                    val taker = historyViewModel.takerFees.toPlainString()
                    val intraday = historyViewModel.intradayFees.toPlainString()
                    val total = historyViewModel.totalFees.toPlainString()
                    val toCurrency = historyViewModel.toCurrency
                    val fromCurrency = historyViewModel.fromCurrency
                    val sheet = OrderDataStore()
                    val args = Bundle().apply {
                        putString("makerFees", maker)
                        putString("takerFees", taker)
                        putString("intradayFees", intraday)
                        putString("totalFees", total)
                        putString("toCurrency", toCurrency)
                        putString("formCurrency", fromCurrency)
                    }
                    sheet.arguments = args
                    // The new sheet is stored on the fragment before it is shown, so the next tap
                    // can find and dismiss it. It is shown on the child fragment manager under a
                    // fixed tag.
                    fragment.orderDataStore = sheet
                    sheet.show(fragment.childFragmentManager, "TradeSummaryTotalFeesBottomSheetDialog")
                }
            }
            else -> {
                // Handles every kind not matched above. Like kind 14, it logs the check-history
                // label and opens history only when the host is OrderHistoryActivity, but it works
                // from an OrderHistoryFragment.
                val cancelHandler = first as Context
                val prevState = second as OrderHistoryFragment
                val cancelRequest = p1 as View
                AnalyticsManager.trackEmptyStateCtaClick(cancelHandler.getString(R.string.common_check_history))
                if (prevState.requireActivity() is OrderHistoryActivity) {
                    OrderHistoryNavigator.openHistory((prevState.requireActivity() as OrderHistoryActivity))
                }
            }
        }
    }
}
