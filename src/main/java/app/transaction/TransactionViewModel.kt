package app.transaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.platform.compat.PinHashUtil
import kotlinx.coroutines.flow.Flow
import ralrevik.application.data.remote.apimanager.responses.TransactionDetail

/**
 * Holds the transaction pager so loaded pages outlive configuration changes.
 */
class TransactionViewModel() : ViewModel() {

    val helper = PinHashUtil()

    /**
     * Each call builds a new Pager, so callers keep the returned flow rather than calling again
     * per collector.
     */
    fun createTransactionPager(currencyCode: String, pageOffset: Int, pageLimit: Int, contactGuid: String): Flow<PagingData<TransactionDetail>> {
        // Every load asks for 48 items, the first one too, and another load starts once the
        // list is within 40 items of an end; pageOffset and pageLimit go to the source separately
        // from this config.
        // The source numbers its pages, so a larger first load would have page 2 repeat items that
        // the first page already holds.
        return Pager(PagingConfig(pageSize = 48, prefetchDistance = 40, initialLoadSize = 48),
            pagingSourceFactory= TransactionPagingSourceFactory(currencyCode, pageOffset, pageLimit,contactGuid))
            .flow
            .cachedIn(viewModelScope)
    }
}
