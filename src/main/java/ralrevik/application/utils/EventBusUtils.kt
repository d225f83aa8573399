/*
 * Extensions that back a ViewModel with an EventBus-fed MessageEventFlow and select its events by
 * the value of an ApiEventType.
 */
package ralrevik.application.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import ralrevik.application.data.models.MessageEvent
import ralrevik.application.data.remote.apimanager.ApiEventType

/**
 * Each call builds a new flow, which stays registered on the EventBus until viewModelScope is
 * cancelled.
 */
fun ViewModel.asMessageEventFlow(): MessageEventFlow {
    return MessageEventFlow(this.viewModelScope)
}

/**
 * Suspends until the first matching event arrives, then cancels the collection and discards the
 * event.
 */
suspend fun MessageEventFlow.firstOfType(eventType: ApiEventType) {
    this.first { it.type == eventType.value }
}

/** The events of one type only. */
fun MessageEventFlow.filteredFlow(eventType: ApiEventType): Flow<MessageEvent> =
    this.filter { it.type == eventType.value }
