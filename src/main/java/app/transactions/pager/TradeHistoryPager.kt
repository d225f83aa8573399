/*
 * Supplies trade history from FPositionRepo to the Paging library as forward-only pages keyed by
 * the repository's cursor.
 */
package app.transactions.pager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import account.data.FTradeHistoryData
import app.core.ResultOutcome
import future.repository.FPositionRepo

class TradeHistoryPager(private val repository: FPositionRepo) : PagingSource<Long, FTradeHistoryData>() {
    override fun getRefreshKey(state: PagingState<Long, FTradeHistoryData>): Long? {
        // prevKey is always null for these pages, so the refresh key falls back to the nearest
        // page's nextKey minus one (a nextKey of 12 gives 11), and is null without an anchor or a
        // next key.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private val errorMessage = "Something went wrong, again again later."

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, FTradeHistoryData> {
        return try {
            val nextPage = params.key
            val nextPageSize = params.loadSize

            val response =
                repository.getTradeHistory(cursor = nextPage, limit = nextPageSize)
            // Each call requests loadSize items after the given cursor, which is null on the first
            // load; an error outcome keeps the repository's message.
            when (response) {
                is ResultOutcome.ErrorOutcome -> LoadResult.Error(Exception(response.message))
                is ResultOutcome.SuccessOutcome -> LoadResult.Page(
                    data = response.data!!.data,
                    prevKey = null,
                    // Only paging forward.
                    nextKey = response.data!!.nextPageKey,
                )
            }
        } catch (e: Exception) {
            // A thrown exception, including a null success payload hitting !!, is turned into an
            // error page with this generic message.
            LoadResult.Error(Exception(errorMessage))
        }
    }
}
