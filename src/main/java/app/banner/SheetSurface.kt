/*
 * Provides a themed circular progress indicator, a bar that animates its fill toward a fraction of
 * its width, and a raw overload of the indicator. The raw overload resolves defaults from a
 * bitmask and forwards to the composable version inside composeValue, using the supplied composer.
 * Colours and stroke width default to the current style or to the progress indicator defaults.
 */
package app.banner

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal.localStyle
import app.coin.composition.composeValue

/**
 * Draws an indeterminate CircularProgressIndicator, with elevation as the stroke width,
 * backgroundColor as the moving arc and borderColor as the track.
 */
@Composable
fun SheetSurface(
    modifier: Modifier = Modifier,
    elevation: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    backgroundColor: Color = localStyle.current.colors.accent.primary,
    borderColor: Color = localStyle.current.colors.background.muted
) = CircularProgressIndicator(
    modifier = modifier,
    color = backgroundColor,
    strokeWidth = elevation,
    trackColor = borderColor,
    strokeCap = ProgressIndicatorDefaults.CircularIndeterminateStrokeCap
)

/**
 * Draws an 8dp-high bar whose filled part grows or shrinks linearly over 500ms to progress times
 * the bar's available width.
 */
@Composable
fun AnimatedSheetHeight(
    progress: Float,
    modifier: Modifier = Modifier
    ) {
    val density = LocalDensity.current
    // The value is kept across recompositions and starts at 0dp, so the first display animates
    // from empty; for a 200dp bar with progress 0.25, the target becomes 50dp.
    var targetWidth by remember { mutableStateOf(0.dp) }

    // Each new target restarts the tween from the current animated width.
    val animatedDp by animateDpAsState(
        targetValue = targetWidth,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "animation"
    )

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(8.dp)
            .clip(localStyle.current.shape.large)
            .background(localStyle.current.colors.accent.container)
    ) {
        // The filled part covers the given fraction of the available width.
        targetWidth = with(density) { (maxWidth.toPx() * progress).toDp() }
        // The filled part uses the animated width, not the target, so it trails the target during
        // the 500ms tween.
        Box(
            Modifier
                .fillMaxHeight()
                .width(animatedDp)
                .clip(localStyle.current.shape.large)
                .background(Brush.horizontalGradient(localStyle.current.gradients.accent))
        )
    }
}

/**
 * SheetSurface in raw form (the colours as packed longs), for the restart lambda that passes the
 * composer and flags by hand (BorderedBoxLambda); a set defaults bit takes that parameter's default.
 */
@JvmName("SheetSurface")
fun SheetSurface(modifier: Modifier?, elevation: Float, backgroundColor: Long, borderColor: Long, composer: Composer, changed: Int, defaults: Int) =
    composeValue(composer) {
        // Each set defaults bit replaces its argument. For example, defaults = 5 sets bits 1 and
        // 4, so Modifier and the style's accent colour are used while elevation and borderColor
        // come from the raw values. A null modifier also falls back to Modifier.
        SheetSurface(
            if (defaults and 1 != 0) Modifier else modifier ?: Modifier,
            if (defaults and 2 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else elevation.dp,
            if (defaults and 4 != 0) localStyle.current.colors.accent.primary else Color(backgroundColor.toULong()),
            if (defaults and 8 != 0) localStyle.current.colors.background.muted else Color(borderColor.toULong())
        )
    }
