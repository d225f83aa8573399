/*
 * Calls one of ten composables with the captured arguments, picked by the stored case index; case
 * 9 and any index outside 0 to 8 reach TypedBanner. The constructors fill four untyped slots plus
 * a modifier and two flag words, and invoke casts the slots to each composable's parameter types,
 * so a mismatch throws ClassCastException only when the lambda is invoked. Every branch passes the
 * composer, the stored changed flags with bit 0 set and the default flags unchanged, and invoke
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chart.lightcharts

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.banner.BannerType
import app.banner.TypedBanner
import app.history.ui.TransactionScreen
import app.history.ui.TransactionViewModel
import app.icon.Icon
import app.kyc.ui.ChooseKycSheet
import app.profile.appearance.AppearanceSheet
import app.theme.ThemeMode
import callback.CallbackLambda
import coin.ui.CategorySelector
import coin.ui.categories
import com.ralrevik.core.db.objects.ZCoinCategory
import kyc.KycType
import androidx.compose.material3.SheetState
import picker.DateRangeInput
import picker.defaultDate
import jalterel.buysell.LimitContent
import jalterel.buysell.LimitScreenState
import jalterel.buysell.QtBuySellUiState
import statement.ProgressContent
import trade.ui.ItemCard
import ui.shimmer.ShimmerState
import ui2.Marker
import ui2.Outcome
import kotlinx.coroutines.CoroutineScope

/**
 * Function2 taking a composer and changed flags that calls one of several composables,
 * chosen by [caseIndex], with the captured arguments.
 */
class ScreenDispatchLambda : Function2<Any?, Any?, Any> {
    /**
     * Set by the constructor: the first and last constructors fix 4 and 9, the other two take it
     * from the caller.
     */
    val caseIndex: Int
    val firstCaptured: Any?
    val secondCaptured: Any?
    val thirdCaptured: Any?
    val fourthCaptured: Any?
    val modifier: Modifier
    /**
     * Bit 0 is set on each use before updateChangedFlags, so 6 becomes 7 and 7 stays 7.
     */
    val changedFlags: Int
    /**
     * Passed to each composable as given.
     */
    val defaultFlags: Int

    /**
     * Always builds case 4; the theme, callback, sheet state and scope fill slots one to four in
     * that order, as that branch casts them.
     */
    constructor(
        uiTheme: ThemeMode?,
        onSelect: Function1<*, *>?,
        sheetState: SheetState?,
        modifier: Modifier,
        scope: CoroutineScope?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        caseIndex = 4
        firstCaptured = uiTheme; secondCaptured = onSelect; thirdCaptured = sheetState; fourthCaptured = scope
        this.modifier = modifier; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags
    }

    /**
     * Takes the slots in the order first, third, second, modifier, fourth, which is the argument
     * order of cases 0, 2 and 7.
     */
    constructor(
        firstCaptured: Any?,
        thirdCaptured: Any?,
        secondCaptured: CallbackLambda?,
        modifier: Modifier,
        fourthCaptured: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex; this.firstCaptured = firstCaptured; this.thirdCaptured = thirdCaptured
        this.secondCaptured = secondCaptured; this.fourthCaptured = fourthCaptured
        this.modifier = modifier; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags
    }

    /**
     * Differs from the previous constructor only in taking the fourth slot before the modifier,
     * the argument order of cases 1, 3, 5, 6 and 8.
     */
    constructor(
        firstCaptured: Any?,
        thirdCaptured: Any?,
        secondCaptured: CallbackLambda?,
        fourthCaptured: Any?,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex; this.firstCaptured = firstCaptured; this.thirdCaptured = thirdCaptured
        this.secondCaptured = secondCaptured; this.fourthCaptured = fourthCaptured
        this.modifier = modifier; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags
    }

    /**
     * Always builds case 9, which falls to the else branch; the title goes to slot one, the type
     * to slot three, the icon to slot two and the click handler to slot four, matching the casts
     * there.
     */
    constructor(
        title: String?,
        type: BannerType?,
        modifier: Modifier,
        icon: Icon?,
        onClick: (() -> Unit)?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        caseIndex = 9
        firstCaptured = title; thirdCaptured = type; secondCaptured = icon; fourthCaptured = onClick
        this.modifier = modifier; this.changedFlags = changedFlags; this.defaultFlags = defaultFlags
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: Any?, changed: Any?): Any {
        // Both casts throw ClassCastException if the caller passes anything but a Composer and an
        // Int.
        composer as Composer; changed as Int
        // In every branch but 4, the third slot becomes the composable's second argument and the
        // second slot its third, so the two slots are swapped relative to their names.
        when (caseIndex) {
            0 -> PackChartView(
                firstCaptured as List<DailyChart>,
                thirdCaptured as Outcome,
                secondCaptured as Function1<ChartTooltipData?, Unit>,
                modifier,
                fourthCaptured as LightWeightChartState?,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            1 -> TransactionScreen(
                firstCaptured as () -> Unit, thirdCaptured as () -> Unit,
                secondCaptured as () -> Unit, fourthCaptured as TransactionViewModel,
                modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            2 -> ItemCard(
                firstCaptured as Int?, thirdCaptured as () -> Unit,
                secondCaptured as () -> Unit, modifier, fourthCaptured as ShimmerState?,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            3 -> ChooseKycSheet(
                firstCaptured as KycType, thirdCaptured as SheetState,
                secondCaptured as () -> Unit, fourthCaptured as () -> Unit,
                modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            4 -> AppearanceSheet(
                firstCaptured as ThemeMode, secondCaptured as Function1<ThemeMode, Unit>,
                thirdCaptured as SheetState, modifier, fourthCaptured as CoroutineScope?,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            5 -> ProgressContent(
                firstCaptured as Marker, thirdCaptured as String,
                secondCaptured as () -> Unit, fourthCaptured as () -> Unit,
                modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            6 -> LimitContent(
                firstCaptured as QtBuySellUiState, thirdCaptured as LimitScreenState,
                secondCaptured as () -> Unit, fourthCaptured as ShimmerState,
                modifier, composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
            7 -> {
                // Only read; the value is not used.
                categories
                CategorySelector(
                    firstCaptured as List<ZCoinCategory>, thirdCaptured as ZCoinCategory?,
                    secondCaptured as Function1<ZCoinCategory, Unit>,
                    modifier, fourthCaptured as LazyListState?,
                    composer, updateChangedFlags(changedFlags or 1), defaultFlags,
                )
            }
            8 -> {
                // Only read; the value is not used.
                defaultDate
                DateRangeInput(
                    firstCaptured as Long?, thirdCaptured as Long?,
                    secondCaptured as Function1<Long, Unit>, fourthCaptured as Function1<Long, Unit>,
                    modifier,
                    composer, updateChangedFlags(changedFlags or 1), defaultFlags,
                )
            }
            else -> TypedBanner(
                firstCaptured as String, thirdCaptured as BannerType,
                modifier, secondCaptured as Icon?,
                fourthCaptured as (() -> Unit)?,
                composer, updateChangedFlags(changedFlags or 1), defaultFlags,
            )
        }
        // Returned after any branch, since the when is used as a statement and the signature needs
        // a non-null Any.
        return Unit
    }
}
