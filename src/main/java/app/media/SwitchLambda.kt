/*
 * Bundles fifteen unrelated callbacks behind one (Any?) -> Any? function, with switchCase choosing
 * the branch when the instance is built. Each branch casts the captured arg1 and arg2, and usually
 * the call argument p1, to what it needs, and then builds a view or offset, updates filter, sheet
 * or scan state, fills an analytics payload, or navigates. Nothing is shared between calls except
 * the objects passed in. Most branches return Unit, but case 0 returns a PlayerView, case 7 an
 * IntOffset, case 10 null, and cases 8 and 9 whatever their delegated call returns.
 */
package app.media

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.IntOffset
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import account.data.HistoryFilter
import androidx.compose.animation.core.Animatable
import kotlin.math.roundToInt
import api2.WebSocketClient
import app.crypto.model.PackFilterData
import app.cyravio.listing.CryptoPackScreenState
import app.cyravio.listing.hideFilters
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import app.exchange.myorders.OrderFragment
import app.orders.OrderTab
import app.orders.ui2.OpenOrdersFragment
import app.orders.ui3.OrderHistoryFragment
import app.orders.viewmodel.OrderHistoryNavigator
import app.permissions.items.MenuItem2
import app.permissions.items.toActionModel
import app.portfolio.ui.CoinDetailSheet
import app.portfolio.ui.LockedBalanceSheet
import app.prefs.PreferenceStore
import app.setup.EventPayload
import app.ui.animation.ShakeConfig
import app.ui.animation.capitalizeFirst
import app.ui.callbacks.FSRequest
import filter.FilterSelection
import filter.FilterStateMap
import filter.FilterType
import io.realm.kotlin.internal.ContextLogger
import io.realm.kotlin.internal.util.DispatcherHolder
import io.realm.kotlin.mongodb.AppConfiguration
import io.realm.kotlin.mongodb.internal.MongoCollectionImpl
import java.util.Calendar
import kotlinx.coroutines.launch
import jalterel.buysell.LimitScreenState
import scanner.ScanResult
import sheet.FilterSheetState
import transactions.ShowLoadingSheetAction
import transactions.TransactionState
import ui2.OrderType
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.data.remote.apimanager.AddressSource
import ralrevik.application.ui.exchange.TradeManager
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity
import ralrevik.application.ui.main.ui.portfolio.models.PortfolioCoinItem

/**
 * arg1 and arg2 are fixed per instance and p1 varies per call, so a wrong type in any of them
 * throws ClassCastException only inside the chosen branch.
 */
class SwitchLambda(val switchCase: Int, val arg1: Any?, val arg2: Any?): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {

