/*
 * Declares a handler that processes trending requests, exposes results as a Flow of T, and can be
 * cleared.
 */
package app.socket.flow

import kotlinx.coroutines.flow.Flow
import app.jalterel.TrendingRequest

interface StateHandler<T> {
    suspend fun process(request: TrendingRequest.JalteRelTrending)
    fun getStateFlow(): Flow<T>
    fun clear()
}
