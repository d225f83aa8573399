/*
 * Holds every argument for the filtered crypto history screen as constructor fields. When invoked
 * as a composable, it passes them unchanged and in the same order to HistoryFilterContainer.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import crypto.data.CryptoTxnHistoryData
import filters2.CryptoHistoryFilters
import ui.shimmer.ShimmerState

class FilteredListScreen(private val uiState: CryptoHistoryState, private val pagingData: LazyPagingItems<CryptoTxnHistoryData.CryptoTxnHistoryDataItem>, private val onRetry:()->Unit, private val onInfoClick:(String)->Unit, private val isFiltered:Boolean, private val filters: CryptoHistoryFilters, private val onFilterChange:(CryptoHistoryFilters)->Unit, private val shimmerState: ShimmerState, private val filterState:FilterState, private val isRefreshing:Boolean, private val modifier: Modifier, private val listState:LazyListState){
    @Composable
    operator fun invoke(){
      // Arguments are positional, and several share a type (isFiltered and isRefreshing are both
      // Boolean), so reordering parameters on either side still compiles but swaps the values.
      HistoryFilterContainer(uiState,pagingData,onRetry,onInfoClick,isFiltered,filters,onFilterChange,shimmerState,filterState,isRefreshing, modifier, listState)
    }
}
