package app.chart.lightcharts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors

/** The vertical line drawn over the chart at the crosshair; the caller moves it to the crosshair x. */
@Composable
fun CrosshairIndicator(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxHeight().width(1.dp).background(ThemeAccessors.colors.border.primary))
}
