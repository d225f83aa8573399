package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState
import app.core.orZeroInt

// Composable used for rendering coin information items.
fun BuySellItemRenderer(
    state: BuySellScreenState,
    onItemClick: ShimmerState
): @Composable LazyItemScope.() -> Unit = {
    coinCard(
        imageRes = state.getSelectedInstrument()?.iconURL ?: "",
        symbol = state.getSelectedInstrument()?.baseAsset ?: "",
        bidAmtValue = state.bidPrice.value,
        askAmtValue = state.askPrice.value,
        currencyCode = state.getCurrencyCode() ?: "",
        decimalsPrecision = state.getValuePrecision().orZeroInt(),
        modifier = Modifier
            .padding(horizontal = 16.dp),
        isOSLoaded = true,
        itemOnClick = onItemClick
    )
}
