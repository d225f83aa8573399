/*
 * Holds the history list, paging and filter arguments as constructor fields. When invoked as a
 * composable, it passes them unchanged to FilterBottomSheet.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import crypto.data.CryptoTxnHistoryData
import ui.shimmer.ShimmerState

class ListScreenContent(private val listState:LazyListState, private val pagingData:LazyPagingItems<CryptoTxnHistoryData.CryptoTxnHistoryDataItem>, private val onInfoClick:(String)->Unit, private val hasFilters:Boolean, private val onRetry:()->Unit, private val isLoading:(Boolean)->Unit, private val hasData:(Boolean)->Unit, private val onResetFilter:()->Unit, private val isFilterVisible:Boolean, private val showFilter:()->Unit, private val shimmerState:ShimmerState, private val modifier: Modifier){
    @Composable
    operator fun invoke(){
        // Positional arguments such as isLoading and hasData share the type (Boolean) -> Unit, so
        // swapping their order compiles but swaps the callbacks.
        FilterBottomSheet(listState,pagingData,onInfoClick,hasFilters,onRetry,isLoading,hasData,onResetFilter,isFilterVisible,showFilter,shimmerState,modifier)
    }
}
