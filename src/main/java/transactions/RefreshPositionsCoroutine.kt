/*
 * Asks the repository to refresh open positions, passing the given filter flag.
 */
package transactions

class RefreshPositionsCoroutine(
     val viewModel: TransactionHistoryViewModel, val filter: Boolean
) {
    suspend fun invoke() {
                viewModel.repository.refreshOpenPositions(filter)
    }

}
