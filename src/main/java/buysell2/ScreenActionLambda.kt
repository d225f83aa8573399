/*
 * Holds the arguments of one composable call and replays that call when invoked with a composer.
 * caseIndex picks BuySellScreen for 0, DateTimeLabels for 1, TransactionScreen for 2 and KycScreen
 * for any other value. Three constructors fill six untyped slots plus the changed and default
 * flags. The two typed constructors fix the index at 2 and 3. The general one takes the index and
 * is the only way to reach cases 0 and 1. Each case casts the slots back to its screen's parameter
 * types, so a slot of the wrong type can fail at the cast.
 */
package buysell2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.common.DateTimeLabels
import com.ralrevik.feature.future.listing.FPairVM
import feature.future.FutureMasterViewModel
import feature.future.wallet.FWalletViewModel
import kyc.home.KycScreen
import kyc.home.KycViewModel
import transactions.TransactionHistoryViewModel
import transactions.TransactionScreen
import ui2.OrderSide

/**
 * Recompose callback shared by several screens; [caseIndex] selects the screen that is called again
 * with the captured arguments.
 */
class ScreenActionLambda : (Composer, Int) -> Unit {
    /**
     * Always passed as the replayed screen's first parameter.
     */
    val firstArg: Any?

    val changedFlags: Int

    /**
     * Cases 0, 1 and the Kyc case pass thirdArg before secondArg, so this slot is their third
     * parameter there.
     */
    val secondArg: Any?

    val defaultFlags: Int

    val thirdArg: Any?

    val fourthArg: Any?

    val fifthArg: Any?

    val sixthArg: Any?

    private val caseIndex: Int

    /**
     * Fixes case 2, storing each argument in the slot with the same position.
     */
    constructor(
        viewModel: TransactionHistoryViewModel,
        masterVm: FutureMasterViewModel,
        pairVm: FPairVM,
        walletVm: FWalletViewModel,
        onBackNav: () -> Unit,
        modifier: Modifier?,
        changed: Int,
        default: Int
    ) {
        caseIndex = 2
        firstArg = viewModel
        secondArg = masterVm
        thirdArg = pairVm
        fourthArg = walletVm
        fifthArg = onBackNav
        sixthArg = modifier
        changedFlags = changed
        defaultFlags = default
    }

    /**
     * The parameter order first, third, second is kept so each value reaches the slot that its
     * case reads at that position.
     */
    constructor(
        first: String,
        third: Any?,
        second: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        changed: Int,
        default: Int,
        index: Int
    ) {
        caseIndex = index
        firstArg = first
        thirdArg = third
        secondArg = second
        fourthArg = fourth
        fifthArg = fifth
        sixthArg = sixth
        changedFlags = changed
        defaultFlags = default
    }

    /**
     * Fixes case 3. It crosses the slots: navigateUp goes into thirdArg, navigateToSupport into
     * secondArg, navigateToDetail into fifthArg and navigateToDeclaration into fourthArg. The
     * KycScreen case reads them back in the same crossed order.
     */
    constructor(
        viewModel: KycViewModel,
        navigateUp: () -> Unit,
        navigateToSupport: () -> Unit,
        navigateToDetail: (String) -> Unit,
        navigateToDeclaration: (Int, String) -> Unit,
        modifier: Modifier?,
        changed: Int,
        default: Int
    ) {
        caseIndex = 3
        firstArg = viewModel
        thirdArg = navigateUp
        secondArg = navigateToSupport
        fifthArg = navigateToDetail
        fourthArg = navigateToDeclaration
        sixthArg = modifier
        changedFlags = changed
        defaultFlags = default
    }

    /**
     * Casts to function types and nullable generic types can't be checked at runtime, so the
     * compiler would warn on them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // Every branch sets bit 0 of the stored changedFlags with updateChangedFlags and
            // forwards defaultFlags unchanged. The changed argument of invoke is ignored.
            0 -> BuySellScreen(
                firstArg as String,
                thirdArg as FPairVM,
                secondArg as FutureMasterViewModel,
                fourthArg as BuySellViewModel,
                fifthArg as (String) -> Unit,
                sixthArg as BuySellScreenState?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            // Here the second parameter is an OrderSide taken from thirdArg, and sixthArg is an
            // optional three-argument composable.
            1 -> DateTimeLabels(
                firstArg as String,
                thirdArg as OrderSide,
                secondArg as String,
                fourthArg as String,
                fifthArg as Modifier?,
                sixthArg as Function3<Any?, Composer, Int, Unit>?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            // The only case that reads the slots in their own order, matching the
            // TransactionScreen constructor.
            2 -> TransactionScreen(
                firstArg as TransactionHistoryViewModel,
                secondArg as FutureMasterViewModel,
                thirdArg as FPairVM,
                fourthArg as FWalletViewModel,
                fifthArg as () -> Unit,
                sixthArg as Modifier?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
            else -> KycScreen(
                firstArg as KycViewModel,
                thirdArg as () -> Unit,
                secondArg as () -> Unit,
                fifthArg as (String) -> Unit,
                fourthArg as (Int, String) -> Unit,
                sixthArg as Modifier?,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaultFlags
            )
        }
    }
}