       return when(switchCase) {
             0 ->{
                 val context = arg1 as Context
                 val player = arg2 as ExoPlayer
                 // The view is built around the captured player and returned as the lambda's
                 // result; p1 is not read here.
                 PlayerView(context).apply {
                     hideController()
                     useController = false //to hide any controls, like play, pause, seek bar etc.
                     // Zoom mode fills the whole view with the video and crops whatever overflows,
                     // rather than letting the video's own shape leave bars.
                     resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                     setPlayer(player)
                     layoutParams = FrameLayout.LayoutParams(
                         ViewGroup.LayoutParams.MATCH_PARENT,
                         ViewGroup.LayoutParams.MATCH_PARENT
                     )
                 }
             }

           // Sends an unsubscribe message for the depth subscription built from the two captured
           // strings over the WebSocketClient passed as p1.
           1 ->{
               val context = arg1 as String
               val depth = arg2 as String
               (p1 as WebSocketClient).publish("unsubscribe", FSRequest.depthSubscription(context,depth))
               Unit
           }
            2 ->{
                val context = arg1 as (PackFilterData.Filter) -> Unit?
                val data = arg2 as CryptoPackScreenState
                // Apply the filter, then run the hide job on the screen's scope
                context.invoke(p1 as PackFilterData.Filter)
                // launch returns at once, so the filter callback has already run and the lambda
                // returns before the filters are hidden.
                data.coroutineScope.launch {
                    data.hideFilters()
                }
                Unit
            }
           3->{
               val context = arg1 as TransactionState
               val data = arg2 as (Any?)->Unit
               val filterStateMap = p1 as FilterStateMap
               // The sheet closes and any earlier loading job is cancelled before a new one is
               // stored, so the field keeps only the latest loading action.
               context.isSheetOpen.value = false
               context.loadingJob?.cancel(null)
               context.loadingJob = context.scope.launch {
                   ShowLoadingSheetAction(context)()
               }
               // Each filter's selection is looked up in the map and read by filter type, and then
               // only a List<MenuItem2> is kept; a date range, a single item, a missing entry or a
               // wrong selection type all turn into null and end as an empty list.
               val pairsSelected = context.pairFilter.let { pair ->
                   val value = (filterStateMap.states[pair] )
                   when (pair.filterType) {
                       is FilterType.MultiSelect -> (value as? FilterSelection.MultiSelectFilter)?.selectedList
                       FilterType.DatePicker -> (value as? FilterSelection.DateFilter)?.dateRange
                       FilterType.SingleSelect ->(value as? FilterSelection.SingleSelectFilter)?.selectedItem
                   }as? List<MenuItem2>
               }?.map {
                it.toActionModel()
               } ?: emptyList()
                val sideSelected = context.sideFilter.let{ side ->
                         filterStateMap.states[side].let {
                             when(side.filterType){
                                   is FilterType.MultiSelect ->(it as? FilterSelection.MultiSelectFilter)?.selectedList
                                     FilterType.DatePicker -> (it as? FilterSelection.DateFilter)?.dateRange
                                     FilterType.SingleSelect -> (it as? FilterSelection.SingleSelectFilter)?.selectedItem
                             }
                         }as? List<MenuItem2>
               }?.
               map {
                   it.toActionModel()
               } ?: emptyList()
               val transactionTypeSelected = context.transactionTypeFilter.let { type->
                   filterStateMap.states[type].let {
                       when(type.filterType){
                           is FilterType.MultiSelect ->(it as? FilterSelection.MultiSelectFilter)?.selectedList
                           FilterType.DatePicker -> (it as? FilterSelection.DateFilter)?.dateRange
                           FilterType.SingleSelect -> (it as? FilterSelection.SingleSelectFilter)?.selectedItem
                       }
                   }as? List<MenuItem2>

               }?.
               map {
                   it.toActionModel()
               } ?: emptyList()
               // Here the selection must be a DateRangeItem; if it is anything else or missing, a
               // one-year default is used instead, with the flag value true.
               val (dateFrom, dateTo) = context.dateRangeFilter.let { dateRange ->
                   val range = filterStateMap.states[dateRange].let {
                       when (dateRange.filterType) {
                           is FilterType.MultiSelect -> (it as? FilterSelection.MultiSelectFilter)?.selectedList
                           FilterType.SingleSelect -> (it as? FilterSelection.SingleSelectFilter)?.selectedItem
                           FilterType.DatePicker -> (it as? FilterSelection.DateFilter)?.dateRange
                       }
                   } as? DateRangeItem
                   // Default range: the last year up to now
                   val calendar = Calendar.getInstance()
                   // One year back and then one day forward, so the default window starts the day
                   // after the same date last year and ends now.
                   calendar.add(Calendar.YEAR, -1)
                   calendar.add(Calendar.DAY_OF_YEAR, 1)
                   (range ?: DateRangeItem(
                       DateRangeType.OneYear,
                       calendar.timeInMillis,
                       System.currentTimeMillis(),
                       true
                   )).let { it.from to it.to }

               }

               // The tab index chooses the filter shape: the order and trade history tabs filter
               // by side, and the transaction history tab filters by transaction type. Any other
               // index sends null to the callback.
               val historyFilter = when (context.count){
                   OrderTab.OrderHistory.index -> HistoryFilter.OrderHistory(sideSelected,pairsSelected,dateFrom,dateTo)
                   OrderTab.TradeHistory.index -> HistoryFilter.TradeHistory(sideSelected,pairsSelected,dateFrom,dateTo)
                   OrderTab.TransactionHistory.index -> HistoryFilter.TransactionHistory(transactionTypeSelected,pairsSelected,dateFrom,dateTo)
                   else ->{ null }
               }
               data.invoke(historyFilter)
               Unit

           }
            4 -> {
                val stateOne = arg1 as FilterSheetState
                val stateTwo = arg2 as FilterSheetState
                // The first sheet is hidden before the second is shown, switching from one filter
                // sheet to the other.
                stateOne.hide()
                stateTwo.show()
                Unit

            }

           5 -> {
               val data = arg1 as HapticFeedback
               val context = arg2 as (Any?) -> Unit
               // The device gives a long-press haptic first, and then the scanned string in p1 is
               // reported as a successful scan result.
               data.performHapticFeedback(HapticFeedbackType.LongPress)
               context.invoke(ScanResult.Success(p1 as String))
               Unit
           }
           6 ->{
              val action = arg1 as String
              val data = arg2 as LimitScreenState
               (p1 as EventPayload).apply {
                   ga4Enabled = false
                   allPlatforms = false
                   moEngageEnabled = true
                   addField(action,"Side")
                   addField(data.getCoin()?.tradeCurrency ?: "","coin_name")
                   addField(data.getCoin()?.tradePairName ?: "","Coin Pair")
                   addField(OrderType.Limit.value.capitalizeFirst(),"type")
                   addField(data.amountText.value.ifBlank { "0.0" },"Order Amount")
                   addField(data.quantityText.value.ifBlank { "0.0" },"Order Quantity")
                   addField("Android","platform")



               }
               Unit
           }

            7->{
                val data = arg1 as (Animatable<*, *>)
                val context = arg2 as (ShakeConfig)
               // Each axis is the animated value times that axis's translation, rounded to the
               // nearest pixel, for example 0.25 times 10 gives 2.5, which rounds to 3. The value
               // must be a Number or the cast fails.
               IntOffset(
                   ((data.value as Number).toFloat() * context.translateX).roundToInt(),
                   ((data.value as Number).toFloat() * context.translateY).roundToInt()
               )
            }

            8->{
                val data = arg1 as AppConfiguration.Builder
                val context = arg2 as (ContextLogger)
                // Forwards the captured builder and logger and p1 as a DispatcherHolder, and
                // returns that call's result.
                AppConfiguration.Builder.a(data, context, p1 as DispatcherHolder)
            }

            9->{
                val data = arg1 as org.mongodb.kbson.g_2
                val context = arg2 as Long?

                MongoCollectionImpl.e(data, context, p1 as Map<*, *>)
            }


            10 ->{
                val data = arg1 as OrderFragment
                val context = arg2 as String

                (p1 as EventPayload).apply {
                    allPlatforms = false
                    ga4Enabled = true
                    addParam(data.side , "type")
                    // The current trade pair name is split on "-", with the part before it sent as
                    // coin_name and the part after it as currency; for "AAA-BBB" these are "AAA"
                    // and "BBB". A name with no "-" throws IndexOutOfBoundsException at the
                    // currency step.
                    addParam(TradeManager.getInstance()
                        .getCurrentTradePair().getTradePairName().split("-")[0] , "coin_name")
                    addParam("exchange", "platform")
                    addParam(context, "amount_traded")
                    // view_fees falls back to "no" when the stored preference is absent.
                    addParam(PreferenceStore.getStringWithDefault("viewfeesclicked", "no")!!, "view_fees")
                    addParam(TradeManager.getInstance()
                        .getCurrentTradePair().getTradePairName().split("-")[1] ,"currency")

                }
                // This branch returns null rather than Unit.
                null
            }

           11 ->{
               val data = arg1 as Context
               val viewClass = arg2 as OpenOrdersFragment

                // The click is tracked with the localised go_to_order text, and navigation happens
                // only when the fragment's host is an OrderHistoryActivity; requireActivity throws
                // if the fragment is not attached.
                AnalyticsManager.trackEmptyStateCtaClick(data.getString(R.string.go_to_order))
               if (viewClass.requireActivity() is OrderHistoryActivity) {
                   OrderHistoryNavigator.navigate(viewClass.requireActivity() as OrderHistoryActivity)
               }
               Unit
           }
            // Same steps as case 11, for the order history fragment.
            12 ->{
                val data = arg1 as Context
                val viewClass = arg2 as OrderHistoryFragment
                AnalyticsManager.trackEmptyStateCtaClick(data.getString(R.string.go_to_order))
                if (viewClass.requireActivity() is OrderHistoryActivity) {
                    OrderHistoryNavigator.navigate(viewClass.requireActivity() as OrderHistoryActivity)
                }
                Unit


            }

            13->{
                val data = arg1 as PortfolioCoinItem
                val context = arg2 as CoinDetailSheet
                // The coin item is passed to the locked balance sheet as a parcelable under the
                // key "coin".
                val bottomSheet = LockedBalanceSheet().apply {
                    val bundle = Bundle()
                    bundle.putParcelable("coin", data)
                    this.arguments = bundle
                }

                // The sheet is shown through the coin detail sheet's child fragment manager, so it
                // is nested under that sheet.
                bottomSheet.show(context.childFragmentManager, LockedBalanceSheet.TAG)
                Unit
            }

            else ->{
                // Every switchCase outside 0 to 13, including a negative one, ends here. The coin
                // detail sheet is dismissed first, and then the transfer screen opens for the coin
                // using the receive address source.
                val data = arg1 as CoinDetailSheet
                val context = arg2 as Coin
                data.dismiss()
                data.openTransferScreen(context,AddressSource.ReceiveAddress.value)
                Unit
            }
        }

    }

}
