/*
 * Renders an ItemCard for a lazy list item. The card is labelled with the first element of the
 * controller's leverage info and wired to the given click callback and a sheet-opening action.
 */
package buysell2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import trade.ui.ItemCard
import ui.shimmer.ShimmerState

class LeverageItem(
    val controller: BuySellScreenState,
    val onLeverageClick: () -> Unit,
    val sliderStyle: ShimmerState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // getLeverageInfo can return null, and then the card gets a null label.
        val leverageInfoPair = controller.getLeverageInfo()
        val leverageSymbol = leverageInfoPair?.first
        // Keyed on controller, so recompositions reuse one ShowIsolationSheetRef instance; a new
        // controller creates a new one.
        val leverageClickAction = remember(controller) {
            ShowIsolationSheetRef(controller)
        }
        ItemCard(
            leverageSymbol,
            onLeverageClick,
            leverageClickAction,
            Modifier.padding(horizontal = 16.dp),
            sliderStyle
        )
    }
}
