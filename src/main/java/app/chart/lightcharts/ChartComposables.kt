package app.chart.lightcharts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.modal.ColorKeys
import placeholder.LoadingPlaceholder
import shimmer.shimmerOrDefault

object ChartComposables {
    /**
     * Loading placeholder filled with the current scheme's background. It reads the colour during
     * composition, so a theme change recomposes it.
     */
    val chartLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingPlaceholder(
            shimmerOrDefault(
                androidx.compose.foundation.layout.e_2.f(16, androidx.compose.foundation.layout.f_2.c),
                ColorKeys.LocalColorScheme.current.background,
            ),
        )
    }
}
