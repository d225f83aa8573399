/*
 * Carries the arguments for one of twelve screen-level composables in three untyped slots
 * (modifier, content and data), along with changed and default flags and a case index. invoke
 * picks the composable by caseIndex and casts each slot to the type that composable needs. It then
 * calls it with the stored changedFlags, with bit 0 set and passed through updateChangedFlags, and
 * with defaultFlags as stored. The changed argument of invoke is never read. A slot value that
 * does not fit its case makes the cast throw: ClassCastException for a wrong type,
 * NullPointerException for null in a non-null cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coin.composition

import androidx.compose.runtime.updateChangedFlags

import androidx.compose.runtime.Composer
import app.setup.o_2
import androidx.compose.ui.Modifier
import animation.AnimationHolder
import app.bank.BankStatus
import app.bank.ui.BankStatusCard
import app.banner.BannerComponents
import app.banner.icon.BannerIcon
import app.chart.ChartState
import app.chart.lightcharts.LightWeightChart
import app.chart.options.ChartOptions
import app.support.ItemSelectionScreen
import app.orderbook.OrderBookLayout
import app.pep.PEPSheet
import app.permissions.ui.PermissionRationale
import jalterel.listing.QtListingScreen
import app.jalterel.navigation.QtAppState
import app.jalterel.nav.QtNavHost
import app.jalterel.nav.QtRoute
import app.beldenor.SheetComponents
import app.nav.graph.SupportNavGraph
import app.support.navigation.SupportNavState
import app.support.navigation.SupportRoute
import com.ralrevik.jalterel.listing.QtListingViewModel
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so instances come only from the three secondary constructors
 * below.
 */
class ScreenContentLambda private constructor(
    val caseIndex: Int,
    val modifier: Any?,
    val content: Any?,
    val data: Any?,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Casts to List<*> and to the FunctionN types check only the outer type, not
                // element or parameter types.
                val list = data as List<*>
                val animationHolder = content as AnimationHolder
                val modifier = this.modifier as Modifier?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                CoinCompositionList(list, animationHolder, modifier, composer, updatedFlags, this.defaultFlags)
            }

            1 -> {
                val state = data as ChartState
                val modifier = this.modifier as Modifier?
                val options = content as ChartOptions?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                LightWeightChart(state, modifier, options, composer, updatedFlags, this.defaultFlags)
            }

            2 -> {
                // Both order-book slots must be three-argument functions. Data feeds the bids side
                // and content feeds the asks side.
                val bidsOrderContent = data as Function3<*, *, *, *>
                val asksOrderContent = content as Function3<*, *, *, *>
                val modifier = this.modifier as Modifier?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                OrderBookLayout(bidsOrderContent, asksOrderContent, modifier, composer, updatedFlags, this.defaultFlags)
            }

            3 -> {
                // Only the sheet state is required here; content may be null and goes in as a
                // nullable CoroutineScope.
                val sheetState = data as SheetState
                val modifier = this.modifier as Modifier?
                val scope = content as CoroutineScope?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                PEPSheet(sheetState, modifier, scope, composer, updatedFlags, this.defaultFlags)
            }

            4 -> {
                val state = data as SupportNavState
                val rootRoute = content as SupportRoute
                // In this case the modifier slot holds an o_2 value, not a Modifier, and becomes
                // the third argument of NavHost. Only the secondary constructor with an Any?
                // modifier parameter can store it.
                val appScope = this.modifier as o_2?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                SupportNavGraph.NavHost(state, rootRoute, appScope, composer, updatedFlags, this.defaultFlags)
            }

            5 -> {
                val onNavigateUp = data as Function0<Unit>
                val onItemClick = content as Function1<*, Unit>
                val modifier = this.modifier as Modifier?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                ItemSelectionScreen.ScreenContent(onNavigateUp, onItemClick, modifier, composer, updatedFlags, this.defaultFlags)
            }

            6 -> {
                val sheetState = data as SheetState
                val onAgree = content as Function0<Unit>
                val modifier = this.modifier as Modifier?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                SheetComponents.agreeBottomSheet(sheetState, onAgree, modifier, composer, updatedFlags, this.defaultFlags)
            }

            7 -> {
                // Case 7 takes the modifier first, unlike its neighbours. Its content is cast to a
                // non-null Function0, so a null content passed through the case-7 constructor
                // throws here.
                val modifier = this.modifier as Modifier?
                val onRequestPermission = content as Function0<Unit>
                val permissionTitles = data as List<*>
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                PermissionRationale(modifier, onRequestPermission, permissionTitles, composer, updatedFlags, this.defaultFlags)
            }

            8 -> {
                val model = data as QtListingViewModel
                val handleNav = content as Function1<*, Unit>
                val modifier = this.modifier as Modifier?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                QtListingScreen(model, handleNav, modifier, composer, updatedFlags, this.defaultFlags)
            }

            9 -> {
                val appState = data as QtAppState
                val modifier = this.modifier as Modifier?
                val route = content as QtRoute?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                QtNavHost(appState, modifier, route, composer, updatedFlags, this.defaultFlags)
            }

            10 -> {
                val bankStatus = data as BankStatus
                val navigateToVerifyBank = content as Function0<Unit>
                val modifier = this.modifier as Modifier?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                BankStatusCard(bankStatus, navigateToVerifyBank, modifier, composer, updatedFlags, this.defaultFlags)
            }

            else -> {
                // Every caseIndex outside 0 to 10, negative values included, falls to this banner
                // case, where data must be a String.
                val title = data as String
                val modifier = this.modifier as Modifier?
                val icon = content as BannerIcon?
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                // BannerTitle takes the flags and composer first and the title last, the reverse
                // of the other branches.
                BannerComponents.BannerTitle(updatedFlags, this.defaultFlags, composer, modifier, icon, title)
            }
        }
    }

    /**
     * Fixes caseIndex at 7 for the permission rationale. Its parameter types narrow the slots, but
     * content and data may still be null at construction.
     */
    constructor(modifier: Modifier?, content: Function0<*>?, data: List<*>?, changedFlags: Int, defaultFlags: Int) : this(
        7,
        modifier,
        content,
        data,
        changedFlags,
        defaultFlags
    )

    /**
     * Takes the slots in data, modifier, content order with a typed Modifier, and caseIndex last.
     * For example, a ChartState as data, ChartOptions as content and caseIndex 1 produce a chart
     * call.
     */
    constructor(data: Any?, modifier: Modifier?, content: Any?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) : this(
        caseIndex,
        modifier,
        content,
        data,
        changedFlags,
        defaultFlags
    )

    /**
     * Same as the previous constructor, but content comes before modifier and the modifier is
     * typed Any?, so case 4 can store its o_2 value there.
     */
    constructor(data: Any?, content: Any?, modifier: Any?, changedFlags: Int, defaultFlags: Int, caseIndex: Int) : this(
        caseIndex,
        modifier,
        content,
        data,
        changedFlags,
        defaultFlags
    )
}
