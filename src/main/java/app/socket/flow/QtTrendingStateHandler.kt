package app.socket.flow

import app.jalterel.QtTrendingState
import app.jalterel.TrendingRequest
import kotlinx.coroutines.flow.Flow

/**
 * The quick-trade trending prices as states (the StateHandler that CoinPriceHandlerImpl reads; its
 * class was absent): a request goes out on the shared price socket, each message it answers comes
 * back as one QtTrendingState (SocketMapFlow).
 */
class QtTrendingStateHandler(private val client: SocketClientImpl) : StateHandler<QtTrendingState> {
    override suspend fun process(request: TrendingRequest.JalteRelTrending) = client.sendMessage(request)

    override fun getStateFlow(): Flow<QtTrendingState> = SocketMapFlow(client.response(), client)

    /** The states are not kept here: each collector maps the socket's messages as they come. */
    override fun clear() {}
}
