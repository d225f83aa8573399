/*
 * Holds one chart point, a time and a float value, in the single-value shape the
 * lightweight-charts series accepts.
 */
package com.ralrevik.cyravio.model

import androidx.annotation.Keep
import com.tradingview.lightweightcharts.api.series.models.SingleValueData
import com.tradingview.lightweightcharts.api.series.models.Time

@Keep
data class LineData(
    override val time: Time,
    override val value: Float,
) : SingleValueData
