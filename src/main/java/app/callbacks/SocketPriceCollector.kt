package app.callbacks

import app.jalterel.QtTrendingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocketPriceCollector(
    private val flow: Flow<QtTrendingState>, private val handler: CoinPriceHandlerImpl
) : Flow<Unit> {

    // Stores every loaded trending update as the latest prices and hands it to the price listener.
    override suspend fun collect(collector: FlowCollector<Unit>) {
        flow.collect { data ->
            val trending = data as? QtTrendingState.Loaded ?: return@collect
            val value = trending.data
            // Prices are stored before the listener runs, so setPriceListener can replay them.
            handler.prices = value
            handler.priceListener(value)
            collector.emit(Unit)
        }
    }

}
