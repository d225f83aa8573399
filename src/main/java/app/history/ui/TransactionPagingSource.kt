/*
 * Loads pages of pack history from the repository for one fixed set of filters and converts each
 * record to UI data for the paging library. Keys are page numbers starting at 1. A page links
 * backward unless it is page 1, and links forward only when it came back full.
 */
package app.history.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.synenia.PackHistoryFactory
import app.synenia.PackHistoryUiData
import app.core.ResultOutcome.ErrorOutcome
import app.core.ResultOutcome.SuccessOutcome
import app.transaction.filter.TransactionFilters
import crypto.pack.CryptoPackRepository

public class TransactionPagingSource(
  private val repository: CryptoPackRepository,
  private val filters: TransactionFilters,
) : PagingSource<Int, PackHistoryUiData>() {
  /**
   * This holds the first page key, not a page size. It is the default when params.key is null and
   * the lower bound checked for prevKey.
   */
  private val pageSize: Int = 1

  private val errorMessage: String = "Something went wrong, again again later."

  override fun getRefreshKey(state: PagingState<Int, PackHistoryUiData>): Int? {
    val anchorPosition = state.anchorPosition ?: return null
    // Example: an anchor in a page with prevKey 2 gives refresh key 3. A first page with no
    // prevKey but nextKey 2 gives 1.
    state.closestPageToPosition(anchorPosition)?.prevKey?.let { return it + 1 }
    state.closestPageToPosition(anchorPosition)?.nextKey?.let { return it - 1 }
    return null
  }

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PackHistoryUiData> {
    val page = params.key ?: pageSize
    val loadSize = params.loadSize
    try {
      val result = repository.searchPacks(
        page,
        loadSize,
        filters.dateRange.from,
        filters.dateRange.to,
        filters.packs.map { it.id },
        filters.type.map { it.id },
      )
      // Repository errors keep their own message, while thrown exceptions fall to the fixed
      // message below.
      return when (result) {
        is ErrorOutcome -> LoadResult.Error(Exception(result.message))
        is SuccessOutcome -> {
          val result2 = result
          val items = result2.data!!.map { with(PackHistoryFactory) { it.fromCoinHistory() } }
          val prevKey = if (page > pageSize) page - 1 else null
          // Example: with loadSize 20, a page 3 holding 20 items gives nextKey 4. A page with 12
          // items or none ends the list.
          val nextKey = if (result2.data.isEmpty().not() && result2.data.size >= loadSize) page + 1 else null
          LoadResult.Page(items, prevKey, nextKey)
        }
      }
    } catch (e: Exception) {
      // Any thrown exception, including one from a null data list, becomes an error with the fixed
      // message and drops the original cause.
      return LoadResult.Error(Exception(errorMessage))
    }
  }
}
