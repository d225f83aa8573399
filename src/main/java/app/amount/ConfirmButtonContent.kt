/*
 * Forwards amount, currency, click handler and enabled flag to showFiatEquivalent, picking one of
 * two caption strings by whether the button is enabled.
 */
package app.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

class ConfirmButtonContent(private val enabled: Boolean, private val amount: Double, private val currency: String, private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        showFiatEquivalent(amount, Modifier, stringResource(if (enabled) Res.string.txAmount_oneTap else Res.string.txFee_unknown), currency, onClick, enabled)
    }
}
