package app.network

import app.jalterel.nav.NavDestination
import app.kyc.ui2.ChartUiState
import ui2.ContactType

/**
 * Merged click dispatcher: [kind] picks the case, [first] and [second] are its captured values.
 * Only the cases written below are known; a call with another kind fails loudly.
 */
class ItemDoneLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            16 -> {
                // Receive for the chart's coin; with no coin the destination gets an empty symbol.
                val handleNav = first as (NavDestination) -> Unit
                val uiState = second as ChartUiState
                handleNav(
                    NavDestination.SendReceive(
                        ContactType.ReceiveAddress.value,
                        uiState.pairInfo?.tradeCurrency ?: ""
                    )
                )
            }
            else -> throw IllegalStateException("ItemDoneLambda case $kind")
        }
    }
}
