/*
 * Turns a stream of socket responses into trending-list states. The flow does no work until it is
 * collected, and each collect subscribes to upstream again, wrapping the downstream collector in
 * SocketMapCollector. That collector turns every incoming response into exactly one state and
 * forwards it. Pair responses and the marker object become the empty state, while trending
 * responses become a loaded state holding entries keyed by currency code.
 */
package app.socket.flow

import app.core.orFalse
import app.core.orZeroDouble
import app.core.orZeroInt
import app.jalterel.QtTrendingData
import app.jalterel.QtTrendingState
import app.socket.response.QtPairSocketResponse
import app.socket.response.SocketResponse
import app.socket.response.SocketResponseMarker
import app.socket.response.QtTrendingSocketResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SocketMapFlow(
    val upstream: Flow<SocketResponse>,
    val mapper: SocketClientImpl,
) : Flow<QtTrendingState> {
    override suspend fun collect(collector: FlowCollector<QtTrendingState>) {
        upstream.collect(
            SocketMapCollector(
                collector,
                mapper
            )
        )
    }

    /**
     * Collector that maps every [SocketResponse] to a [QtTrendingState] before emitting it
     * to the wrapped [FlowCollector].
     */
    private class SocketMapCollector(
        private val collector: FlowCollector<QtTrendingState>,
        private val mapper: SocketClientImpl,
    ) : FlowCollector<SocketResponse> {
        override suspend fun emit(value: SocketResponse) {
            val state = when (value) {
                is QtPairSocketResponse, SocketResponseMarker -> QtTrendingState.Empty
                is QtTrendingSocketResponse -> {
                    // A null data list skips the loop, which gives a loaded state with an empty
                    // map rather than the empty state.
                    val mapDataList: MutableMap<String, QtTrendingData> = mutableMapOf()
                    value.data?.forEach {
                        // A repeated currency code keeps only the last entry, and all entries with
                        // a null code share the empty-string key; other missing fields fall back
                        // to empty strings, false or zero.
                        mapDataList[it.currencyCode ?: ""] = QtTrendingData(
                            it.currencyCode ?: "",
                            it.currencyName ?: "",
                            it.isNew.orFalse(),
                            it.messageText ?: "",
                            it.percentDiff.orZeroDouble(),
                            it.rate.orZeroDouble(),
                            it.sellRate.orZeroDouble(),
                            it.sequence.orZeroInt(),
                            it.tradeRateBefore24Hours.orZeroDouble(),
                            it.tradeValue.orZeroDouble(),
                            it.volume.orZeroDouble(),
                        )
                    }
                    QtTrendingState.Loaded(
                        data = mapDataList
                    )
                }
            }
            collector.emit(state)
        }
    }
}
