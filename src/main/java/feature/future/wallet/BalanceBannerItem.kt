/*
 * Lazy-list item that crossfades the balance banner between its empty and amount forms, choosing
 * the form by whether a balance is present and delegating the drawing to BalanceAmountText.
 */
package feature.future.wallet

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class BalanceBannerItem(
    private val balance: Double?,
    private val currency: String
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(columnScope: LazyItemScope) {
        val balanceValue = balance
        // Example: a balance of 250.0 gives true and the amount card, while null gives false and
        // the empty-state card.
        val showAmount = balanceValue != null

        Crossfade(
            targetState = showAmount,
            modifier = Modifier.padding(top = 12.dp, bottom = 4.dp),
            label = "balance_banner",
            content = { BalanceAmountText(balanceValue, currency)(it) }
        )
    }
}
