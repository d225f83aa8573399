/*
 * Holds the eight arguments of one PriceRow call in private fields and passes each one unchanged
 * to the parameter of the same name.
 */
package app.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.shimmer.ShimmerState

/**
 * Recomposes [ReportComponents.PriceRow] with the captured arguments.
 */
class CoinCardRenderer(
    private val url: String,
    private val coinName: String,
    private val price: Double?,
    private val currencyCode: String,
    private val percentChange: Double?,
    private val precision: Int,
    private val shimmerState: ShimmerState,
    private val modifier: Modifier

) {
    @Composable
    operator fun invoke() {
        PriceRow(
            url = url,
            coinName = coinName,
            price = price,
            currencyCode = currencyCode,
            percentChange = percentChange,
            precision = precision,
            shimmerState = shimmerState,
            modifier = modifier
        )
    }
}
