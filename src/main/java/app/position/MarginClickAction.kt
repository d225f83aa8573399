package app.position

import account.data.PairData
import account.data.FPositionData

class MarginClickAction(
    val position: PairData?,
    val action: (FPositionData, PairData) -> Unit,
    val item: FPositionData
) : Function0<Unit> {
    override fun invoke() {
        val pair = this.position

        // Without pair data the margin callback is never invoked.
        pair?.let { action(item, it) } ?: Unit
    }
}
