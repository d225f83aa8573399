// Stand-in for MPAndroidChart's pie data (not served): slices, their colours and value labels.
package com.github.mikephil.charting.data

import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter

/** One slice: its label and its share. */
class PieEntry(val label: String?, val value: Float)

class PieDataSet(val entries: List<PieEntry>, val label: String) {
    enum class ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    var sliceSpace = 0f
    /** Slice colours, reused in turn when there are more slices than colours. */
    var colors: List<Int> = emptyList()
    var valueLinePart1OffsetPercentage = 75f
    var valueLinePart1Length = 0.3f
    var valueLinePart2Length = 0.4f
    var yValuePosition = ValuePosition.INSIDE_SLICE
    var xValuePosition = ValuePosition.INSIDE_SLICE
    var valueTextSize = 10f
    var valueTypeface: Typeface? = null
    var valueFormatter: ValueFormatter? = null

    /** Recomputes what the set derives from its entries; this stand-in derives nothing ahead of drawing. */
    fun notifyDataSetChanged() {}
}

class PieData(dataSet: PieDataSet) {
    val dataSets: List<PieDataSet> = listOf(dataSet)

    fun setValueTextSize(size: Float) = dataSets.forEach { it.valueTextSize = size }

    fun setValueTypeface(typeface: Typeface?) = dataSets.forEach { it.valueTypeface = typeface }

    fun setValueFormatter(formatter: ValueFormatter?) = dataSets.forEach { it.valueFormatter = formatter }
}
