/*
 * Feeds an account's pack transactions into a paging list, one repository call per page and keyed
 * by page numbers starting at 1. Entries are converted with fromCoinHistory, and keys to the
 * neighbouring pages are derived from the page number and how full the page is.
 */
package app.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.synenia.PackHistoryFactory.fromCoinHistory
import crypto.pack.CryptoPackRepository
import app.core.ResultOutcome

class HistoryPager(
    private val accountId: Long,
    private val repo: CryptoPackRepository,
) : PagingSource<Int, Any>() {

    private val initialPage = 1
    private val errorMessage = "Something went wrong, again again later."

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Any> {
        val pageNumber = params.key ?: initialPage
        val pageSize = params.loadSize

        return try {
            when (val result = repo.fetchPackTransactions(accountId, pageNumber, pageSize)) {

                is ResultOutcome.ErrorOutcome -> PagingSource.LoadResult.Error(Exception(result.message))

                is ResultOutcome.SuccessOutcome -> {
                    // The SuccessOutcome branch assumes data is non-null; a null here throws and
                    // is reported through the catch below.
                    val listData = result.data!!.map { it.fromCoinHistory() }

                    // With pageSize 20, a page of 20 rows gets the next key, while a page of 7
                    // rows or an empty page ends the list. Page 1 has no previous key.
                    PagingSource.LoadResult.Page(
                        prevKey = if (pageNumber > initialPage) pageNumber - 1 else null,
                        nextKey = if (result.data!!.isNotEmpty() && result.data!!.size >= pageSize) pageNumber + 1 else null,
                        data = listData,
                    )
                }
            }
        } catch (e: Exception) {
            // Any thrown exception is reported with the fixed message, and its own message is not
            // kept.
            PagingSource.LoadResult.Error(Exception(errorMessage))
        }
    }

    /**
     * Recovers the key of the page holding the anchor. For page 3 that is prevKey 2 + 1; page 1
     * has no prevKey, so nextKey 2 − 1 gives 1. If there is no anchor, the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
}
