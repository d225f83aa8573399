package app.position

import account.data.FPairData
import account.data.FPositionData

class AddTpSlAction(
    val position: FPairData?,
    val action: (FPositionData, FPairData) -> Unit,
    val item: FPositionData
) : Function0<Unit> {
    override fun invoke() {
        val pair = this.position

        // When no FPairData was found, nothing runs, because action needs both values.
        pair?.let { action(item, it) } ?: Unit
    }
}
