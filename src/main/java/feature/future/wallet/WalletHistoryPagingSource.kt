/*
 * Loads wallet transactions from WalletRepo for the Paging library one numbered page at a time,
 * starting from 1. An error outcome becomes LoadResult.Error with the repo's message. Any thrown
 * exception becomes LoadResult.Error with the fixed errorMessage.
 */
package feature.future.wallet

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.core.ResultOutcome
import account.data.WalletTransactionData
import future.repository.WalletRepo

class WalletHistoryPagingSource(
    val repo: WalletRepo
) : PagingSource<Int, WalletTransactionData>() {
    val initialPage = 1
    val errorMessage = "Something went wrong, again again later."

    override fun getRefreshKey(state: PagingState<Int, WalletTransactionData>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        // Recovers the anchor page's own number. A closest page with prevKey 2 gives 3; on page 1
        // prevKey is null, so nextKey 2 minus 1 gives 1.
        return state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, WalletTransactionData> {
        val page = params.key ?: initialPage
        val pageSize = params.loadSize

        return try {
            val result = repo.getWalletTransactions(page, pageSize)

            when (result) {
                is ResultOutcome.ErrorOutcome -> {
                    PagingSource.LoadResult.Error(Exception(result.message))
                }

                is ResultOutcome.SuccessOutcome -> {
                    val transactions = result.data as List<WalletTransactionData>
                    // Paging stops after a short page. With loadSize 20, a full 20-item page 3
                    // gives nextKey 4, while a 7-item or empty page gives null.
                    PagingSource.LoadResult.Page(
                        prevKey = if (page > initialPage) page - 1 else null,
                        nextKey = if (transactions.isNotEmpty() && transactions.size >= pageSize) page + 1 else null,
                        data = transactions
                    )
                }
            }
        } catch (e: Exception) {
            PagingSource.LoadResult.Error(Exception(errorMessage))
        }
    }
}
