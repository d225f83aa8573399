package app.cyravio.buy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui2.Marker

/**
 * Re-invokes [TransactionModalSheet] with its captured arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PackSheetLambda(
    val sheetState: SheetState,
    val progressState: Marker,
    val amount: Double,
    val packName: String,
    val errorMessage: String,
    val currency: String,
    val trendingPackList: List<TrendingPack>,
    val onBuyAgain: () -> Unit,
    val navigateToMyPacks: () -> Unit,
    val navigateToAllCyraVio: () -> Unit,
    val navigateToPackDetail: (TrendingPack) -> Unit,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * Two change-flag words are forwarded. Only the first gets its lowest bit set before
     * updateChangedFlags; changed1 goes through without it, and default is passed as is.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // navigateToPackDetail takes a TrendingPack here, unlike the TokenPack callback passed to
        // TransactionContent.
        TransactionModalSheet(
            sheetState = sheetState,
            progressState = progressState,
            amount = amount,
            packName = packName,
            errorMessage = errorMessage,
            currency = currency,
            trendingPackList = trendingPackList,
            onBuyAgain = onBuyAgain,
            navigateToMyPacks = navigateToMyPacks,
            navigateToAllCyraVio = navigateToAllCyraVio,
            navigateToPackDetail = navigateToPackDetail,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default,
        )
    }
}
