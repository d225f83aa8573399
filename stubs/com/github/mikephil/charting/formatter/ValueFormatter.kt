// Stand-in for MPAndroidChart's value formatter (not served).
package com.github.mikephil.charting.formatter

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}
