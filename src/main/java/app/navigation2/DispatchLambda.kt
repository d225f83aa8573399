/*
 * Carries out one of ten actions chosen by an integer kind. These include registering navigation
 * routes, filling lazy lists, and handling clicks in the theme sheet, order form, order-history
 * filter chips and coin detail sheet. The three constructor values are captured state, cast back
 * per branch, and the invoke argument is the per-call input where a branch uses one: a
 * NavGraphBuilder, LazyListScope, ThemeMode, OrderType, View or Map. Every branch returns Unit
 * except kind 7, which returns what MongoCollectionImpl.m gives. A mismatched value fails with
 * ClassCastException only when its branch runs.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.prefs.PreferenceStore
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.material3.SheetState
import app.consent.ConsentCheckboxRow
import app.consent.ConsentToggleRow
import androidx.compose.foundation.lazy.itemsIndexed
import app.future.sheets.TermsAgreementText
import databinding.ElementFilterChipLayoutBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import future.network.SwitchFunction
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.network.areNotificationsEnabled
import app.orders.viewmodel.OrderHistoryFragment
import app.trading.tpsl.OrderItemLambda
import account.data.PairData
import app.portfolio.ui.CoinDetailSheet
import androidx.compose.runtime.MutableState
import app.setup.ActionLambda
import app.setup.AnalyticsPublisher
import app.theme.ThemeMode
import account.data.LinkedOrderData
import app.trading.tpsl.OrderIndexLambda
import app.trading.tpsl.OrderListItemsLambda
import app.ui.animation.ScaffoldState
import app.banner.MessageType
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.items
import com.ralrevik.core.db.objects.ZInstantCoin
import app.ui.amount.CoinComposables
import app.util.formatAmount
import app.logging.CloseCallback
import io.realm.kotlin.mongodb.internal.MongoCollectionImpl
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import jalterel.buysell.QtBuySellUiState
import ui2.OrderSide
import ui2.OrderType
import ralrevik.application.R
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.wallet.Coin
import ralrevik.application.ui.main.MainActivity
import ralrevik.application.ui.main.ui.instant.models.CoinSetting
import org.mongodb.kbson.BsonValue

class DispatchLambda(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      // Registers five destinations. The four argument-taking routes get screens built from the
      // same navigator, publisher and user parameters. The last, allTransactions, takes no
      // arguments and is the route NavigateToTransactionReference navigates to.
      0 -> {
        val navigator = first as CryptoPackNavigator
        val analytics = second as AnalyticsPublisher
        val userParams = third as Map<String, String>
        val builder = p1 as NavGraphBuilder
        val listing = NavRoute.ListingRoute
        val listingRoute = listing.route
        val listingArguments = listing.namedArguments
        val myPacksScreen = AppNavGraph.MyPacksScreen(navigator, analytics, userParams)
        builder.composable(listingRoute, listingArguments, content = myPacksScreen)
        val overview = NavRoute.OverviewRoute
        val overviewRoute = overview.route
        val overviewArguments = overview.namedArguments
        val packDetailScreen = AppNavGraph.PackDetailScreen(navigator, analytics, userParams)
        builder.composable(overviewRoute, overviewArguments, content = packDetailScreen)
        val detail = NavRoute.DetailRoute
        val detailRoute = detail.route
        val detailArguments = detail.namedArguments
        val itemDetailScreen = AppNavGraph.ItemDetailScreen(navigator, analytics, userParams)
        builder.composable(detailRoute, detailArguments, content = itemDetailScreen)
        val tradePack = NavRoute.TradePackRoute
        val tradePackRoute = tradePack.route
        val tradePackArguments = tradePack.namedArguments
        val purchaseScreen = AppNavGraph.PurchaseScreen(navigator, analytics, userParams)
        builder.composable(tradePackRoute, tradePackArguments, content = purchaseScreen)
        val settingsScreen = AppNavGraph.SettingsScreen(navigator)
        builder.composable("allTransactions", content = settingsScreen)
        return Unit
      }

      1 -> {
        val consentList = first as List<*>
        val onCheckChange =
            second as Function2<*, *, *>
        val onTextClick = third as Function1<*, *>
        val scope = p1 as LazyListScope
        // Same rows as ConsentList: a label of -1 marks the terms entry.
        scope.itemsIndexed(consentList as List<Pair<Boolean, Int>>) { index, item ->
          if (item.second != -1) {
            // onCheckChange gets the row's list index with the new state, e.g. 2 and true when the
            // third row is switched on.
            ConsentToggleRow(item.first, item.second, { isChecked -> (onCheckChange as (Int, Boolean) -> Unit)(index, isChecked) })
          } else {
            // Only the terms row also receives onTextClick, passed on as its String callback.
            ConsentCheckboxRow(item.first, TermsAgreementText.TermsText, { isChecked -> (onCheckChange as (Int, Boolean) -> Unit)(index, isChecked) }, onTextClick as (String) -> Unit)
          }
        }
        return Unit
      }

      2 -> {
        val header =
            first as LinkedOrderData?
        val subItems =
            second as List<LinkedOrderData>
        val pairInfo =
            third as PairData
        val scope = p1 as LazyListScope
        // The header row is only added when header data is present
        if (header != null) {
          val headerContent = OrderItemLambda(header, subItems, pairInfo)
          // The header item is added with neither a key nor a content type.
          scope.item(null, null, headerContent)
        }
        // One item follows per sub-order, with content types from OrderIndexLambda and no keys, so
        // rows are matched by position.
        val size = subItems.size
        val contentType = OrderIndexLambda(subItems)
        val itemContent = OrderListItemsLambda(subItems, header, subItems, pairInfo)
        scope.items(size, null, contentType, itemContent)
        return Unit
      }

      3 -> {
        val onSelect = first as Function1<ThemeMode, Unit>
        val coroutineScope = second as CoroutineScope
        val sheetState = third as SheetState
        val themeMode = p1 as ThemeMode
        // The selection is applied first. Hiding the sheet is a suspend call, so it is launched in
        // the given scope and finishes after invoke has returned.
        onSelect.invoke(themeMode)
        coroutineScope.launch { sheetState.hide() }
        return Unit
      }

      // The argument is ignored; all input comes from the captured context, scaffold state and
      // permission flag.
      4 -> {
        val context = first as Context
        val scaffoldState = second as ScaffoldState
        val isPermissionAllowed =
            third as MutableState<Boolean>
        // Writes the current system setting into the shared state, then picks the error or success
        // snackbar from that stored value.
        isPermissionAllowed.value = context.areNotificationsEnabled()
        if (!isPermissionAllowed.value) {
          scaffoldState.showSnackbar("Permission Denied!", "You have denied notification", MessageType.Error)
        } else {
          scaffoldState.showSnackbar("Permission Granted!", "Notification are enabled successfully", MessageType.Success)
        }
        return Unit
      }

      5 -> {
        val onTypeChange =
            first as Function1<OrderType, Unit>
        val analytics = second as AnalyticsPublisher
        val uiState = third as QtBuySellUiState
        val orderType = p1 as OrderType
        onTypeChange.invoke(orderType)
        // The event payload is built by ActionLambda kind 10 from the form state and the new type,
        // after the change callback has run.
        analytics.publish("JalteRel Ordertype Click") { ActionLambda(10, uiState, orderType).invoke(this) }
        return Unit
      }

      6 -> {
        val list = first as List<*>
        val onItemClick = second as Function1<*, *>
        val onLongPress = third as Function1<*, *>
        // Every row has isSelected fixed to false, and its price is buyPrice formatted at the
        // coin's pricePrecision.
        val scope = p1 as LazyListScope
        // The same rows as CoinList: click through the modifier, long press through its callback.
        scope.items(list as List<ZInstantCoin>) { token ->
          CoinComposables.renderCoinRow(
              coinImg = token.coinIcon,
              currencyCode = token.tradeCurrency,
              currencyName = token.currencyName,
              price = formatAmount(token.buyPrice, token.pricePrecision, null, 6),
              quoteCurrency = token.quoteCurrency,
              percentageDiff = token.percentDiff,
              isNew = token.isNew,
              isExpress = token.isExpressCoin,
              isFavorite = token.isFavorite,
              isSelected = false,
              modifier = CloseCallback.fillSize(this).clickable { (onItemClick as (ZInstantCoin) -> Unit)(token) },
              onLongPress = { (onLongPress as (ZInstantCoin) -> Unit)(token) }
          )
        }
        return Unit
      }

      7 -> {
        val firstValue = first as BsonValue
        val secondValue = second as BsonValue
        val thirdValue = third as BsonValue
        // Forwards the three captured BSON values and the argument map, and returns the result
        // rather than Unit.
        return MongoCollectionImpl.m(firstValue, secondValue, thirdValue, p1 as Map<*, *>)
      }

      8 -> {
        // The filter list sits in a Ref, so a click reads whatever list is current at that moment
        // rather than the one present when the listener was made.
        val filterArray = first as Ref.ObjectRef<*>
        val itemCoinFiatAdapterBinding = second as ElementFilterChipLayoutBinding
        val fragment = third as OrderHistoryFragment
        val view = p1 as View
        val initialIndex = OrderHistoryFragment.INITIAL_INDEX
        // The chip's tag holds its index in the filter list
        val pair = (filterArray.element as List<*>)[Integer.parseInt(
            itemCoinFiatAdapterBinding.imageView.tag.toString()
        )] as Pair<*, *>
        // The chip is removed before the count check, so removing the last chip resets all filters
        // and hides the bottom frame instead of editing one field.
        fragment.mBinding.filterChips.removeView(itemCoinFiatAdapterBinding.imageView.parent as View)
        if (fragment.mBinding.filterChips.childCount == 0) {
          fragment.resetFilters()
          fragment.mBinding.frameBottom.visibility = View.GONE
        } else {
          when (pair.second as String) {
            "isDate" -> {
              fragment.filterValue?.startDate = fragment.filterValue?.startDate.toString()
              fragment.filterValue?.endDate = fragment.filterValue?.endDate.toString()
            }

            "isStatus" -> {
              // Each category field is a comma-separated list; the chip's value is dropped and the
              // rest rejoined, e.g. "open,filled" minus "filled" gives "open", and removing the
              // only value leaves an empty string.
              fragment.filterValue?.status =
                  fragment.filterValue?.status?.split(",")?.filter { it != pair.first }
                      ?.let { it.joinToString(",") }
                      .toString()
            }

            "isTradePair" -> {
              // minus drops only the first match, where the other categories drop every match:
              // "BTC,ETH,BTC" minus "BTC" gives "ETH,BTC".
              fragment.filterValue?.tradePair = fragment.filterValue?.tradePair?.split(",")
                  ?.let { values -> values.minus(pair.first) }
                  ?.let { it.joinToString(",") }
                  .toString()
            }

            "isSource" -> {
              fragment.filterValue?.source =
                  fragment.filterValue?.source?.split(",")?.filter { it != pair.first }
                      ?.let { it.joinToString(",") }
                      .toString()
            }

            "isOrder" -> {
              fragment.filterValue?.orderType =
                  fragment.filterValue?.orderType?.split(",")?.filter { it != pair.first }
                      ?.let { it.joinToString(",") }
                      .toString()
            }

            "isSide" -> {
              fragment.filterValue?.side =
                  fragment.filterValue?.side?.split(",")?.filter { it != pair.first }
                      ?.let { it.joinToString(",") }
                      .toString()
            }
          }
          // The updated filters go only to the result key of the current tab; a tab title matching
          // none of the three strings sends nothing.
          val bundle = Bundle()
          bundle.putParcelable("filterValue", fragment.filterValue)
          if (fragment.currentTab == fragment.resources.getString(R.string.open_order)) {
            fragment.childFragmentManager.setFragmentResult("key_open_order", bundle)
          }
          if (fragment.currentTab == fragment.resources.getString(R.string.order_history)) {
            fragment.childFragmentManager.setFragmentResult("key_order_history", bundle)
          }
          if (fragment.currentTab == fragment.resources.getString(R.string.trade_history)) {
            fragment.childFragmentManager.setFragmentResult("key_trade_history", bundle)
          }
        }
        return Unit
      }

      else -> {
        val sheet = first as CoinDetailSheet
        val coin = second as Coin
        val setting = third as CoinSetting
        val view = p1 as View
        val tag = CoinDetailSheet.TAG
        // The sheet is dismissed first, then analytics are sent with the stored user name, email
        // and number, before MainActivity is started.
        sheet.dismiss()
        AnalyticsManager.trackQuickOptionClick(
            PreferenceStore.getString(
                "prefUserName"
            ),
            PreferenceStore.getString("prefEmail"),
            PreferenceStore.getString(
                "prefUserNumber"
            ),
            coin.fullName,
            "jalterel"
        )
        (sheet.serviceLazy.value as AnalyticsPublisher).publish(
            "buy_sell_order_initiated"
        ) { SwitchFunction(setting, 21).invoke(this) }
        val context = sheet.requireContext()
        // The pair is split on "-": "BTC-USDT" gives coin BTC and quote USDT, and a pair without a
        // dash gives the whole string for both.
        val coinCode = setting.defaultQTPair.split("-").first() as String
        val quoteCurrency = setting.defaultQTPair.split("-").last() as String
        // The order always opens as a market buy.
        val buySellType = OrderSide.Buy.value
        val orderType = OrderType.Market.value
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("intentMainActivitySelectTab", "mainActivityInstantTab")
        intent.putExtra("isBuySell", true)
        intent.putExtra("coinCode", coinCode)
        intent.putExtra("quoteCurrency", quoteCurrency)
        intent.putExtra("buySellType", buySellType)
        intent.putExtra("orderType", orderType)
        context.startActivity(intent)
        return Unit
      }
    }
  }
}
