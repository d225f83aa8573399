/*
 * Bundles the arguments for one of four composable screens into one object, so the screen can be
 * drawn later by calling invoke with no arguments. Each public constructor fixes kind at 0, 1, 2
 * or 3 and spreads its parameters over the untyped slots arg0 to arg7, keeping modifier and the
 * two changed masks apart. invoke switches on kind and casts each slot back to the type its
 * composable expects. It passes the slots in that composable's parameter order, which for kinds 0,
 * 2 and 3 differs from the slot order, so a constructor and its branch must be changed together.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package calsaren

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.Modifier
import com.ralrevik.feature.future.listing.FPairVM
import kotlinx.coroutines.CoroutineScope
import future.listing.flow.FListingContainer
import future.listing.flow.FuturesListCoordinator
import future.listing.flow.FHomeScreenState
import future.listing.flow.PairUiState
import feature.future.FMasterState
import feature.future.FutureState
import app.home.AnimatedHomeContent
import feature.kyc.detail.KycDetailUiState
import ui2.OrderSide
import ui.shimmer.ShimmerState
import app.futures.enums.LiquidityRole
import app.orders.TradeHistoryCard
import app.orders.TradeHistoryData
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

/**
 * Re-invokes one of several composables with the captured arguments; kind selects which one.
 */
class ComposeScreenLambda private constructor(
    private val kind: kotlin.Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val arg4: Any?,
    private val arg5: Any?,
    private val arg6: Any?,
    private val arg7: Any?,
    private val modifier: Modifier?,
    private val changed: kotlin.Int,
    private val changed1: kotlin.Int,
) {

    /**
     * Kind 0, for CoachMarkContainer: the slots hold itemList, onRightButtonClick, firstText,
     * secondText, onLeftButtonClick, thirdText, pagerState and scope in that order. So arg1 is the
     * right-button callback and arg4 the left one, and invoke reads them back as arg4 then arg1.
     */
    constructor(
        itemList: List<*>,
        onLeftButtonClick: Function0<*>,
        onRightButtonClick: Function0<*>,
        modifier: Modifier?,
        firstText: String,
        secondText: String,
        thirdText: String,
        pagerState: PagerState,
        scope: CoroutineScope,
        changed: kotlin.Int,
        changed1: kotlin.Int,
    ) : this(
        0, itemList, onRightButtonClick, firstText, secondText, onLeftButtonClick, thirdText, pagerState, scope,
        modifier, changed, changed1,
    )

    /**
     * Kind 1, for FListingContainer: the eight arguments fill arg0 to arg7 in parameter order, so
     * its branch reads them straight through.
     */
    constructor(
        futuresScreenState: FHomeScreenState,
        userState: FMasterState,
        uiState: PairUiState,
        viewModel: FPairVM,
        onRetry: Function0<*>,
        onSearch: Function1<*, *>,
        onItemClick: Function1<*, *>,
        modifier: Modifier?,
        futureState: FutureState,
        changed: kotlin.Int,
        changed1: kotlin.Int,
    ) : this(
        1, futuresScreenState, userState, uiState, viewModel, onRetry, onSearch, onItemClick, futureState,
        modifier, changed, changed1,
    )

    /**
     * Kind 2, for TradeHistoryCard: side and role go into arg0 and arg1, coinCode and currency
     * into arg2 and arg3, then time into arg4 before date into arg5. Both time and date are
     * String, so swapping them here or in invoke still compiles but shows each value in the
     * other's place.
     */
    constructor(
        coinCode: String,
        currency: String,
        side: OrderSide,
        date: String,
        time: String,
        role: LiquidityRole,
        data: TradeHistoryData,
        decimalPlaces: Triple<kotlin.Int, kotlin.Int, kotlin.Int>,
        modifier: Modifier?,
        changed: kotlin.Int,
        changed1: kotlin.Int,
    ) : this(
        2, side, role, coinCode, currency, time, date, data, decimalPlaces,
        modifier, changed, changed1,
    )

    /**
     * Kind 3, for AnimatedHomeContent: navigateToDetail lands in arg4 after the bank, JalteRel and
     * support callbacks, then navigateToKyc in arg5, navigateUp in arg6 and shimmerState in arg7.
     * Every callback is a Function0, so a misplaced slot casts without error and sends a click to
     * the wrong place.
     */
    constructor(
        state: KycDetailUiState,
        navigateToDetail: Function0<*>,
        navigateToBank: Function0<*>,
        navigateToJalteRel: Function0<*>,
        navigateToSupport: Function0<*>,
        navigateToKyc: Function0<*>,
        navigateUp: Function0<*>,
        shimmerState: ShimmerState,
        modifier: Modifier?,
        changed: kotlin.Int,
        changed1: kotlin.Int,
    ) : this(
        3, state, navigateToBank, navigateToJalteRel, navigateToSupport, navigateToDetail, navigateToKyc,
        navigateUp, shimmerState, modifier, changed, changed1,
    )

    /**
     * changed2 is ignored; the captured changed, with its low bit set by or 1, goes through
     * updateChangedFlags, and changed1 passes as is. Example: changed 6 becomes 7 before interleaving.
     */
    @androidx.compose.runtime.Composable operator fun invoke() {
        // In @Composable source form the changed masks are not passed on; a null modifier is the
        // default Modifier. AnimatedHomeContent takes navigateUp right after navigateToBank.
        // Only the four secondary constructors build instances, so kind is 0 to 3 and else means
        // kind 3.
        when (kind) {
            0 -> CoachMarkContainer(
                arg0 as List<coachmark.CoachMarkItem>, arg4 as () -> kotlin.Unit, arg1 as () -> kotlin.Unit,
                modifier ?: Modifier, arg2 as String, arg3 as String, arg5 as String, arg6 as PagerState, arg7 as CoroutineScope,
            )
            1 -> FListingContainer(
                arg0 as FHomeScreenState, arg1 as FMasterState, arg2 as PairUiState, arg3 as FPairVM, arg4 as () -> kotlin.Unit, arg5 as (Any?) -> kotlin.Unit, arg6 as (Any?) -> kotlin.Unit, modifier ?: Modifier, arg7 as FutureState,
            )
            2 -> TradeHistoryCard(
                arg2 as String, arg3 as String, arg0 as OrderSide,
                arg5 as String, arg4 as String, arg1 as LiquidityRole, arg6 as TradeHistoryData,
                arg7 as Triple<kotlin.Int, kotlin.Int, kotlin.Int>,
                modifier ?: Modifier,
            )
            else -> AnimatedHomeContent(
                arg0 as KycDetailUiState, arg4 as () -> kotlin.Unit, arg1 as () -> kotlin.Unit, arg6 as () -> kotlin.Unit,
                arg2 as () -> kotlin.Unit, arg3 as () -> kotlin.Unit, arg5 as () -> kotlin.Unit, (arg7 as ShimmerState),
                modifier ?: Modifier,
            )
        }
        return kotlin.Unit
    }
}
