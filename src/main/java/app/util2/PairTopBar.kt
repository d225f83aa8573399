/*
 * Shows the selected pair's title in the toolbar, and tapping it calls onPairChange.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.toolbar.ToolbarTitle
import future.listing.flow.PairUiState

@Composable
fun PairTopBar(
    pairState: State<PairUiState>, modifier: Modifier, onPairChange: () -> Unit
) {
    val pair = pairState.value.selectedPair
    // With no selected pair, nothing is drawn in the toolbar title slot.
    if (pair != null) {
        ToolbarTitle {
            PairTitleContent(modifier = modifier, onClick = onPairChange, pair = pair)
        }
    }
}
