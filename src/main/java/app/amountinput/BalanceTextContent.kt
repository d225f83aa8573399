/*
 * Shows or hides the balance section inside a column with AnimatedVisibility according to visible.
 * It hands every input unchanged to AnimatedSectionContent, together with the enclosing
 * ColumnScope.
 */
package app.amountinput

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedVisibility
import ui.shimmer.ShimmerState

@Composable
internal fun ColumnScope.BalanceTextContent(
    visible: Boolean,
    shimmerState: ShimmerState,
    showIcon: Boolean,
    isFiat: Boolean,
    isEnabled: Boolean,
    onBalanceClick: () -> Unit,
    balance: Double?,
    decimals: Int,
    coinCode: String,
) {
    // Because the receiver is a ColumnScope, this resolves to the column form of
    // AnimatedVisibility, whose default transitions fade and expand vertically on show.
    AnimatedVisibility(
        visible = visible,
        label = "balance",
    ) {
        // The outer ColumnScope is passed on explicitly, because inside the AnimatedVisibility
        // lambda the implicit receiver may be a different scope.
        AnimatedSectionContent(
            shimmerState = shimmerState,
            columnScope = this@BalanceTextContent,
            showIcon = showIcon,
            isFiat = isFiat,
            isEnabled = isEnabled,
            onBalanceClick = onBalanceClick,
            balance = balance,
            decimals = decimals,
            coinCode = coinCode
        )
    }
}
