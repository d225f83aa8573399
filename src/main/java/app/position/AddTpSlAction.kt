/*
 * Click handler that calls the action with the item and pair info, and skips the call when the
 * pair info is null.
 */
package app.position

import account.data.PairData
import account.data.PositionData

class AddTpSlAction(
    val position: PairData?,
    val action: (PositionData, PairData) -> Unit,
    val item: PositionData
) : Function0<Unit> {
    override fun invoke() {
        val pair = this.position

        pair?.let { action(item, it) } ?: Unit
    }
}
