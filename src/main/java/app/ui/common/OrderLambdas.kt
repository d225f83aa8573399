/*
 * Holds preview content for an order row, a SidedPairLabel with a fixed sample pair, side and two
 * times, whose header slot shows two status banners.
 */
package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.BannerComponents.Banner
import app.banner.StatusColor
import ui2.OrderSide

object OrderLambdas {

    /**
     * An empty header slot, for rows that show no banners.
     */
    val headerLambda: @Composable RowScope.() -> Unit = {}

    val pairHeaderLambda: @Composable RowScope.() -> Unit = {
        Banner("Filled", StatusColor.Blue)
        Banner("Canceled", StatusColor.Red)
    }

    val TradeItemPreview: @Composable () -> Unit = {
        SidedPairLabel(
            "BTC-INR",
            OrderSide.Buy,
            "12:03:12",
            "12:34:34",
            Modifier.padding(12.dp),
            pairHeaderLambda
        )
    }
}
