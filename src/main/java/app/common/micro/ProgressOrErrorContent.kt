/*
 * Picks between the trade action row and the contact-us payment sheet by an integer kind, and each
 * branch reads a different set of the nullable constructor values.
 */
package app.common.micro

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.synenia.DeListCoinUiData
import app.fees.ui.PaymentSheets
import ui.shimmer.ShimmerState
import ui2.Marker

class ProgressOrErrorContent(val kind: Int, val state: Marker?, val shimmerState: ShimmerState?, val data: DeListCoinUiData?, val currency: String?, val enabled: Boolean, val onBuyClick: () -> Unit, val onSellClick: () -> Unit, val modifier: Modifier) {

    @Composable
    operator fun invoke() = when(kind) {
        // Kind 0 needs state and shimmerState to be non-null, or the non-null assertion throws.
        0 -> TradeActions(state!!, enabled, shimmerState!!, onBuyClick, onSellClick, modifier)
        else -> PaymentSheets.showContactUsSheet(data!!, onBuyClick, onSellClick, currency!!, modifier, enabled)
    }
}
