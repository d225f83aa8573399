/*
 * Stores count in shared state and shows the statement icon only when count exceeds one.
 */
package transactions

internal class SetStatementIconVisibilityAction(
    private val state: TransactionState,
    private val count: Int,
) {
    suspend operator fun invoke() {
        state.count = count
        state.isStatementIconVisible.value = count > 1
    }
}
