/*
 * Packs the arguments of four different composable calls into one set of untyped slots, so a
 * single (Composer, Int) -> Unit class can replay any of them. Each public constructor fixes
 * screenKind (0 transaction content, 1 chart screen, 2 KYC sheets, 3 date input) and writes its
 * arguments into the shared slots. invoke switches on screenKind, casts the slots back and calls
 * the matching composable with the composer and a forced change mask. Each constructor and its
 * branch in invoke must agree slot by slot, because the compiler cannot check the casts.
 */
package app.cyravio.buy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.buysell.TransactionState
import app.country.CountryFeatureData
import app.kyc.module.BankStatus
import app.kyc.module.KycStatus
import app.kyc2.KycSheets
import app.report.ChartScreenContent
import app.util2.FPairDetailScreenState
import datepicker.DateInput
import datepicker.defaultDate
import future.listing.flow.PairUiState
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import ui.shimmer.ShimmerState

/**
 * Re-invokes one of several composables with its captured arguments;
 * [screenKind] selects which one.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CryptoPackContentLambda private constructor(
    val screenKind: Int,
    val value: Any?,
    val modifier: Modifier,
    val state: Any?,
    val priceState: Any?,
    val marketState: Any?,
    val callback: Any?,
    val data: Any?,
    val extra: Any?,
    val changed: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * Kind 0 stores its arguments in shared slots: onBuyAgain in value, navigateToMyPacks in
     * priceState, navigateToPackDetail in callback, navigateToAllCyraVio in marketState,
     * currency in data and scope in extra. The casts in branch 0 of invoke must mirror this
     * mapping.
     */
    constructor(
        state: TransactionState,
        onBuyAgain: () -> Unit,
        navigateToMyPacks: () -> Unit,
        navigateToPackDetail: (TokenPack) -> Unit,
        navigateToAllCyraVio: () -> Unit,
        currency: String,
        modifier: Modifier,
        scope: CoroutineScope,
        changed: Int,
        default: Int,
    ) : this(
        screenKind = 0,
        value = onBuyAgain,
        modifier = modifier,
        state = state,
        priceState = navigateToMyPacks,
        marketState = navigateToAllCyraVio,
        callback = navigateToPackDetail,
        data = currency,
        extra = scope,
        changed = changed,
        default = default,
    )

    /**
     * Kind 1 mostly keeps the slot names as parameter names: value carries navToChart, callback
     * carries the ticker state and extra the shimmer state, matching branch 1 of invoke.
     */
    constructor(
        state: PairUiState,
        priceState: State<*>,
        marketState: State<*>,
        callback: State<*>,
        data: FPairDetailScreenState,
        value: () -> Unit,
        modifier: Modifier,
        extra: ShimmerState,
        changed: Int,
        default: Int,
    ) : this(
        screenKind = 1,
        value = value,
        modifier = modifier,
        state = state,
        priceState = priceState,
        marketState = marketState,
        callback = callback,
        data = data,
        extra = extra,
        changed = changed,
        default = default,
    )

    /**
     * Kind 2 puts the KYC status in value, the bank status in priceState, the feature data in
     * marketState, the navigation callback in callback, the list in data and the coroutine scope
     * in extra.
     */
    constructor(
        state: SheetState,
        value: KycStatus,
        priceState: BankStatus,
        marketState: CountryFeatureData,
        callback: (String) -> Unit,
        modifier: Modifier,
        data: List<*>,
        extra: CoroutineScope,
        changed: Int,
        default: Int,
    ) : this(
        screenKind = 2,
        value = value,
        modifier = modifier,
        state = state,
        priceState = priceState,
        marketState = marketState,
        callback = callback,
        data = data,
        extra = extra,
        changed = changed,
        default = default,
    )

    /**
     * Kind 3 puts the hint in data and the placeholder in state. value, marketState and extra hold
     * nullable Longs and priceState holds a nullable String, so null passes their casts in invoke.
     */
    constructor(
        data: String,
        state: String,
        value: Long?,
        callback: (Long?) -> Unit,
        modifier: Modifier,
        priceState: String?,
        marketState: Long?,
        extra: Long?,
        changed: Int,
        default: Int,
    ) : this(
        screenKind = 3,
        value = value,
        modifier = modifier,
        state = state,
        priceState = priceState,
        marketState = marketState,
        callback = callback,
        data = data,
        extra = extra,
        changed = changed,
        default = default,
    )

    /**
     * The flags argument is not read. Each branch passes updateChangedFlags(changed or 1), which
     * sets bit 0 of the captured mask to force recomposition, and forwards default unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // The primary constructor is private, so screenKind is only ever 0 to 3, and the else
        // branch is reached only by kind 3.
        when (screenKind) {
            // Kind 0 reads its slots by the mapping documented on its constructor. The last three
            // arguments are the composer, the forced change mask and the captured default mask.
            0 -> TransactionContent(
                transactionState = state as TransactionState,
                onBuyAgain = value as () -> Unit,
                navigateToMyPacks = priceState as () -> Unit,
                navigateToPackDetail = callback as (TokenPack) -> Unit,
                navigateToAllCyraVio = marketState as () -> Unit,
                currency = data as String,
                modifier = modifier,
                scope = extra as CoroutineScope,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
            // The shimmer state after modifier is positional. Kotlin allows that only while every
            // named argument before it sits at its own position, so the named order must match
            // ChartScreenContent's parameter list.
            1 -> ChartScreenContent(
                screenState = state as PairUiState,
                priceMapState = priceState as State<*>,
                marketPriceState = marketState as State<*>,
                tickerState = callback as State<*>,
                pairState = data as FPairDetailScreenState,
                navToChart = value as () -> Unit,
                modifier = modifier,
                extra as ShimmerState,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
            // As in branch 1, the list and the scope go in positionally after modifier, so
            // reordering the named arguments above them breaks the call.
            2 -> KycSheets(
                sheetState = state as SheetState,
                kycStatus = value as KycStatus,
                bankStatus = priceState as BankStatus,
                featureData = marketState as CountryFeatureData,
                performNav = callback as (String) -> Unit,
                modifier = modifier,
                data as List<*>,
                extra as CoroutineScope,
                composer,
                updateChangedFlags(changed or 1),
                default,
            )
            else -> {
                // Reads the date picker's shared calendar before composing.
                val calendar: Calendar = defaultDate
                // The third argument and the three after modifier are positional, so value,
                // priceState, marketState and extra must stay in DateInput's parameter order.
                DateInput(
                    hint = data as String,
                    placeHolder = state as String,
                    value as Long?,
                    onDateSelect = callback as (Long?) -> Unit,
                    modifier = modifier,
                    priceState as String?,
                    marketState as Long?,
                    extra as Long?,
                    composer,
                    updateChangedFlags(changed or 1),
                    default,
                )
            }
        }
    }
}
