/*
 * Composable holder that draws either a currency label or a reason row from one string, one
 * Boolean and a modifier.
 */
package feature.future.wallet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.kyc2.ReasonRow

// emptyMessage selects the content: 0 draws the currency label, 1 the message text.
class CurrencyMessageContent private constructor(
    private val emptyMessage: Int,
    private val balance: String,
    private val action: Boolean,
    private val modifier: Modifier
) : @Composable () -> Unit {

    /**
     * Argument order picks the mode: ("USD", true, m) sets 0 and draws CurrencyLabel, while (true,
     * text, m) goes through the next constructor, sets 1 and draws ReasonRow; because the primary
     * constructor is private, no other mode value can be set.
     */
    constructor(balance: String, action: Boolean, modifier: Modifier) : this(0, balance, action, modifier)

    constructor(action: Boolean, balance: String, modifier: Modifier) : this(1, balance, action, modifier)

    @Composable
    override fun invoke() {
        when (emptyMessage) {
            0 -> CurrencyLabel(balance, action, modifier = modifier)
            else -> ReasonRow(reason = balance, selected = action, modifier = modifier)
        }
    }
}
