package app.orders.ui3

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.orders.viewmodel.OrderHistoryFragment as OrderHomeFragment
import ralrevik.application.ui.main.ui.orders.TradeHistoryPagingSourceFactory

/**
 * Suspends for as long as the calling scope lives, because collectLatest keeps collecting paging
 * data until it is cancelled.
 */
suspend fun OrderHistoryFragment.setupListCoroutine() {
        delay(1000)

        val pageSize = 5
        mBinding.shimmerLayout.stopShimmer()
        mBinding.shimmerLayout.hideShimmer()
        mBinding.shimmerLayout.visibility = View.GONE
        mBinding.emptyBinding.root.visibility = View.GONE
        mBinding.ordersList.visibility = View.VISIBLE
        (parentFragment as OrderHomeFragment).showContent()

        // The request asks the server for 20 trades a page whatever the load size, and the source ends the
        // list at a page shorter than the load size, so a first load of 40 ended it at 20 trades.
        // Every load asks for 5 items, the first one too; cachedIn keeps loaded pages in
        // the view model scope for new collectors.
        Pager(
            config = PagingConfig(
                pageSize = pageSize,
                initialLoadSize = pageSize
            ),
            initialKey = null,
            pagingSourceFactory = TradeHistoryPagingSourceFactory(startDate, endDate, tradePair, side, source)
        ).flow
            .cachedIn(viewModel.viewModelScope)
            .collectLatest { pagingData ->
                mainListAdapter.submitData(pagingData)
            }
    }
