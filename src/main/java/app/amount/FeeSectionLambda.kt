/*
 * Shows the expand toggle while expanded, otherwise a coin count built from each fee entry's icon
 * URL.
 */
package app.amount

import androidx.compose.runtime.Composable
import app.crypto.model.CoinCompositionData

class FeeSectionLambda(
    private val onClick: () -> Unit,
    private val fees: List<CoinCompositionData>,
) {

    @Composable
    operator fun invoke(expanded: Boolean) =
        if (expanded) {
            renderExpandToggle(onClick = onClick)
        } else {
            renderCoinCount(fees.map { it.coinIconUrl })
        }
}
