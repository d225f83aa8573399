/*
 * Wires the two trade buttons of a pair screen to navigation. Each button gets a click object
 * built from the navigation callback and the pair state, held across recompositions by remember,
 * and TradeButtonsRow lays both out at full width.
 */
package app.util2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.crypto.ui.ActionLambda
import app.nav.NavAction
import app.network.ItemDoneLambda
import app.report.TradeButtonsRow
import future.listing.flow.PairUiState

class AnimatedButtonContent(
    private val onNavigate: (NavAction) -> Unit,
    private val stateHolder: State<PairUiState>
) {
    @Composable
    operator fun invoke() {
        // remember is keyed on both onNavigate and stateHolder, so a new click object is built
        // only when either of them changes. The same key pair also guards the next line.
        val onClick = remember(onNavigate, stateHolder) { ItemDoneLambda(9, onNavigate, stateHolder) }
        val onAction = remember(onNavigate, stateHolder) { ActionLambda(6, onNavigate, stateHolder) }
        // Buy gets the ItemDoneLambda and sell the ActionLambda.
        TradeButtonsRow(
            onBuyLong = onClick,
            onSellShort = onAction,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
