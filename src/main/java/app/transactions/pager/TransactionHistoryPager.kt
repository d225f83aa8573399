/*
 * Pages through transaction history from FPositionRepo for the Paging library, feeding each
 * response's next cursor back in as the following key, forward only.
 */
package app.transactions.pager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import account.data.FTransactionHistoryData
import app.core.ResultOutcome
import future.repository.FPositionRepo

class TransactionHistoryPager(private val repository: FPositionRepo) :
    PagingSource<Long, FTransactionHistoryData>() {
    override fun getRefreshKey(state: PagingState<Long, FTransactionHistoryData>): Long? {
        // Since load leaves prevKey null, this uses the closest page's nextKey minus one (a
        // nextKey of 25 gives 24); it is null before anything is anchored or on a last page with
        // no nextKey.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private val errorMessage = "Something went wrong, again again later."

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, FTransactionHistoryData> {
        return try {
            val nextPage = params.key
            val nextPageSize = params.loadSize

            val response =
                repository.getTransactionHistory(cursor = nextPage, limit = nextPageSize)
            // A null key on the initial load becomes a null cursor, and a null nextPageKey in the
            // response tells the pager there are no more pages.
            when (response) {
                is ResultOutcome.ErrorOutcome -> LoadResult.Error(Exception(response.message))
                is ResultOutcome.SuccessOutcome ->

                    LoadResult.Page(
                        data = response.data!!.data,
                        prevKey = null, // Only paging forward.
                        nextKey = response.data!!.nextPageKey,
                    )
            }
        } catch (e: Exception) {
            // Exceptions thrown while loading, including a null success payload at the !! above,
            // are reported with this fixed message.
            LoadResult.Error(Exception(errorMessage))
        }
    }
}
