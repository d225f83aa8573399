/*
 * Keeps the arguments of one of six composable calls so that call can be replayed on
 * recomposition. Typed constructors set kinds 1, 3, 4 and 5, and a general constructor takes kind
 * from its caller. Every constructor fills seven untyped slots and modifier. invoke switches on
 * kind, casts each slot back in the target's parameter order, and passes the composer, changed
 * with bit 0 set, and defaults. For kinds 3, 4 and 5 the slot named seventh holds a callback that
 * the target takes early, so slot names do not follow call order.
 */
package app.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.orders.transactionCard
import app.tellenex.QtTransactionSheet
import app.search.SearchBar
import app.status.TransactionStatus
import app.util2.FPairDetailScreen
import app.util2.FPairDetailScreenState
import com.ralrevik.core.db.objects.ZInstantCoin
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import feature.kyc.detail.KycDetailUiState
import feature.kyc.status.KycStatusScreen
import jalterel.buysell.OrderExecutionUiState
import recompose.refreshChangedFlags
import transactions.TransactionHistoryViewModel
import ui.textfield.InputFieldConfig
import ui.textfield.FieldColors

/**
 * Recompose callback that re-runs one captured composable call; [kind] selects which one
 * and the slots hold its captured arguments.
 */
class ScreenContentLambda : Function2<Composer, Int, Unit> {
    /**
     * Kinds 0 and 2 can only come from the general constructor; 5 is also where any unknown value
     * ends up.
     */
    @JvmField val kind: Int
    /**
     * Slot meaning depends on kind, and each constructor assigns all seven.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val modifier: Modifier?
    @JvmField val changed: Int
    /**
     * Composer bitmasks of the original call; on replay changed gets bit 0 set, so 4 becomes 5,
     * and defaults is passed unchanged.
     */
    @JvmField val defaults: Int

    /**
     * Kind 5 keeps navigateToOrders in seventh; the QtTransactionSheet branch passes it third,
     * after pairInfo, and casts navigateToBuySell to a one-argument callback.
     */
    constructor(
        orderUiState: OrderExecutionUiState,
        pairInfo: ZInstantCoin,
        navigateToOrders: () -> Unit,
        navigateToQt: () -> Unit,
        navigateToBuySell: Function1<*, *>,
        onRetry: () -> Unit,
        onShowSummary: () -> Unit,
        modifier: Modifier?,
        changed: Int,
        defaults: Int
    ) {
        kind = 5
        first = orderUiState
        second = pairInfo
        seventh = navigateToOrders
        third = navigateToQt
        fourth = navigateToBuySell
        fifth = onRetry
        sixth = onShowSummary
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Unchecked generic casts: a callback of the wrong shape fails only when it is called, not
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // Kind 0 is filled through the general constructor, so first, second and fourth must
            // be non-null strings and seventh a no-argument callback, or the cast fails.
            0 -> AmountSheetContent(
                first as String,
                second as String,
                third as String?,
                fourth as String,
                fifth as Long?,
                sixth as Double?,
                seventh as () -> Unit,
                modifier,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            1 -> FPairDetailScreen(
                first as String,
                second as FPairVM,
                third as FutureMasterViewModel,
                fourth as TransactionHistoryViewModel,
                fifth as FWalletViewModel,
                sixth as (Any?) -> Unit,
                modifier,
                seventh as FPairDetailScreenState?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            // Kind 2 also comes from the general constructor: all six strings must be non-null and
            // seventh must hold a TransactionStatus.
            2 -> transactionCard(
                first as String,
                second as String,
                third as String,
                fourth as String,
                fifth as String,
                sixth as String,
                seventh as TransactionStatus,
                modifier,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            // navigateToDetail sits in seventh but is the second argument of KycStatusScreen,
            // followed by second through sixth.
            3 -> KycStatusScreen(
                first as KycDetailUiState,
                seventh as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                fifth as () -> Unit,
                sixth as () -> Unit,
                modifier,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            // SearchBar reads first, third, seventh and fourth, then hint from second and the
            // optional config and colors from fifth and sixth, matching the kind-4 constructor.
            4 -> SearchBar(
                first as String,
                third as (Any?) -> Unit,
                seventh as () -> Unit,
                fourth as () -> Unit,
                modifier,
                second as String?,
                fifth as InputFieldConfig?,
                sixth as FieldColors?,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
            else -> QtTransactionSheet(
                first as OrderExecutionUiState,
                second as ZInstantCoin,
                seventh as () -> Unit,
                third as () -> Unit,
                fourth as (Any?) -> Unit,
                fifth as () -> Unit,
                sixth as () -> Unit,
                modifier,
                composer,
                refreshChangedFlags(changed or 1),
                defaults
            )
        }
    }

    /**
     * Kind 3 places navigateToDetail in seventh and the other five callbacks in second to sixth.
     */
    constructor(
        state: KycDetailUiState,
        navigateToDetail: () -> Unit,
        navigateToBank: () -> Unit,
        navigateUp: () -> Unit,
        navigateToJalteRel: () -> Unit,
        navigateToSupport: () -> Unit,
        navigateToReKyc: () -> Unit,
        modifier: Modifier?,
        changed: Int,
        defaults: Int
    ) {
        kind = 3
        first = state
        seventh = navigateToDetail
        second = navigateToBank
        third = navigateUp
        fourth = navigateToJalteRel
        fifth = navigateToSupport
        sixth = navigateToReKyc
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 1 stores its arguments in call order, with modifier kept apart and pairDetailState in
     * seventh.
     */
    constructor(
        pairId: String,
        pairVm: FPairVM,
        masterVm: FutureMasterViewModel,
        transactionVm: TransactionHistoryViewModel,
        walletVm: FWalletViewModel,
        handleNav: Function1<*, *>,
        modifier: Modifier?,
        pairDetailState: FPairDetailScreenState?,
        changed: Int,
        defaults: Int
    ) {
        kind = 1
        first = pairId
        second = pairVm
        third = masterVm
        fourth = transactionVm
        fifth = walletVm
        sixth = handleNav
        this.modifier = modifier
        seventh = pairDetailState
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * General constructor for kinds 0 and 2. Its nullable string parameters let it carry optional
     * values such as the label of kind 0, but each branch's cast rejects null where the target
     * needs a value.
     */
    constructor(
        first: String?,
        second: String?,
        third: String?,
        fourth: String?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        modifier: Modifier?,
        changed: Int,
        defaults: Int,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
        this.modifier = modifier
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Kind 4 puts onValueChange in third, onClear in seventh and hint in second, the layout the
     * SearchBar branch reads back.
     */
    constructor(
        text: String,
        onValueChange: Function1<*, *>,
        onClear: () -> Unit,
        onSearch: () -> Unit,
        modifier: Modifier?,
        hint: String?,
        fieldConfig: InputFieldConfig?,
        fieldColors: FieldColors?,
        changed: Int,
        defaults: Int
    ) {
        kind = 4
        first = text
        third = onValueChange
        seventh = onClear
        fourth = onSearch
        this.modifier = modifier
        second = hint
        fifth = fieldConfig
        sixth = fieldColors
        this.changed = changed
        this.defaults = defaults
    }
}
