/*
 * Bridges the global EventBus into a coroutine shared flow. Construction registers the object as a
 * subscriber, each posted MessageEvent is re-emitted into an internal MutableSharedFlow, and
 * cancelling the scope unregisters it. Every MutableSharedFlow member delegates to that internal
 * flow.
 */
package ralrevik.application.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ralrevik.application.data.models.MessageEvent

class MessageEventFlow(
    private val viewModelScope: CoroutineScope
) : MutableSharedFlow<MessageEvent> {

    /**
     * This flow has no replay and no buffer, so emit suspends until each active collector has
     * taken the value. Events posted while nobody collects are lost.
     */
    private val events = MutableSharedFlow<MessageEvent>()

    init {
        // Stays registered on the EventBus until the scope is cancelled
        viewModelScope.launch {
            EventBus.getDefault().register(this@MessageEventFlow)
            // The continuation is never resumed, so the invokeOnCancellation handler is the only
            // place that unregisters.
            suspendCancellableCoroutine<Unit> { continuation ->
                continuation.invokeOnCancellation {
                    EventBus.getDefault().unregister(this@MessageEventFlow)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(messageEvent: MessageEvent) {
        // Launching lets the suspending emit wait for collectors without blocking the EventBus
        // poster.
        viewModelScope.launch {
            events.emit(messageEvent)
        }
    }

    /**
     * The return type is Nothing because a shared flow's collect never completes normally.
     */
    override suspend fun collect(collector: FlowCollector<MessageEvent>): Nothing = events.collect(collector)

    override val subscriptionCount: StateFlow<Int>
        get() = events.subscriptionCount

    override val replayCache: List<MessageEvent>
        get() = events.replayCache

    override fun tryEmit(value: MessageEvent): Boolean {
        return events.tryEmit(value)
    }

    override suspend fun emit(value: MessageEvent) {
        events.emit(value)
    }

    override fun resetReplayCache() {
        events.resetReplayCache()
    }
}
