package app.chart

import com.github.mikephil.charting.formatter.ValueFormatter

/** Labels a portfolio pie slice with its share as a whole percent, for example "42%". */
class ChartValueFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${Math.round(value)}%"
}
