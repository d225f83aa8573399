/*
 * Loads order history from FPositionRepo for the Paging library, one cursor-keyed page per call,
 * paging forward only.
 */
package app.transactions.pager

import androidx.paging.PagingSource
import androidx.paging.PagingState
import account.data.FOrderHistoryData
import app.core.ResultOutcome
import future.repository.FPositionRepo

class OrderHistoryPager(private val repository: FPositionRepo) :
    PagingSource<Long, FOrderHistoryData>() {
    override fun getRefreshKey(state: PagingState<Long, FOrderHistoryData>): Long? {
        // Pages from load never set prevKey, so this returns the anchored page's nextKey minus one
        // (a nextKey of 40 gives 39), or null when there is no anchor or no next key.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    private val errorMessage = "Something went wrong, again again later."

    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, FOrderHistoryData> {
        return try {
            val nextPage = params.key
            val nextPageSize = params.loadSize

            val response =
                repository.getOrderHistory(cursor = nextPage, limit = nextPageSize)
            // On the first load the key is null and is passed on as a null cursor; a null
            // nextPageKey ends paging.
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
            // Any thrown exception becomes an error page with this fixed message, including the
            // one raised when success data is null at the !! above.
            LoadResult.Error(Exception(errorMessage))
        }
    }
}
