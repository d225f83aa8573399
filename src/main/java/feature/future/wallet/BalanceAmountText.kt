/*
 * Draws the balance banner body: when its Boolean argument is true it shows a disabled card with a
 * no-op click, titled as available balance, with the amount and currency; otherwise it shows an
 * empty-state card.
 */
package feature.future.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.kyc.ui4.AmountCard
import app.kyc.ui4.EmptyStateCard
import app.core.orZeroDouble

class BalanceAmountText(
    private val balance: Double?,
    private val currency: String
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(hasAmount: Boolean) {
        if (hasAmount) {
            AmountCard(
                title = stringResource(R.string.banner_available_balance),
                amount = balance.orZeroDouble(),
                currency = currency,
                onClick = {},
                enabled = false
            )
        } else {
            EmptyStateCard()
        }
    }
}
