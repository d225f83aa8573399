package app.ui.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

/** A thin bar under a screen header showing how far a flow has got. */
object ProgressIndicatorHelper {
    /** A 2dp bar painted with [brush] over [progress] of the width, where 1 is the whole width. */
    @Composable
    fun Indicator(progress: Int, brush: Brush, modifier: Modifier = Modifier) {
        Box(modifier.fillMaxWidth(progress.toFloat().coerceIn(0f, 1f)).height(2.dp).background(brush))
    }
}
