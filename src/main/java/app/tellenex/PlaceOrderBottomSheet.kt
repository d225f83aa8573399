package app.tellenex

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import androidx.compose.material3.SheetState
import jalterel.buysell.FeeSummaryUiState
import com.ralrevik.core.db.objects.ZInstantCoin
import ui2.OrderSide

/**
 * Stores the arguments of one BuySellSummarySheet call so that it can be run again later. The int
 * flags it stored for the Composer are not passed on.
 */
class PlaceOrderBottomSheet(
    private val side: OrderSide,
    private val summaryUiState: FeeSummaryUiState,
    private val pairInfo: ZInstantCoin,
    private val sheetState: SheetState,
    private val onInfoClick: () -> Unit,
    private val onButtonClick: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val sheetFlags: Int,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
){
    @Composable operator fun invoke() {
        BuySellSummarySheet(
            side = side,
            summaryUiState = summaryUiState,
            pairInfo = pairInfo,
            sheetState = sheetState,
            onInfoClick = onInfoClick,
            onButtonClick = onButtonClick,
            onDismissRequest = onDismissRequest,
            precision = sheetFlags,
            modifier = modifier,
        )
    }
}
