package app.tellenex

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.config.MessengerTaskContinuation
import androidx.compose.material3.SheetState
import jalterel.buysell.FeeSummaryUiState
import com.ralrevik.core.db.objects.ZInstantCoin
import ui2.OrderSide

/**
 * Stores the arguments of one BuySellSummarySheet call so that it can be run again later. The int
 * passed to invoke is ignored.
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
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // Before interleaving, changedFlags gets its lowest bit forced on. defaultFlags is passed
        // through unchanged.
        BuySellSummarySheet(
            side = side,
            uiState = summaryUiState,
            pairInfo = pairInfo,
            sheetState = sheetState,
            onInfoClick = onInfoClick,
            onButtonClick = onButtonClick,
            onDismissRequest = onDismissRequest,
            factor = sheetFlags,
            modifier = modifier,
            composer = composer,
            changed = MessengerTaskContinuation.normalizeBitTriplets(changedFlags or 1),
            changed1 = defaultFlags
        )
    }
}
