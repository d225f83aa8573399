@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.chart.lightcharts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ui2.Outcome

/**
 * Function2 taking a composer and changed flags that calls [showProfitCard] with the
 * captured tooltip values.
 */
class ChartTooltipLambda(
    val date: Long,
    val percentage: Double,
    val profitStatus: Outcome,
    val modifier: Modifier,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Function2<Any?, Any?, Any> {
    /**
     * Passes changedFlags with the lowest bit set, not the changed argument. A non-Int changed
     * still throws ClassCastException.
     */
    override operator fun invoke(composer: Any?, changed: Any?): Any {
        composer as Composer
        changed as Int
        showProfitCard(
            date, percentage, profitStatus, modifier,
            composer, updateChangedFlags(changedFlags or 1), defaultFlags,
        )
        return Unit
    }
}
