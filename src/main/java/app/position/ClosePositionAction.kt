package app.position

import account.data.PairData
import account.data.FPositionData

class ClosePositionAction(
    val position: PairData?,
    val action: (FPositionData, PairData) -> Unit,
    val item: FPositionData
) : Function0<Unit> {
    override fun invoke() {
        val pair = this.position

        // A null pair skips the callback, so closing needs known pair data.
        pair?.let { action(item, it) } ?: Unit
    }
}
