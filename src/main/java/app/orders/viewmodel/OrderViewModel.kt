/*
 * Holds the order screens' state: one-shot events for clicks and filter resets, a lazily created
 * UI state holder, and a rendezvous channel of statement responses turned into LiveData. The
 * statement coroutines set getUiState() and then send on statementToastChannel. statementLiveData
 * drains that channel through a flow shared in viewModelScope, with ErrorLogger handling failures.
 * Order history pages come from a Pager cached in viewModelScope.
 */
package app.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.plus
import ralrevik.application.ui.main.ui.orders.models.OrderSummaryDetail
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.data.remote.apimanager.responses.Response
import ralrevik.application.ui.main.ui.orders.models.OpenOrders
import ralrevik.application.ui.main.ui.orders.models.OrderHistory
import ralrevik.application.utils.EventLiveData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.Flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import ralrevik.application.data.remote.apimanager.ApiManager2

class OrderViewModel : ViewModel() {
    val eventBus = LeverageClickAction()
    /**
     * Created on first access of .value, like uiState and statementTabs.
     */
    val dispatcherLazy = lazy { EventLiveData<OrderSummaryDetail>() }
    val events = EventLiveData<OrderEvent>()
    /** The empty state last chosen for the open-orders list; null until one is picked. */
    var emptyState: EmptyStateType? = null
    /**
     * Added to the sharing scope of statementLiveData, so an uncaught exception there is printed
     * instead of going to the default handler.
     */
    val exceptionHandler = ErrorLogger()
    
    val uiState: Lazy<EventLiveData<ViewState>> =
            lazy { EventLiveData<ViewState>() }
    
    /**
     * Created with default capacity, so it is a rendezvous channel: each send suspends until the
     * receiver takes the item.
     */
    val statementToastChannel = Channel<Response>()
    // Statement results from the channel, shared on the IO dispatcher and exposed to the UI.
    val statementLiveData: LiveData<Response> = flow { emitAll(statementToastChannel) }
            .flowOn(Dispatchers.IO)
            .shareIn(
                    viewModelScope + exceptionHandler,
                    SharingStarted.Lazily,
                    0
            ).asLiveData()

    var loginStatus = EmptyStateType.LoggedOut
    val statementTabs = lazy { EventLiveData<Boolean>() }
    
    
    sealed class OrderEvent {
        class OpenOrderEvent(val openOrder: OpenOrders) : OrderEvent()
        class OrderHistoryEvent(val orderHistory: OrderHistory) : OrderEvent()
        object ResetEvent : OrderEvent()
        object ClearEvent : OrderEvent()
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Success : ViewState()
        object Empty : ViewState()
        object Failure : ViewState()
    }
    /**
     * Its key is CoroutineExceptionHandler, so when placed in a coroutine context it is picked up
     * as that context's exception handler.
     */
    class ErrorLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }

    }

    /**
     * Reading uiState.value builds the EventLiveData on the first call and returns the same
     * instance after that.
     */
    fun getUiState(): EventLiveData<ViewState>{
        return uiState.value
    }

    /** Order history pages for the given filter fields; a new call starts a new list. */
    fun getOrderHistory(
        startDate: String, endDate: String, tradepair: String, side: String,
        source: String, orderType: String, status: String,
    ): Flow<PagingData<OrderHistory>> = Pager(PagingConfig(pageSize = 5, prefetchDistance = 40)) {
        // The Pager asks for 5 items per page, with the first load using the Paging default of
        // three pages (15 items), and loads more when within 40 items of the end. The lambda
        // forwards each page number and size to ApiManager2 along with the filter fields and
        // false.
        OrdersPagingSource { pageNo, pageSize ->
            ApiManager2.getOrderHistory(startDate, endDate, tradepair, side, source, orderType, status, false, pageNo, pageSize)
        }
    }.flow.cachedIn(viewModelScope)

    /** Clears the applied filter: observers get a ResetEvent. */
    fun resetFilter() {
        events.value = OrderEvent.ResetEvent
    }
}
