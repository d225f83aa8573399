/*
 * Adapts BalanceSection to a composable that receives an AnimatedVisibilityScope, forwarding each
 * constructor value by name and passing colors as its shimmerState.
 */
package trade.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.shimmer.ShimmerState

@Suppress("UnusedParameter")
class AnimatedBalanceFieldContent(
    val balance: Double?,
    val decimals: Int,
    val currency: String,
    val onBalanceClick: () -> Unit,
    val enabled: Boolean,
    val labelRes: Int,
    val onPercentageSelect: (Int) -> Unit,
    val colors: ShimmerState,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Built on every call, so BalanceSection always gets 12 dp top padding and never a
        // caller's modifier; BalanceFieldLambda instead forwards the modifier it holds.
        val updatedModifier = Modifier.padding(top = 12.dp)
        // The visibility scope is unused.
        BalanceSection(
            balance = balance,
            decimals = decimals,
            currency = currency,
            onBalanceClick = onBalanceClick,
            enabled = enabled,
            labelRes = labelRes,
            onPercentageSelect = onPercentageSelect,
            modifier = updatedModifier,
            shimmerState = colors,
        )
    }
}
