package app.coin.composition

import androidx.compose.runtime.MutableState
import account.data.FOpenOrderData
import account.data.FPairData
import account.data.PairFilter
import account.data.FPositionData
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
import app.nav.ChartDestination
import app.nav.DetailDestination
import app.nav.ListingDestination
import app.nav.NavGraphComposables
import app.nav.Route
import app.nav.TransactionDestination
import app.nav.WalletDestination
import app.nav.addPairDestinations
import app.trade.ui.OpenOrdersViewModel
import app.trade.ui2.AddTPSLSheetState
import app.trade.ui2.ShowSheetLambda
import app.ui.common.PositionMath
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
     * Each branch casts the four captured values and the argument to the types its kind expects,
     * so a mismatched pairing throws ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val b = first as ShimmerState
                val c = second as Modifier?
                val d = third as Density
                val e = fourth as MutableState
                val f = p1 as LazyListScope
                C.j_2.b(f, null, y0.a_2(1494502901, RewardScreens.LeadingItem(b, c, d, e), true), 3)
                // Two repeated items follow the single leading item, and all of them share the
                // same shimmer state and fourth value.
                f.items(2, null, a0.G_2.a, y0.a_2(1843110860, RewardScreens.RepeatedItem(b, e), true))
            }
            1 -> {
                val b = first as FPairVM
                val c = second as FutureMasterViewModel
                val d = third as AppNavigator
                val e = fourth as TransactionHistoryViewModel
                val f = p1 as NavGraphBuilder
                f.addPairDestinations(Route.ListingRoute.instance, y0.a_2(-1823548030, ListingDestination(c, b, d), true))
                f.addPairDestinations(Route.DetailRoute.instance, y0.a_2(857955577, DetailDestination(c, b, d, e), true))
                f.addPairDestinations(Route.BuySellRoute.instance, y0.a_2(-1224595782, BuySellDestination(c, b, d), true))
                f.addPairDestinations(Route.ChartRoute.instance, y0.a_2(987820155, ChartDestination(c, b, d), true))
                f.addPairDestinations(Route.TransactionRoute.instance, y0.a_2(-1094731204, TransactionDestination(c, b, d, e), true))
                f.addPairDestinations(Route.WalletRoute.instance, y0.a_2(1117684733, WalletDestination(c, b, d), true))
                // The downtime route reuses a shared composable instead of a destination built
                // from the captured view models.
                f.addPairDestinations(Route.DowntimeRoute.instance, NavGraphComposables.detailComposable)
            }
            2 -> {
                val b = first as FutureState
                val c = second as Context
                val d = third as OpenOrdersViewModel?
                val e = fourth as Map<*, *>
                val f = p1 as FOpenOrderData?
                if (f == null) {
                    val mainAction = b.mainAction
                    val title = c.getString(2131952402)
                    val desc = c.getString(2131952401)
                    mainAction.showSheet(title, desc, MessageType.Info, true)
                } else {
                    b.mainAction.runWhenInternetReady(ClickActionLambda(1, d, f, e))
                }
            }
            else -> {
                val b = first as AddTPSLSheetState
                val c = second as FPositionData
                val d = third as FPairData
                val e = fourth as Map<*, *>
                val lockedQty = p1 as Pair<*, *>
                PositionMath.defaultLocal
                // Quantities still available once the locked amounts are taken off, never below zero
                val quantity = c.quantity
                // With quantity 10 and a locked first value of 4 this gives 6. With a locked value
                // of 12 it gives 0 rather than -2.
                val doubleValue = if (quantity - (lockedQty.first as Number).toDouble() > 0.0) quantity - (lockedQty.first as Number).toDouble() else 0.0
                val lockedSecond = lockedQty.second as Number
                val doubleValue2 = if (quantity - lockedSecond.toDouble() > 0.0) quantity - lockedSecond.toDouble() else 0.0
                val pair = Pair(doubleValue, doubleValue2)
                // A pair missing from the price map, or one with no price, gives a price of 0.
                val priceInfo = e[c.contractPair] as PriceInfo?
                val price = NumberUtils.orZeroDouble(priceInfo?.price)
                // The sheet state is filled in before the sheet is launched at the end, so the
                // sheet opens with these values.
                b.positionRecord.value = c
                b.positionInfo.value = d
                b.marketPrice.value = NumberUtils.orZeroDouble(c.liquidationPrice)
                b.prices.value = pair
                // Only the first MinNotation filter counts. With none, or with no position info,
                // the notional is 0.
                val minNotional = b.getPositionInfo()?.filters?.filterIsInstance<PairFilter.MinNotation>()?.getOrNull(0)?.notional
                val orZeroDouble = NumberUtils.orZeroDouble(minNotional)
                b.lastPrice = orZeroDouble
                // The minimum quantity is the notional divided by the market price, passed to
                // roundTo with the pair's quantity precision. For example, a notional of 100 at a
                // price of 25 gives 4.
                b.minPriceState.x(roundTo(orZeroDouble / price, NumberUtils.orZeroInt(b.getPositionInfo()?.quantityPrecision), true))
                val maxQty = b.getPositionInfo()?.filters?.filterIsInstance<PairFilter.LimitQuantitySize>()?.getOrNull(0)?.maxQty
                // Without a LimitQuantitySize filter the maximum is 0.
                b.maxPriceState.x(NumberUtils.orZeroDouble(maxQty))
                b.scope.launch(block = ShowSheetLambda(b, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
