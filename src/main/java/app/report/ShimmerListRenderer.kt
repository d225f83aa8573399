/*
 * Stores the arguments for one StatsSection call and emits that section when the object is invoked
 * from a composable.
 */
package app.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import future.response.socket.FSSymbolTickerData
import future.response.socket.MarketPrice
import ui.shimmer.ShimmerState

/**
 * Recomposes [ReportComponents.StatsSection] with the captured arguments.
 */
class ShimmerListRenderer(
    private val cardData: MarketPrice,
    private val cardStyle: FSSymbolTickerData,
    private val shimmerState: ShimmerState,
    private val columns: Int,
    private val rows: Int,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // The field names differ from the parameters they fill: cardData goes to marketPrice,
        // cardStyle to tickerData, columns to pricePrecision and rows to quantityPrecision.
        StatsSection(
            marketPrice = cardData,
            tickerData = cardStyle,
            shimmerState = shimmerState,
            pricePrecision = columns,
            quantityPrecision = rows,
            modifier = modifier
        )
    }
}
