/*
 * Implements a one-argument callback whose argument and four captured values mean different things
 * per kind. Kind 0 fills a lazy list with shimmer items, and kind 1 registers navigation routes.
 * Kind 2 reacts to a possibly null open order. Any other kind prepares an AddTPSLSheetState from a
 * position and then opens its sheet. Each branch first casts the fields and p1 to the types it
 * needs, so a mismatch fails only when the callback runs.
 */
package app.coin.composition

import androidx.compose.runtime.MutableState
import account.data.OpenOrderData
import account.data.PairData
import account.data.PairFilter
import account.data.PositionData
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.navigation.NavGraphBuilder
import app.banner.MessageType
import app.core.roundTo
import app.cyravio.listing.ClickActionLambda
import app.nav.AppNavigator
import app.nav.BuySellDestination
import app.nav.composable
import androidx.compose.runtime.currentComposer
import app.nav.ChartDestination
import app.nav.DetailDestination
import app.nav.ListingDestination
import app.nav.NavGraphComposables
import app.nav.Route
import app.nav.TransactionDestination
import app.nav.WalletDestination
import app.trade.ui.OpenOrdersViewModel
import app.trade.ui2.AddTPSLSheetState
import app.trade.ui2.ShowSheetLambda
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.FutureState
import future.response.socket.PriceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import transactions.TransactionHistoryViewModel
import ui.shimmer.ShimmerState
import ui2.NumberUtils

/** Single-argument lambda whose behaviour is selected by [kind]. */
class ContentBuilderLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 is supplied at call time: a LazyListScope, NavGraphBuilder, nullable OpenOrderData or a
     * Pair, depending on kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val b = first as ShimmerState
                val c = second as Modifier?
                val d = third as Density
                val e = fourth as MutableState<androidx.compose.ui.unit.Dp>
                val f = p1 as LazyListScope
                // One single item followed by two repeated ones gives three placeholder entries.
                // Each entry's content is invoked with the current composer and 0 as flags.
                f.item { RewardScreens.ShimmerItem(b, c, d, e)(this, currentComposer, 0) }
                f.items(2) { RewardScreens.ShimmerItems(b, e)(this, it, currentComposer, 0) }
            }
            1 -> {
                val b = first as FPairVM
                val c = second as FutureMasterViewModel
                val d = third as AppNavigator
                val e = fourth as TransactionHistoryViewModel
                val f = p1 as NavGraphBuilder
                // Every destination shares the same FutureMasterViewModel, FPairVM and
                // AppNavigator. Only the detail and settings routes also receive the
                // TransactionHistoryViewModel.
                f.composable(Route.ListingRoute, ListingDestination(c, b, d))
                f.composable(Route.PairDetailRoute, DetailDestination(c, b, d, e))
                f.composable(Route.OrderRoute, BuySellDestination(c, b, d))
                f.composable(Route.ChartRoute, ChartDestination(c, b, d))
                f.composable(Route.SettingsRoute, TransactionDestination(c, b, d, e))
                f.composable(Route.OrdersRoute, WalletDestination(c, b, d))
                f.composable(Route.DowntimeRoute, NavGraphComposables.placeholderComposable)
            }
            2 -> {
                val b = first as FutureState
                val c = second as Context
                val d = third as OpenOrdersViewModel?
                val e = fourth as Map<*, *>
                val f = p1 as OpenOrderData?
                if (f == null) {
                    val mainAction = b.mainAction
                    val title = c.getString(2131952402)
                    val desc = c.getString(2131952401)
                    mainAction.showSheet(title, desc, MessageType.Info, true)
                } else {
                    // The action is deferred to runWhenInternetReady and is ClickActionLambda kind
                    // 1 over the view model (which may be null), the order and the price map.
                    b.mainAction.runWhenInternetReady { ClickActionLambda(1, d, f, e)() }
                }
            }
            else -> {
                val b = first as AddTPSLSheetState
                val c = second as PositionData
                val d = third as PairData
                val e = fourth as Map<*, *>
                val lockedQty = p1 as Pair<*, *>
                // Quantities still available once the locked amounts are taken off, never below zero
                val quantity = c.quantity
                // For example, quantity 10 with locked amounts (3, 12) yields (7.0, 0.0).
                val doubleValue = if (quantity - (lockedQty.first as Number).toDouble() > 0.0) quantity - (lockedQty.first as Number).toDouble() else 0.0
                val lockedSecond = lockedQty.second as Number
                val doubleValue2 = if (quantity - lockedSecond.toDouble() > 0.0) quantity - lockedSecond.toDouble() else 0.0
                val pair = Pair(doubleValue, doubleValue2)
                // A contract absent from the map gives a null PriceInfo, so price comes from
                // orZeroDouble(null).
                val priceInfo = e[c.contractPair] as PriceInfo?
                val price = NumberUtils.orZeroDouble(priceInfo?.price)
                b.positionRecord.value = c
                b.positionInfo.value = d
                b.marketPrice.value = NumberUtils.orZeroDouble(c.liquidationPrice)
                b.prices.value = pair
                // Only the first MinNotation filter counts. A missing position info, filter list
                // or filter leaves minNotional null, and lastPrice stores this notional.
                val minNotional = b.getPositionInfo()?.filters?.filterIsInstance<PairFilter.MinNotation>()?.getOrNull(0)?.notional
                val orZeroDouble = NumberUtils.orZeroDouble(minNotional)
                b.lastPrice = orZeroDouble
                // The minimum is notional divided by price, e.g. notional 5 at price 2 gives 2.5
                // before roundTo applies quantityPrecision. A price of 0 or less yields 0 instead
                // of dividing.
                b.minPriceState.doubleValue = if (price > 0.0) (orZeroDouble / price).roundTo(NumberUtils.orZeroInt(b.getPositionInfo()?.quantityPrecision), true) else 0.0
                val maxQty = b.getPositionInfo()?.filters?.filterIsInstance<PairFilter.LimitQuantitySize>()?.getOrNull(0)?.maxQty
                b.maxPriceState.doubleValue = NumberUtils.orZeroDouble(maxQty)
                // The sheet coroutine is launched only after every state field above has been
                // assigned.
                b.scope.launch(block = ShowSheetLambda(b))
            }
        }
    }
}
