/*
 * Asks the repository to refresh open orders, passing the given filter flag.
 */
package transactions

class RefreshOpenOrdersCoroutine (
    val viewModel: TransactionHistoryViewModel,
    val filter: Boolean
) {
    suspend fun invoke() {
        viewModel.repository.refreshOpenOrders(filter)
    }
}
