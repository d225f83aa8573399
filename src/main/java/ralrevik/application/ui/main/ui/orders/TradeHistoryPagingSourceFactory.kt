package ralrevik.application.ui.main.ui.orders

import androidx.paging.PagingSource
import app.orders.viewmodel.OrdersPagingSource
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.ui.main.ui.orders.models.OrdersTradeHistory

/** Builds a trade-history source for the filter fields as they are when created. */
class TradeHistoryPagingSourceFactory(
    private val startDate: String,
    private val endDate: String,
    private val tradePair: String,
    private val side: String,
    private val source: String,
) : () -> PagingSource<Int, OrdersTradeHistory> {
    override fun invoke(): PagingSource<Int, OrdersTradeHistory> = OrdersPagingSource { pageNo, pageSize ->
        ApiManager2.getOrderTradeHistory(startDate, endDate, tradePair, side, source, false, pageNo, pageSize)
    }
}
