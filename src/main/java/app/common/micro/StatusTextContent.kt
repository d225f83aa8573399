/*
 * Renders either the buy/sell toggle or a KYC status row depending on kind, reusing enabled as the
 * sell-target switch or the verified flag.
 */
package app.common.micro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kyc.detail.KycStatus
import app.kyc.ui.StatusRow

class StatusTextContent(val kind: Int, val enabled: Boolean, val modifier: Modifier, val onBuyClick: (() -> Unit)?, val onSellClick: (() -> Unit)?, val status: KycStatus?, val text: String?) {

    @Composable
    operator fun invoke() = when(kind) {
        // Kind 0 needs both click callbacks, and other kinds need status and text, or the non-null
        // assertions throw.
        0 -> ShareBuySellToggle(onBuyClick = onBuyClick!!, onSellClick = onSellClick!!, showSellTarget = enabled, modifier = modifier)
        else -> StatusRow(status = status!!, text = text!!, isVerified = enabled, modifier = modifier)
    }
}
