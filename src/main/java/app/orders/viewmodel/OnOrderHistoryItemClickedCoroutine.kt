/*
 * Shaped as a suspend (CoroutineScope) -> Unit so it can be given to a coroutine builder; invoking
 * it replaces the view model's events value with an event wrapping the given history.
 */
package app.orders.viewmodel

import app.orders.viewmodel.OrderViewModel.OrderEvent
import kotlinx.coroutines.CoroutineScope
import ralrevik.application.ui.main.ui.orders.models.OrderHistory

// Publishes the clicked order history entry as an event.
class OnOrderHistoryItemClickedCoroutine(
        val viewModel: OrderViewModel,
        val history: OrderHistory
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        viewModel.events.value = OrderEvent.OrderHistoryEvent(history)
    }
}
