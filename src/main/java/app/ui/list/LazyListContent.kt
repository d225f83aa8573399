/*
 * Acts as the content lambda of a lazy list fed by paging data. It first adds one item per loaded
 * entry, then adds shimmer, error, empty-state or end-spacer items based on the refresh and append
 * load states. While building, it reports loading and has-data flags through callbacks. Several of
 * these checks can be true at once, so one call may add more than one kind of status item.
 */
package app.ui.list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import ui.shimmer.ShimmerState

class LazyListContent(private val pagingData: LazyPagingItems<FutureOrderStateData>,private val onHasData:(hasData:Boolean)->Unit,private val onLoading:(Boolean)->Unit,private val onInfoClick:(FutureOrderStateData)->Unit,private val shimmerState: ShimmerState,private val isRefreshing:Boolean,private val onRetry:()->Unit,private val hasFilters:Boolean,private val showFilter:()->Unit,private val onResetFilter:()->Unit): (LazyListScope)->Unit{
    override fun invoke(lazyListScope: LazyListScope) {
        val itemCount = pagingData.itemCount
        val dayContent = HistoryItemRenderer(pagingData,onInfoClick)
            // Loaded rows always come first, so any status items below are appended after the
            // existing entries rather than replacing them.
            lazyListScope.items(itemCount) { index ->
                dayContent(this, index)
        }
        val isRefreshLoading=pagingData.loadState.refresh is LoadState.Loading
        // During a refresh, 20 shimmer rows are added, and hasData is reported true so the empty
        // state is not shown meanwhile.
        if (isRefreshLoading) {
            onHasData(true)
            onLoading(true)
                 val historyLoadingRenderer=HistoryLoadingRenderer(shimmerState)
                    lazyListScope.items(20) { index ->
                        historyLoadingRenderer(this, index)
                    }
                }
        // A failed refresh adds one error item, and the renderer receives the callbacks and paging
        // data it needs to report state and retry.
        if(pagingData.loadState.refresh is LoadState.Error){
            val historyItemErrorRenderer=HistoryItemErrorRenderer(
                onLoading,
                onHasData,
                isRefreshing,
               pagingData,
                onRetry
            )
            lazyListScope.item {
                historyItemErrorRenderer(this)
            }
        }
                // While the next page loads, five placeholder rows are added below the loaded
                // entries, and only the loading flag is reported.
                if(pagingData.loadState.append is LoadState.Loading){
                    onLoading(true)
                    val historyEmptyRenderer=HistoryEmptyRenderer(shimmerState)
                    lazyListScope.items(5) { index ->
                        historyEmptyRenderer(this, index)
                    }
                }
        // A finished refresh with zero entries shows the footer with the filter and reset actions,
        // and reports no data and not loading.
        if((pagingData.loadState.refresh is LoadState.NotLoading) && pagingData.itemCount==0){
            onLoading(false)
            onHasData(false)
            val historyFooterRenderer=HistoryFooterRenderer(showFilter,onResetFilter,hasFilters)
            lazyListScope.item {
                historyFooterRenderer(this)
            }
        }
        // This runs after the checks above, so with cached entries during a refresh,
        // onLoading(true) is followed by onLoading(false) in the same call.
        if(pagingData.itemCount>0){
            onHasData(true)
            onLoading(false)
        }
        if(pagingData.loadState.append.endOfPaginationReached){
                    // The shared invisible button item adds trailing space of the button's height
                    // at the end of the data.
                    lazyListScope.item(content = ListSingletons.spacerItemContent)
                }
    }
}
