/*
 * Bundles balance amounts, value and return figures and optional pie-chart slices for a portfolio
 * overview, with zero or null defaults throughout.
 */
package ralrevik.application.ui.main.ui.portfolio.models

import com.github.mikephil.charting.data.PieEntry
import java.math.BigDecimal
import java.util.ArrayList

/**
 * Only pieChartEntries is mutable, so it can be set after construction; unrealisedReturn is a
 * Double, not a BigDecimal.
 */
data class OverviewInfo(
    val availableBalance: BigDecimal = BigDecimal.ZERO,
    val lockedBalance: BigDecimal = BigDecimal.ZERO,
    val lendContractsBalance: BigDecimal = BigDecimal.ZERO,
    val openOrdersBalance: BigDecimal = BigDecimal.ZERO,
    val cyraVioBalance: BigDecimal = BigDecimal.ZERO,
    val currentValue: BigDecimal = BigDecimal.ZERO,
    val investedValue: BigDecimal = BigDecimal.ZERO,
    val returnAmount: BigDecimal = BigDecimal.ZERO,
    val unrealisedReturn: Double = 0.0,
    var pieChartEntries: ArrayList<PieEntry>? = null
)
