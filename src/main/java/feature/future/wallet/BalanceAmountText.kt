package feature.future.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import balance.AmountCard
import balance.EmptyStateCard
import app.util.formatAmount
import format.AmountSize

class BalanceAmountText(
    private val balance: Double?,
    private val currency: String
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(hasAmount: Boolean) {
        // Crossfade calls this with its target state; true draws the amount card at size 20, false
        // the empty card.
        if (hasAmount) {
            AmountCard(
                title = stringResource(R.string.banner_available_balance),
                amount = formatAmount(balance),
                currencyPrecision = currency,
                highlighted = AmountSize(20),
                variantFlow = false
            )
        } else {
            EmptyStateCard()
        }
    }
}
