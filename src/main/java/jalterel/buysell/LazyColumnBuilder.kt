/*
 * Builds the rows of a lazy list for the buy/sell screen from the state and callbacks passed in at
 * construction. Each call to invoke reads uiState again and adds items in a fixed order: the
 * optional type switch, then either a single error item or the coin row, market item and footer.
 */
package jalterel.buysell

import androidx.compose.foundation.lazy.LazyListScope
import common.LoadState
import tpsl.AddTPSLSheetState
import ui.shimmer.ShimmerState

/**
 * Because it implements (LazyListScope) -> Unit, an instance can be handed straight to list
 * content that expects a LazyListScope.
 */
class LazyColumnBuilder(
    val uiState: QtBuySellUiState,
    val onTypeChange: (Any) -> Unit,
    val stateHolder: AddTPSLSheetState?,
    val onReloadData: () -> Unit,
    val shimmerState: ShimmerState?,
    val onBalanceClick: () -> Unit,
    val screenState: JalteRelScreenState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        if (uiState.showTypeSwitch) {
            lazyListScope.item { TypeSwitchContent(uiState, onTypeChange, stateHolder) }
        }
        val loadState = uiState.loadState
        // An error replaces the coin row, market item and footer, but a type switch added above
        // still shows.
        if (loadState is LoadState.Error) {
            lazyListScope.item { ErrorContent(uiState, onReloadData) }
        } else {
            val coin = uiState.coin
            if (coin != null) {
                lazyListScope.item { CoinRowContent(coin, uiState, shimmerState) }
            }
            lazyListScope.item { MarketItemContent(screenState, uiState, shimmerState, onBalanceClick) }
            // The footer appears only on success. For example, a Loading state with a non-null
            // coin gives the switch if enabled, then the coin row and market item, with no footer.
            if (loadState is LoadState.Success) {
                lazyListScope.item { ListFooter() }
            }
        }
    }
}
