/*
 * Packs many small callbacks into one Function1 class. The constructor's selector picks a branch,
 * first and second carry the captured values, and the argument to invoke is the value the caller
 * supplies, such as an analytics payload, a socket client, a Compose scope or a serializer
 * descriptor builder. Each branch casts the captured values, and the argument where it uses it, to
 * the types it expects, then returns Unit. EventBridge uses selector 0 to copy web event
 * parameters and platform flags into an EventPayload. The other branches act on trading, chart,
 * wallet, listing and order history screens.
 */
package app.setup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import android.content.Context
import api2.WebSocketClient
import app.banner.MessageType
import app.chart.lightcharts.LightWeightChartState
import app.crypto.model.FeeTdsData
import app.crypto.model.PackFilterData
import app.crypto.ui.ListItemGetter
import app.crypto.ui.PackListItemContent
import app.synenia.MyPackUiData
import app.icon.ColorPalette
import app.orders.history.OrdersHistoryFragment
import app.orders.viewmodel.OrderHistoryNavigator
import app.permissions.items.toMenuItemFromAction
import app.trading.TradeBookBottomSheetState
import app.trading.UpdateCurrentSelectedTabLambda
import app.ui.animation.ScaffoldState
import app.ui.callbacks.FSRequest
import app.socket.flow.SocketClientImpl
import app.util2.FPairDetailScreenState
import coin.ui.SortData
import com.tradingview.lightweightcharts.api.interfaces.SeriesApi
import com.tradingview.lightweightcharts.api.series.common.SeriesData
import feature.future.FMasterState
import feature.future.wallet.WalletScreenState
import filter.FilterBuilder
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import jalterel.buysell.QtBuySellUiState
import jalterel.listing.HideSortSheetCoroutine
import jalterel.listing.QtListingScreenState
import ui2.OrderSide
import ui2.OrderType
import ui2.StringUtils
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity

/**
 * If first, second or the argument does not match the types a branch expects, the cast in that
 * branch throws a ClassCastException.
 */
