/*
 * Recomposes TransactionModalSheet from a captured sheet state, progress marker, purchase details,
 * trending pack list and navigation callbacks. invoke wraps the call in a composable lambda and
 * runs it through the composer it receives. The change mask is built from the captured changed
 * value rather than from the flags passed in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.cyravio.buy

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui2.Marker
import app.synenia.CryptoPackUiData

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
    val trendingPackList: List<CryptoPackUiData>,
    val onBuyAgain: () -> Unit,
    val navigateToMyPacks: () -> Unit,
    val navigateToAllCyraVio: () -> Unit,
    val navigateToPackDetail: (CryptoPackUiData) -> Unit,
    val onDismissRequest: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val changed1: Int,
    val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // trendingPackList goes to the trendingPacks parameter. Every other forwarded field goes
        // to the parameter of the same name.
        val content: @Composable () -> Unit = { TransactionModalSheet(
            sheetState = sheetState,
            progressState = progressState,
            amount = amount,
            packName = packName,
            errorMessage = errorMessage,
            currency = currency,
            trendingPacks = trendingPackList,
            onBuyAgain = onBuyAgain,
            navigateToMyPacks = navigateToMyPacks,
            navigateToAllCyraVio = navigateToAllCyraVio,
            navigateToPackDetail = navigateToPackDetail,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
        ) }
        // Compose compiles a composable lambda to take a composer and a change mask, which makes
        // this cast callable. The incoming flags are ignored, and changed or 1 sets bit 0, forcing
        // the sheet to recompose.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
