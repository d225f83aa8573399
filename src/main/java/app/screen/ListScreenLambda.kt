/*
 * Holds the captured arguments of one of four composable calls so the call can be replayed on
 * recomposition. Each kind has a typed constructor that writes its parameters into eight untyped
 * slots and modifier, sometimes out of parameter order. invoke switches on kind, casts each slot
 * back and calls the target with the composer, changed with bit 0 set, and defaults. Since every
 * constructor is typed, kind is always 0 to 3 here, and each constructor's slot layout must stay
 * in step with its branch.
 */
package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.kyc.ui2.ChartViewModel
import app.kyc.ui2.QtCharScreen
import app.setup.AnalyticsPublisher
import app.ui.animation.ScaffoldController
import async.LaunchScope
import jalterel.buysell.BuySellScreen
import jalterel.buysell.QtBuySellScreenState
import jalterel.buysell.QtBuySellUiState
import recompose.refreshChangedFlags
import statement.StatementList
import ui.list.ListState
import ui.sheet.SheetController
import ui.shimmer.ShimmerState
import webview.compose.WebPageState

/**
 * Recompose callback that re-runs one captured composable call; [kind] selects which one
 * and the slots hold its captured arguments.
 */
class ListScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * The four constructors assign 2, 0, 3 and 1 in turn; 3 reaches QtCharScreen through the else
     * branch.
     */
    @JvmField val kind: Int
    /**
     * Every constructor fills all eight slots; what a slot holds depends on kind.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val modifier: Modifier?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?
    @JvmField val changed: Int
    /**
     * Composer bitmasks from the original call, handed back on replay with bit 0 of changed set,
     * so 0 becomes 1.
     */
    @JvmField val defaults: Int

    /**
     * Kind 2 stores BuySellScreen's arguments in call order, first to eighth, with modifier
     * between fifth and sixth.
     */
    constructor(
        uiState: QtBuySellUiState,
        onTypeChange: Function1<*, *>,
        onReloadData: () -> Unit,
        onBalanceClick: () -> Unit,
        screenState: QtBuySellScreenState,
        modifier: Modifier?,
        shimmerState: ShimmerState?,
        listState: ListState?,
        analyticsPublisher: AnalyticsPublisher?,
        changed: Int,
        defaults: Int
    ) {
        kind = 2
        first = uiState
        second = onTypeChange
        third = onReloadData
        fourth = onBalanceClick
        fifth = screenState
        this.modifier = modifier
        sixth = shimmerState
        seventh = listState
        eighth = analyticsPublisher
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Callback, list and set casts are unchecked generics, so only the raw interface type is
     * verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // AmountBottomSheet reads the slots in order apart from modifier, which sits between
            // seventh and eighth.
            0 -> AmountBottomSheet(
                first as String,
                second as String,
                third as String?,
                fourth as String,
                fifth as Long?,
                sixth as Double?,
                seventh as SheetController,
                modifier,
                eighth as LaunchScope?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            // StatementList takes sixth before seventh and modifier, then fifth and eighth as the
            // applied start and end dates, matching the kind-1 constructor.
            1 -> StatementList(
                first as List<*>,
                second as (Any?) -> Unit,
                third as (Any?) -> Unit,
                fourth as Set<*>,
                sixth as (Any?) -> Unit,
                seventh as ListState,
                modifier,
                fifth as Long?,
                eighth as Long?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            2 -> BuySellScreen(
                first as QtBuySellUiState,
                second as (Any?) -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as QtBuySellScreenState,
                modifier,
                sixth as ShimmerState?,
                seventh as ListState?,
                eighth as AnalyticsPublisher?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            else -> QtCharScreen(
                first as String,
                second as (Any?) -> Unit,
                third as ChartViewModel,
                modifier,
                fourth as WebPageState?,
                eighth as LaunchScope?,
                seventh as SheetController?,
                fifth as SheetController?,
                sixth as ScaffoldController?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
        }
    }

    /**
     * Stores title through rate in first to sixth, the sheet controller in seventh and scope in
     * eighth.
     */
    constructor(
        title: String,
        description: String,
        label: String?,
        currency: String,
        amount: Long?,
        rate: Double?,
        sheetState: SheetController,
        modifier: Modifier?,
        scope: LaunchScope?,
        changed: Int,
        defaults: Int
    ) {
        kind = 0
        first = title
        second = description
        third = label
        fourth = currency
        fifth = amount
        sixth = rate
        seventh = sheetState
        this.modifier = modifier
        eighth = scope
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 3 writes webPageState, scope, sheetState, otherSheetState and scaffoldController to
     * fourth, eighth, seventh, fifth and sixth, the order in which the QtCharScreen branch reads
     * them back.
     */
    constructor(
        pair: String,
        handleNav: Function1<*, *>,
        viewModel: ChartViewModel,
        modifier: Modifier?,
        webPageState: WebPageState?,
        scope: LaunchScope?,
        sheetState: SheetController?,
        otherSheetState: SheetController?,
        scaffoldController: ScaffoldController?,
        changed: Int,
        defaults: Int
    ) {
        kind = 3
        first = pair
        second = handleNav
        third = viewModel
        this.modifier = modifier
        fourth = webPageState
        eighth = scope
        seventh = sheetState
        fifth = otherSheetState
        sixth = scaffoldController
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * The applied dates go to fifth and eighth and onStatementTypeClick to sixth, so the
     * StatementList branch must read them from those slots.
     */
    constructor(
        list: List<*>,
        onStartDateChange: Function1<*, *>,
        onEndDateChange: Function1<*, *>,
        selectedStatementTypes: Set<*>,
        onStatementTypeClick: Function1<*, *>,
        listState: ListState,
        modifier: Modifier?,
        appliedStartDate: Long?,
        appliedEndDate: Long?,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        first = list
        second = onStartDateChange
        third = onEndDateChange
        fourth = selectedStatementTypes
        sixth = onStatementTypeClick
        seventh = listState
        this.modifier = modifier
        fifth = appliedStartDate
        eighth = appliedEndDate
        this.changed = changed
        this.defaults = defaults
    }
}