class ActionLambda(
    val selector: Int,
    val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    /**
     * Dispatches on selector; any number outside 0 to 16 falls into the else branch.
     */
    override fun invoke(value: Any?): Any? {
        val index = selector
        val second = second
        val first = first
        // Branches 10 and 11 use this as the coin pair name when no pair name is known.
        val empty = ""
        when (index) {
            0 -> {

                // Branch 0: first holds the parsed event parameters, second holds the platform
                // names sent by the web page, and value is the payload being built.
                val map = first as Map<String, Any>

                val platforms = second as Array<String>

                val payload = value as EventPayload

                payload.addParams(map)
                // With allPlatforms cleared, each platform is switched on only if its exact name
                // is listed, so ["GA4"] gives ga4Enabled true and moEngageEnabled false.
                payload.allPlatforms = false
                payload.ga4Enabled = platforms.contains("GA4")
                payload.moEngageEnabled = platforms.contains("MO_ENGAGE")
                return Unit
            }

            1 -> {

                val pairId = first as String

                val depth = second as String

                val client = value as WebSocketClient

                // Publishes a depth subscription on the "subscribe" topic for the captured pair id
                // and depth; FSRequest builds the request body.
                client.publish("subscribe", FSRequest.depthSubscription(pairId, depth))
                return Unit
            }

            2 -> {

                val socketClient = first as SocketClientImpl

                val logger = second as co.touchlab.kermit.Logger

                val builder = value as io.ktor.client.plugins.logging.Logging.Config

                // Routes Ktor logging through the captured Kermit logger, but turns on full
                // logging only for non-production builds; production builds get LogLevel.NONE.
                builder.logger = SocketClientImpl.LogAdapter(logger)
                builder.level = if (socketClient.buildKonfig.isNonProduction) io.ktor.client.plugins.logging.LogLevel.ALL else io.ktor.client.plugins.logging.LogLevel.NONE
                return Unit
            }

            3 -> {

                val function2 = first as Function1<Any?, Any?>

                val filter = second as PackFilterData.Filter

                // The invoke argument is ignored here; only the captured filter is passed to the
                // captured callback.
                function2.invoke(filter)
                return Unit
            }

            4 -> {

                val chartState = first as LightWeightChartState

                val list = second as List<SeriesData>

                val api = value as SeriesApi

                // Keeps the series handle in the chart state, then loads the captured points into
                // that series.
                chartState.seriesPrices.value = api

                api.setData(list)
                return Unit
            }

            5 -> {

                val packList = first as List<MyPackUiData>

                val function2 = second as Function1<MyPackUiData, Unit>

                val lazyScope = value as LazyListScope

                // The item count is read from the same list that ListItemGetter and
                // PackListItemContent wrap, so every index that is rendered exists in the list.
                val currentList = packList.size

                val packIndexedMapper = ListItemGetter(packList)

                val itemRenderer = PackListItemContent(packList, function2)

                // A null key makes Compose identify the rows by their position.
                lazyScope.items(
                    currentList,
                    null,
                    packIndexedMapper,
                ) { index -> itemRenderer(this, index) }
                return Unit
            }

            6 -> {

                val state = first as TradeBookBottomSheetState

                val function2 = second as Function1<Any?, Any?>

                val int = value as Int

                // The tab update is launched in the sheet's coroutine scope and not awaited, so
                // the callback just below can run before the update finishes.
                state.scope.launch { UpdateCurrentSelectedTabLambda(state, int)() }

                function2.invoke(int)
                return Unit
            }

            7 -> {

                val state = first as FPairDetailScreenState

                val density = second as androidx.compose.ui.unit.Density

                val value = value as androidx.compose.ui.layout.LayoutCoordinates

                val h = value.size

                // Converts the measured pixel height to dp with the captured density and stores
                // the plain float; for example, 600 px at density 2.0 stores 300.
                state.chartHeight.value = with(density) { h.height.toDp().value }
                return Unit
            }

            8 -> {

                val filters = first as WalletScreenState

                val uiState = second as FMasterState

                val filterBuilder = value as FilterBuilder

                // Adds three filters in order: transaction type, status, then date range.
                val filterId = ColorPalette.transactionTypeFilter

                val currentTransactions = filters.transactionTypeFilter

                val filterOptions = uiState.statementFilterData

                // If no statement filter data has loaded, or it has no transaction types, the
                // filter is still added, with an empty option list.
                val mutableList = if (filterOptions == null) null
                else filterOptions.walletTransactionType?.map { transactionType ->
                    transactionType.toMenuItemFromAction()
                }

                filterBuilder.addSearchableFilter(
                    filterId, currentTransactions, mutableList ?: emptyList(), false
                )
                val statusFilterId = ColorPalette.statusFilter

                val currentStatuses = filters.statusFilter

                val statuses = uiState.statementFilterData

                // Same fallback as above: missing data or missing statuses give an empty option
                // list.
                val statusOptions = if (statuses == null) null
                else statuses.walletStatus?.map { status ->
                    status.toMenuItemFromAction()
                }

                filterBuilder.addSearchableFilter(
                    statusFilterId, currentStatuses, statusOptions ?: emptyList(), false
                )

                val dateFilterId = ColorPalette.dateFilter

                val currentDateRange = filters.dateRangeFilter

                val supportSingleSelect = true

                // The date filter takes no option list and passes true, where the two searchable
                // filters pass false.
                filterBuilder.addFilter(dateFilterId, currentDateRange, supportSingleSelect)
                return Unit
            }

            9 -> {

                val scaffoldState = first as ScaffoldState

                val context = second as Context

                val boolean = value as Boolean

                // The Boolean is the result of adding a pair: true shows the success title and
                // message, false shows the failure ones.
                if (boolean) {

                    val title = context.getString(R.string.title_pair_added)

                    val message = context.getString(R.string.msg_pair_added)

                    val messageType = MessageType.Success
                    scaffoldState.showSnackbar(title, message, messageType, false)
                } else {

                    val errorMessage = context.getString(R.string.title_pair_add_failed)

                    val message = context.getString(R.string.msg_pair_add_failed)

                    val messageType = MessageType.Error
                    scaffoldState.showSnackbar(errorMessage, message, messageType, false)
                }
                return Unit
            }

            10 -> {

                val uiState = first as QtBuySellUiState

                val side = second as OrderType

                val payload = value as EventPayload

                // Branches 10 and 11 send their event only to MoEngage, because GA4 and the
                // all-platforms flag are turned off.
                payload.ga4Enabled = false
                payload.allPlatforms = false
                payload.moEngageEnabled = true

                payload.addField(uiState.coinCode, "Coin Name")
                val pairInfo = uiState.pairInfo

                val tradePairName = if (pairInfo == null) null else pairInfo.tradePairName

                // A missing pair info or pair name is stored as an empty string, so the "Coin
                // Pair" key is still written.
                val name = tradePairName ?: empty

                payload.addField(name, "Coin Pair")
                // Any order type other than Market is recorded as "Limit".
                val orderType = if (side == OrderType.Market) "Market" else "Limit"


                payload.addField(orderType, "Type")
                return Unit
            }

            11 -> {

                val uiState = first as QtBuySellUiState

                val side = second as OrderSide

                val payload = value as EventPayload

                payload.ga4Enabled = false
                payload.allPlatforms = false
                payload.moEngageEnabled = true

                payload.addField(uiState.coinCode, "Coin Name")
                val pairInfo = uiState.pairInfo

                val tradePairName = if (pairInfo == null) null else pairInfo.tradePairName

                val name = tradePairName ?: empty

                payload.addField(name, "Coin Pair")
                // Any side other than Sell is recorded as "Buy".
                val sideName = if (side == OrderSide.Sell) "Sell" else "Buy"

                payload.addField(sideName, "Side")

                // Unlike branch 10, this branch reads the order type from the UI state, because
                // second holds the side here.
                val orderType = if (uiState.type == OrderType.Market) "Market" else "Limit"

                payload.addField(orderType, "Type")
                return Unit
            }

            12 -> {

                val function2 = first as Function1<Any?, Any?>

                val pair = second as Pair<*, *>

                val amountValue = value as androidx.compose.ui.text.input.TextFieldValue
                val currentText = amountValue.text
                // Blank input is passed on as an empty string, so the field can be cleared.
                // Non-blank text is passed on only if it is a valid decimal for the precision in
                // pair.first; otherwise the callback is not called.
                if (currentText.isBlank()) {

                    function2.invoke("")
                } else {

                    val text = amountValue.text

                    // pair.first must be a Number, and pair.second is not read.
                    val decimalPlaces = (pair.first as Number).toInt()

                    if (StringUtils.isValidDecimal(decimalPlaces, text)) {
                        function2.invoke(amountValue.text)
                    }
                }
                return Unit
            }

            13 -> {

                val function2 = first as Function1<Any?, Any?>

                val state = second as QtListingScreenState

                val value = value as SortData

                val key = value.uniqueId

                // Reports the chosen sort id first, then hides the sort sheet in the listing
                // screen's scope.
                function2.invoke(key)

                val coroutine = HideSortSheetCoroutine(state)
                state.scope.launch(block = coroutine)
                return Unit
            }

            14 -> {

                val item = first as FeeTdsData

                val state = second as androidx.compose.runtime.MutableLongState

                val expanded = value as Boolean

                // One shared long holds the expanded id: expanding stores this item's id and
                // collapsing stores 0L, so expanding item 5 replaces any earlier id.
                state.longValue = if (expanded) item.id else 0L
                return Unit
            }

            15 -> {

                val startDate = first as MutableState<Long?>

                val endDate = second as MutableState<Long?>

                val selectedDate = value as Long

                // A picked date starts a new range: it becomes the start date and any earlier end
                // date is cleared.
                startDate.value = selectedDate
                endDate.value = null
                return Unit
            }

            16 -> {

                val kSerializer = first as KSerializer<*>

                val kSerializer2 = second as KSerializer<*>

                val builder = value as ClassSerialDescriptorBuilder

                // Describes two elements, "key" then "value", using the descriptors of the two
                // captured serializers in that order.
                builder.element("key", kSerializer.descriptor)
                builder.element("value", kSerializer2.descriptor)
                return Unit
            }

            else -> {

                val context = first as Context

                val fragment = second as OrdersHistoryFragment

                val start_INDEX = OrdersHistoryFragment.START_INDEX

                // Sends the empty-state CTA event with the localized place-orders string as its
                // label, before any navigation.
                AnalyticsManager.trackEmptyStateCtaClick(context.getString(R.string.place_orders))

                // Navigation happens only when the host is OrderHistoryActivity; any other host
                // gets only the analytics event. requireActivity throws if the fragment is
                // detached.
                if (fragment.requireActivity() is OrderHistoryActivity) {
                    OrderHistoryNavigator.navigate(fragment.requireActivity() as OrderHistoryActivity)
                }
                return Unit
            }
        }
    }
}
