/*
 * One Function1 class stands in for many small callbacks, and caseId picks which body runs. Each
 * body casts the two captured values and the call argument to the types that body expects. A wrong
 * pairing of case, captures or argument fails with a ClassCastException at the first cast. The
 * bodies send analytics fields, configure a chart, turn filter-sheet selections into filter
 * objects, handle focus, link clicks, profile navigation, permission results, snackbars,
 * trending-pair taps, lifecycle observers, shake rotation and an empty-state action. Every body
 * returns Unit except case 11, which returns a disposable wrapper.
 */
package app.buysell

import androidx.compose.ui.focus.FocusRequester
import app.setup.AnalyticsPublisher
import app.setup.EventPayload
import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import app.media.LambdaDispatcher
import com.tradingview.lightweightcharts.view.ChartsView
import com.tradingview.lightweightcharts.api.options.models.ChartOptions
import app.ui.list.CryptoHistoryScreenState
import app.daterange.DateRangeItem
import app.daterange.DateRangeType
import app.banner.MessageType
import filter.FilterSelection
import filter.FilterStateMap
import filter.FilterType
import filters2.CryptoHistoryFilters
import java.util.Calendar
import kotlinx.coroutines.launch
import app.future.sheets.LegalDocument
import app.chart.lightcharts.TimelineWidthReference
import com.tradingview.lightweightcharts.api.delegates.ChartApiDelegate
import app.chart.lightcharts.LightWeightChartState
import app.nav.graph.Destination
import app.orders.history.OrdersHistoryFragment
import app.orders.viewmodel.OrderHistoryNavigator
import jalteRel.OrderSide
import profile2.ProfileScreenState
import app.di.factories.CaseLambda1
import app.jalterel.nav.NavDestination
import theme.ColorScheme
import timber.log.Timber
import app.transaction.filter.TransactionFilterState
import app.transaction.filter.TransactionFilters
import app.transaction.filter.FilterOption
import transactionlist.TransactionItem
import jalterel.data.TrendingPairData
import app.ui.animation.ScaffoldState
import uikit.LifecycleEffects
import app.ui.animation.ShakeConfig
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.ui.main.ui.orders.OrderHistoryActivity

/**
 * firstCapture and secondCapture are untyped, so their meaning is fixed only by the case that
 * reads them.
 */
