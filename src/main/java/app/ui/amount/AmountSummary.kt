package app.ui.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The order summary's header amount with the modifier before the coin's icon URL (the order in
 * which [AmountContentLambda] replays its arguments); draws [tradeui.showAmountSummary].
 */
@Composable
fun showAmountSummary(
    title: String,
    amount: Double,
    isEstimated: Boolean,
    currency: String,
    decimals: Int,
    modifier: Modifier,
    iconUrl: String,
) {
    tradeui.showAmountSummary(title, amount, isEstimated, currency, decimals, iconUrl, modifier)
}
