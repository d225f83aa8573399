/*
 * A suspend (CoroutineScope) -> Unit object, so it can be launched as a coroutine block; running
 * it sets the view model's events to an open-order event.
 */
package app.orders.viewmodel

import app.orders.viewmodel.OrderViewModel.OrderEvent
import kotlinx.coroutines.CoroutineScope
import ralrevik.application.ui.main.ui.orders.models.OpenOrders

// Publishes the clicked open order as an event.
class OnItemClickedCoroutine(
        val viewModel: OrderViewModel,
        val orders: OpenOrders
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.events.value = OrderEvent.OpenOrderEvent(orders)
    }
}
