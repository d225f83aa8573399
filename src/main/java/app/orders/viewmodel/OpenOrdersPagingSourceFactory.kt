package app.orders.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.ui.main.ui.orders.models.OpenOrders

/** Pages an orders list from 1; a short or empty page ends it, a failed reply is an error. */
class OrdersPagingSource<T : Any>(
    private val fetch: suspend (pageNo: Int, pageSize: Int) -> NewApiServerResponse<List<T>>,
) : PagingSource<Int, T>() {
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        return try {
            val response = fetch(page, params.loadSize)
            if (response.statusCode != ResponseCode.Success.value) {
                LoadResult.Error(Exception(response.statusDescription))
            } else {
                val data = response.data.orEmpty()
                LoadResult.Page(data, if (page == 1) null else page - 1, if (data.size < params.loadSize) null else page + 1)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

/** Builds an open-orders source for the filter fields as they are when created. */
class OpenOrdersPagingSourceFactory(
    private val startDate: String,
    private val endDate: String,
    private val tradepair: String,
    private val side: String,
    private val source: String,
    private val orderType: String,
    private val status: String,
    private val isMarketFilter: Boolean,
) : () -> PagingSource<Int, OpenOrders> {
    override fun invoke(): PagingSource<Int, OpenOrders> = OrdersPagingSource { pageNo, pageSize ->
        ApiManager2.getOpenOrder(startDate, endDate, tradepair, side, source, orderType, status, isMarketFilter, pageNo, pageSize)
    }
}
