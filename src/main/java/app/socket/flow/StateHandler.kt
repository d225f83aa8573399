package app.socket.flow

import Wl.v_2
import app.jalterel.TrendingRequest

/**
 * Every handler takes the same trending request, whatever its state type T is.
 */
interface StateHandler<T> {
    suspend fun process(request: TrendingRequest.JalteRelTrending)
    fun getStateFlow(): v_2<T>
    fun clear()
}
