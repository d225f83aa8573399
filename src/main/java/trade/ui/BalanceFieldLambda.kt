/*
 * Holds the values of one BalanceSection call and replays them by name as a no-argument
 * composable, so the same section can be drawn again from this object alone.
 */
package trade.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState

class BalanceFieldLambda(
    val balance: Double?,
    val decimals: Int,
    val currency: String,
    val onBalanceClick: () -> Unit,
    val enabled: Boolean,
    val labelRes: Int,
    val onPercentageSelect: (Int) -> Unit,
    val modifier: Modifier,
    val colors: ShimmerState,
    val changedFlags: Int,
    val defaultFlags: Int,
) : @Composable () -> Unit {
    /**
     * Each call reads the stored fields, so new values need a new instance; colors maps to
     * shimmerState.
     */
    @Composable
    override fun invoke() {
        // Replays the captured arguments by name.
        BalanceSection(
            balance = balance,
            decimals = decimals,
            currency = currency,
            onBalanceClick = onBalanceClick,
            enabled = enabled,
            labelRes = labelRes,
            onPercentageSelect = onPercentageSelect,
            modifier = modifier,
            shimmerState = colors,
        )
    }
}
