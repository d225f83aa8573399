package app.socket.flow

import app.jalterel.TrendingRequest
import app.socket.response.SocketResponse
import kotlinx.coroutines.flow.Flow

/** The QT price socket: connect, send a trending request, read the parsed messages. */
interface SocketClient {
    suspend fun sendMessage(request: TrendingRequest.JalteRelTrending)
    fun initialize()
    fun response(): Flow<SocketResponse>
}
