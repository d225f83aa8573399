/*
 * Captures the arguments of PercentageSelector.PercentageRow and draws that row with them when
 * invoked from a composable context.
 */
package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class PercentageSelectorLambda(
    val enabled: Boolean,
    val selectedPercentage: Int,
    val onPercentageSelect: (Int) -> Unit,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        PercentageSelector.PercentageRow(
            enabled, selectedPercentage,
            onPercentageSelect, modifier
        )
    }
}
