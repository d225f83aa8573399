@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chart.lightcharts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui2.Outcome

/**
 * Composable lambda that calls [showProfitCard] with the captured tooltip values.
 */
class ChartTooltipLambda(
    val date: Long,
    val percentage: Double,
    val profitStatus: Outcome,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : @Composable () -> Unit {
    /**
     * Shows the profit card for the captured tooltip values.
     */
    @Composable
    override operator fun invoke() {
        showProfitCard(
            date, percentage, profitStatus, modifier,
        )
    }
}
