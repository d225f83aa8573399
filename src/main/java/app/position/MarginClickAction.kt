/*
 * Margin handler that passes the item and pair info to the action, and does nothing while the pair
 * info is null.
 */
package app.position

import account.data.PairData
import account.data.PositionData

class MarginClickAction(
    val position: PairData?,
    val action: (PositionData, PairData) -> Unit,
    val item: PositionData
) : Function0<Unit> {
    override fun invoke() {
        val pair = this.position

        pair?.let { action(item, it) } ?: Unit
    }
}
