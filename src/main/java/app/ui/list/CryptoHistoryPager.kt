/*
 * Supplies pages of crypto transaction history to Paging, using page numbers as keys starting at
 * 1. Load turns the current filters into id lists and asks the wallet repository for one page.
 * getRefreshKey recovers the key of the page nearest the user's position, so a refresh resumes
 * there.
 */
package app.ui.list

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.core.ResultOutcome
import crypto.data.CryptoTxnHistoryData
import filters2.CryptoHistoryFilters
import wallet.repo.WalletRepository

class CryptoHistoryPager(
    private val filters: CryptoHistoryFilters,
    private val walletRepo: WalletRepository
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // A page's own key is one past its prevKey or one before its nextKey, so a page with
            // prevKey 2 yields 3. The result is null when no page is near the anchor or that page
            // has neither key.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // A null key marks the initial load, which starts at page 1. loadSize can differ
            // between loads.
            val page = params.key ?: pageSize
            val loadSize = params.loadSize
            val coins = filters.coins.map { it.uniqueId }
            val types = filters.transactionTypes.map { it.uniqueId }
            val status = filters.statuses.map { it.uniqueId }
            val dates = filters.dateRange

            val result = walletRepo.saveTransactionHistory(
                coins = ArrayList(coins),
                status = ArrayList(status),
                type = ArrayList(types),
                dateStarts = dates.from,
                dateEnds = dates.to,
                pageNumber = page,
                pageSize = loadSize
            )

            return when (result) {
                is ResultOutcome.SuccessOutcome<CryptoTxnHistoryData?> -> {
                    // If data is null, this line throws, and the catch below turns that into the
                    // generic error.
                    val items = result.data!!.txnHistoryList
                    // Page 1 has no previous key. A short or empty page ends paging: 20 items for
                    // a loadSize of 20 asks for another page, but 19 items does not.
                    LoadResult.Page(
                        data = items,
                        prevKey = if (page > pageSize) page - 1 else null,
                        nextKey = if (items.isNotEmpty() && items.size >= loadSize) page + 1 else null
                    )
                }

                is ResultOutcome.ErrorOutcome -> LoadResult.Error(Exception(result.message))
            }
        } catch (e: Exception) {
            LoadResult.Error(Exception(errorMessage))
        }
    }

    private val errorMessage get() = "Something went wrong, again again later."
    private val pageSize get() = 1
}