class ComposeLambda(val caseId: Int, val firstCapture: Any?, val secondCapture: Any?) : Function1<Any?, Any?> {
  override fun invoke(value: Any?): Any? {
    return when (caseId) {
      0 -> {
        val packName = firstCapture as String
        val screenState = secondCapture as BuySellScreenState
        val payload = value as EventPayload
        // The event is sent to MoEngage only, with GA4 and the other platforms turned off.
        payload.ga4Enabled = false
        payload.allPlatforms = false
        payload.moEngageEnabled = true
        // addField takes the value first and the label second, so a buy order adds "Side" = "Buy".
        payload.addField(packName, "CyraVio Name")
        payload.addField(screenState.amount.value, "Order Amount")
        payload.addField(if (screenState.isBuy) "Buy" else "Sell", "Side")
        Unit
      }
      1 -> {
        val chartState = firstCapture as LightWeightChartState
        val colors = secondCapture as ColorScheme
        val view = value as ChartsView
        val api = view.api
        // The chart API is published into chartState before any options are applied, so other code
        // that reads the delegate can reach the chart while the rest of this setup runs.
        chartState.chartApiDelegate.value = api as ChartApiDelegate
        val chartApi = view.api
        val widthCallback = TimelineWidthReference(chartState)
        chartApi.applyOptions(LambdaDispatcher(colors, 6) as ChartOptions.() -> Unit)
        // The width callback holds the chart state, so measurements of the time scale width can be
        // reported back into that state.
        chartApi.timeScale.width(widthCallback)
        Unit
      }
      2 -> {
        val onFilterChange = firstCapture as (TransactionFilters) -> Unit
        val state = secondCapture as TransactionFilterState
        val filterResult = value as FilterStateMap
        // Each filter's value is read according to its selection type
        val transactionTypeFilter = state.transactionTypeFilter
        // A filter that has no entry in the result map yields null here and ends up as an empty
        // list below.
        val transactionTypeSelection = filterResult.states[transactionTypeFilter]
        val transactionTypeKind = transactionTypeFilter.filterType
        val transactionTypeValue = if (transactionTypeSelection != null) {
          when (transactionTypeKind) {
            is FilterType.MultiSelect -> (transactionTypeSelection as? FilterSelection.MultiSelectFilter<*>)?.selectedList
            FilterType.SingleSelect -> (transactionTypeSelection as? FilterSelection.SingleSelectFilter<*>)?.selectedItem
            FilterType.DatePicker -> (transactionTypeSelection as? FilterSelection.DateFilter<*>)?.dateRange
          }
        } else {
          null
        }
        // Only a List survives this cast, so a single selected item or a date range stored under
        // this filter is dropped and becomes an empty list.
        val transactionTypes = transactionTypeValue as? List<FilterOption> ?: emptyList()
        val states = filterResult.states
        val cryptoPackFilter = state.cryptoPackFilter
        val cryptoPackSelection = states[cryptoPackFilter]
        val cryptoPackKind = cryptoPackFilter.filterType
        val cryptoPackValue = if (cryptoPackSelection != null) {
          when (cryptoPackKind) {
            is FilterType.MultiSelect -> (cryptoPackSelection as? FilterSelection.MultiSelectFilter<*>)?.selectedList
            FilterType.SingleSelect -> (cryptoPackSelection as? FilterSelection.SingleSelectFilter<*>)?.selectedItem
            FilterType.DatePicker -> (cryptoPackSelection as? FilterSelection.DateFilter<*>)?.dateRange
          }
        } else {
          null
        }
        val cyraVio = cryptoPackValue as? List<FilterOption> ?: emptyList()
        val dateRangeFilter = state.dateRangeFilter
        val dateRangeSelection = states[dateRangeFilter]
        val dateRangeKind = dateRangeFilter.filterType
        val dateRangeValue = if (dateRangeSelection != null) {
          when (dateRangeKind) {
            is FilterType.MultiSelect -> (dateRangeSelection as? FilterSelection.MultiSelectFilter<*>)?.selectedList
            FilterType.SingleSelect -> (dateRangeSelection as? FilterSelection.SingleSelectFilter<*>)?.selectedItem
            FilterType.DatePicker -> (dateRangeSelection as? FilterSelection.DateFilter<*>)?.dateRange
          }
        } else {
          null
        }
        // Defaults to the last year up to now
        val dateRange = dateRangeValue as? DateRangeItem ?: run {
          val rangeType = DateRangeType.OneYear
          val calendar = Calendar.getInstance()
          calendar.add(Calendar.YEAR, -1)
          calendar.add(Calendar.DAY_OF_YEAR, 1)
          val fromMillis = calendar.timeInMillis
          val toMillis = System.currentTimeMillis()
          DateRangeItem(rangeType, fromMillis, toMillis, true)
        }
        // The callback runs synchronously, and hiding the sheet is only launched in the state's
        // scope, so the new filters are delivered before the sheet starts to close.
        onFilterChange.invoke(TransactionFilters(dateRange, cyraVio, transactionTypes))
        state.scope.launch { app.transaction.filter.HideSheetAction(state)() }
        Unit
      }
      3 -> {
        val focus = firstCapture as FocusRequester
        val keyboardController = secondCapture as SoftwareKeyboardController?
        focus.requestFocus()
        // The controller can be null, and then only the focus request takes effect.
        keyboardController?.hide()
        Unit
      }
      4 -> {
        val consentMessage = firstCapture as AnnotatedString
        val onTextClick = secondCapture as (String) -> Unit
        val offset = value as Int
        // Every legal document tag is checked at the tapped offset, so overlapping annotations
        // would fire the callback once for each match.
        for (document in LegalDocument.entries) {
          val annotation = consentMessage.getStringAnnotations(document.tag, offset, offset).firstOrNull()
          if (annotation != null) {
            val url = annotation.item
            Timber.d("Clicked URL", url)
            // The annotation's own text is used only for this blank check, and the callback
            // receives the document's url.
            if (!(url as CharSequence).isBlank()) {
              onTextClick.invoke(document.url)
            }
          }
        }
        Unit
      }
      5 -> {
        val screenState = firstCapture as ProfileScreenState
        val handleNav = secondCapture as (Destination) -> Unit
        val action = value as Destination
        // Four destinations open sheets in the profile screen's coroutine scope, and every other
        // destination is passed to handleNav.
        if (action == Destination.KycDetail) {
          screenState.scope.launch { profile2.showKycInfoSheetSuspend(screenState) }
        } else if (action == Destination.PepSheet) {
          screenState.scope.launch { profile2.showPepSheetSuspend(screenState) }
        } else if (action == Destination.FeeSheet) {
          screenState.scope.launch { profile2.ShowFeeSheetCoroutine(screenState)(this) }
        } else if (action == Destination.EditEmail) {
          screenState.scope.launch { profile2.showVerifyEmailSheetSuspend(screenState) }
        } else {
          handleNav.invoke(action)
        }
        Unit
      }
      6 -> {
        val onTransactionStatusChange = firstCapture as (Any?, String) -> Unit
        val transaction = secondCapture as TransactionItem
        val status = value as String
        // The transaction id is forwarded together with the chosen status string.
        onTransactionStatusChange.invoke(transaction.id, status)
        Unit
      }
      7 -> {
        val onPermissionResult = firstCapture as (Boolean) -> Unit
        val areAllPermissionsGranted = secondCapture as MutableState<Boolean>
        val result = value as Map<String, Boolean>
        // all returns true on an empty map, so an empty permission result is reported as granted.
        areAllPermissionsGranted.value = result.values.all { it }
        // The state is written first, so anything reading it from inside the callback sees the new
        // value.
        onPermissionResult.invoke(areAllPermissionsGranted.value)
        Unit
      }
      8 -> {
        val scaffoldState = firstCapture as ScaffoldState
        val context = secondCapture as Context
        val error = value as String
        val title = context.getString(2131953504)
        // The resource string becomes the title and the error text becomes the message, shown as
        // an error-type snackbar.
        scaffoldState.showSnackbar(title, error, MessageType.Error)
        Unit
      }
      9 -> {
        val onFilterChange = firstCapture as (CryptoHistoryFilters) -> Unit
        val state = secondCapture as CryptoHistoryScreenState
        val filterResult = value as FilterStateMap
        // Each filter's value is read according to its selection type
        val transactionTypeFilter = state.transactionTypeFilter
        val transactionTypeSelection = filterResult.states[transactionTypeFilter]
        val transactionTypeKind = transactionTypeFilter.filterType
        val transactionTypeValue = if (transactionTypeSelection != null) {
          when (transactionTypeKind) {
            is FilterType.MultiSelect -> (transactionTypeSelection as? FilterSelection.MultiSelectFilter<*>)?.selectedList
            FilterType.SingleSelect -> (transactionTypeSelection as? FilterSelection.SingleSelectFilter<*>)?.selectedItem
            FilterType.DatePicker -> (transactionTypeSelection as? FilterSelection.DateFilter<*>)?.dateRange
          }
        } else {
          null
        }
        // Same extraction as case 2, over four filters that hold FilterItem lists; any value that
        // is not a List becomes an empty list.
        val transactionTypes = transactionTypeValue as? List<app.ui2.FilterItem> ?: emptyList()
        val states = filterResult.states
        val coinFilter = state.coinFilter
        val coinSelection = states[coinFilter]
        val coinKind = coinFilter.filterType
        val coinValue = if (coinSelection != null) {
          when (coinKind) {
            is FilterType.MultiSelect -> (coinSelection as? FilterSelection.MultiSelectFilter<*>)?.selectedList
            FilterType.SingleSelect -> (coinSelection as? FilterSelection.SingleSelectFilter<*>)?.selectedItem
            FilterType.DatePicker -> (coinSelection as? FilterSelection.DateFilter<*>)?.dateRange
          }
        } else {
          null
        }
        val coinSymbols = coinValue as? List<app.ui2.FilterItem> ?: emptyList()
        val statusFilter = state.statusFilter
        val statusSelection = states[statusFilter]
        val statusKind = statusFilter.filterType
        val statusValue = if (statusSelection != null) {
          when (statusKind) {
            is FilterType.MultiSelect -> (statusSelection as? FilterSelection.MultiSelectFilter<*>)?.selectedList
            FilterType.SingleSelect -> (statusSelection as? FilterSelection.SingleSelectFilter<*>)?.selectedItem
            FilterType.DatePicker -> (statusSelection as? FilterSelection.DateFilter<*>)?.dateRange
          }
        } else {
          null
        }
        val transactionStatuses = statusValue as? List<app.ui2.FilterItem> ?: emptyList()
        val dateRangeFilter = state.dateRangeFilter
        val dateRangeSelection = states[dateRangeFilter]
        val dateRangeKind = dateRangeFilter.filterType
        val dateRangeValue = if (dateRangeSelection != null) {
          when (dateRangeKind) {
            is FilterType.MultiSelect -> (dateRangeSelection as? FilterSelection.MultiSelectFilter<*>)?.selectedList
            FilterType.SingleSelect -> (dateRangeSelection as? FilterSelection.SingleSelectFilter<*>)?.selectedItem
            FilterType.DatePicker -> (dateRangeSelection as? FilterSelection.DateFilter<*>)?.dateRange
          }
        } else {
          null
        }
        // Defaults to the last year up to now
        val dateRange = dateRangeValue as? DateRangeItem ?: run {
          val rangeType = DateRangeType.OneYear
          val calendar = Calendar.getInstance()
          calendar.add(Calendar.YEAR, -1)
          calendar.add(Calendar.DAY_OF_YEAR, 1)
          val fromMillis = calendar.timeInMillis
          val toMillis = System.currentTimeMillis()
          DateRangeItem(rangeType, fromMillis, toMillis, true)
        }
        // The constructor order is date range, types, statuses and then coins, which differs from
        // the order the filters are read above.
        onFilterChange.invoke(CryptoHistoryFilters(dateRange, transactionTypes, transactionStatuses, coinSymbols))
        state.scope.launch { app.ui.list.HideSheetEffect(state) }
        Unit
      }
      10 -> {
        val analytics = firstCapture as AnalyticsPublisher
        val handleNav = secondCapture as (NavDestination) -> Unit
        val pair = value as TrendingPairData
        // The pair code is split on "-", so "BTC-INR" gives base BTC and quote INR, and a code
        // without a hyphen throws on parts[1].
        val parts = pair.tradePairCode.split("-")
        val baseSymbol = parts[0]
        val quoteSymbol = parts[1]
        analytics.publish("JalteRel_Recently_Launch") { CaseLambda1(11, baseSymbol, pair)(this) }
        val side = OrderSide.BUY
        val tradePairCode = pair.tradePairCode
        // Navigation always opens the graph with the BUY side, whatever the pair.
        handleNav.invoke(NavDestination.QtGraph(tradePairCode, quoteSymbol, side))
        Unit
      }
      11 -> {
        val lifecycle = firstCapture as Lifecycle
        val observer = secondCapture as LifecycleObserver
        lifecycle.addObserver(observer)
        // This is the only case that returns a value, an object holding both the lifecycle and the
        // observer it was given.
        LifecycleEffects.LifecycleObserverDisposable(lifecycle, observer)
      }
      12 -> {
        val shake = firstCapture as Animatable<*, *>
        val shakeConfig = secondCapture as ShakeConfig
        val layer = value as GraphicsLayerScope
        // Rotation is the animated value times the configured factor, so a value of 0.5 with
        // rotateX 10 gives 5 degrees. Both axes use the same animated value.
        layer.rotationX = ((shake.value as Number).toFloat() * shakeConfig.rotateX)
        layer.rotationY = ((shake.value as Number).toFloat() * shakeConfig.rotateY)
        Unit
      }
      else -> {
        // Any caseId not listed above, including negative ones, reaches this branch.
        val context = firstCapture as Context
        val fragment = secondCapture as OrdersHistoryFragment
        AnalyticsManager.trackEmptyStateCtaClick(context.getString(2131952247))
        // requireActivity throws when the fragment is detached, and navigation runs only when the
        // host is an OrderHistoryActivity.
        if (fragment.requireActivity() is OrderHistoryActivity) {
          val activity = fragment.requireActivity()
          OrderHistoryNavigator.onEmptyStateAction(activity as OrderHistoryActivity)
        }
        Unit
      }
    }
  }
}
