/*
 * Supplies a loading placeholder for animated visibility content: a full-width shimmer, padded 16
 * dp, on the current color scheme's background.
 */
package app.chart.lightcharts

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.modal.ColorKeys
import placeholder.LoadingPlaceholder
import shimmer.shimmerOrDefault

object ChartComposables {
    /**
     * The color scheme is read each time this runs, so the placeholder uses whatever theme is in
     * effect at that moment.
     */
    val chartLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingPlaceholder(
            shimmerOrDefault(
                Modifier.fillMaxWidth().padding(16.dp),
                ColorKeys.LocalColorScheme.current.background,
            ),
        )
    }
}
