package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui2.OrderSide

/** The labels of DateTimeLabels.kt as callers read them (DateTimeLabels.SidedPairLabel ...). */
object DateTimeLabels {
    /** SidedPairLabel: the pair with its trailing content, then the side banner, date and time. */
    @Composable
    fun SidedPairLabel(
        coinPair: String,
        side: OrderSide,
        date: String,
        time: String,
        modifier: Modifier = Modifier,
        trailing: @Composable RowScope.() -> Unit = {},
    ) = app.ui.common.SidedPairLabel(coinPair, side, date, time, modifier, trailing)
}
