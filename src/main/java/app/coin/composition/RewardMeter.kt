/*
 * Draws a semicircular gauge in two forms: a live meter whose needle animates to a 0–100 progress
 * value, and a placeholder with a fixed needle whose canvas alpha comes from a ShimmerState. Both
 * size a square canvas to the smaller side of the incoming constraints, stroke two concentric arcs
 * across the top half, and draw a triangular needle with a round hub about the centre. The needle
 * triangle points left at 0°, the arcs' start, and is turned clockwise about the centre inside a
 * canvas save/restore pair.
 */
package app.coin.composition

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.theme.GradientColors
import app.theme.ThemeColors
import ui.shimmer.ShimmerState
import kotlin.math.min

/**
 * progress is read as a percentage: 0 puts the needle at the left end, 100 at the right end.
 * strokeWidth and pointerWidth are dp values given as plain floats.
 */
@Composable
fun RewardMeter(
    progress:Int,
    strokeWidth:Float,
    pointerWidth:Float,
    modifier:Modifier=Modifier,
    animate:Boolean = true,
    durationMillis:Int=1000
){
    // Starts at 0 and is kept across recompositions, so the first display sweeps up from the left
    // end.
    val animatedCurrent=remember{ Animatable(0f) }
    val density= LocalDensity.current
    val pointerPx=density.run { pointerWidth.dp.toPx() }
    val strokePx=density.run { strokeWidth.dp.toPx() }
    // Restarts whenever progress changes and animates from wherever the needle currently sits.
    // With animate false the tween lasts 0 ms, so the needle jumps straight to the value.
    LaunchedEffect(progress){
        animatedCurrent.animateTo(progress.toFloat(), tween(
            durationMillis = if(animate) durationMillis else 0))
    }
    val pointerColor=ThemeColors.paletteWrapper.current.grey1
    // Six (outer, inner) colour pairs, one per gauge segment, drawn left to right across the arc.
    val colorSchema= listOf(
        Color(0xFFC2E3FF) to Color(0xFFE7F4FF),
        Color(0xFF80C6FF) to Color(0xFFC6E5FF),
        Color(0xFF4DAFFF) to Color(0xFFAFDBFF),
        Color(0xFF338FFF) to Color(0xFF99C7FF),
        Color(0xFF0068E5) to Color(0xFF73ACF1),
        Color(0xFF0048D5) to Color(0xFF80A9FA),
    )

    ThemeColors.paletteWrapper.current.run{

        BoxWithConstraints(
            modifier = modifier, contentAlignment = Alignment.Center
        ){
            // Pixel size of the square dial. The dial centre below is half this value on each axis
            // and matches the canvas's own size.
            val min = min(this.constraints.maxWidth, this.constraints.maxHeight)
            val dialSize = Size(min.toFloat(), min.toFloat())
            val dialWidth = dialSize.width
            val dialHeight = dialSize.height
            val rewardMeterCenter = Offset(
                x = dialWidth / 2,
                y = dialHeight / 2
            )

            Canvas(modifier = Modifier.size(density.run { min.toDp() })) {
                val halfStroke = strokePx / 2
                // Insets the outer ring by half a stroke so the stroke's outer edge touches the
                // canvas bounds.
                val outerRadius = dialSize.minDimension / 2 - halfStroke
                // Each segment gets an equal share of the half circle: 180 / 6 = 30°.
                val individualSize = 180f / colorSchema.size
                // The inner ring sits one full stroke inside the outer one. Its top-left is offset
                // by one extra stroke, and its diameter (min − 3·stroke) keeps it concentric with
                // the outer ring.
                val innerRadius = dialSize.minDimension / 2 - halfStroke - strokePx
                // 180° is the leftmost point; sweeping clockwise passes through the top (270°) and
                // ends at the right (360°).
                var startAngle = 180f

                // Each segment is an outer arc in the first color and an inner arc in the second
                colorSchema.forEachIndexed{ _, pair ->
                    drawArc(
                        color = pair.first,
                        startAngle = startAngle,
                        sweepAngle = individualSize,
                        useCenter = false,
                        topLeft = Offset(
                            x = halfStroke,
                            y = halfStroke
                        ),
                        size = Size(
                            width = outerRadius * 2,
                            height = outerRadius * 2
                        ),
                        style = Stroke(strokePx + 5)
                    )

                    drawArc(
                        color = pair.second,
                        startAngle = startAngle,
                        sweepAngle = individualSize,
                        useCenter = false,
                        topLeft = Offset(x = halfStroke + strokePx, y = halfStroke + strokePx),
                        size = Size(
                            width = innerRadius * 2,
                            height = innerRadius * 2
                        ),
                        style = Stroke(strokePx/1.1f)
                    )
                    // Advances to the next segment, so segment i spans 180 + 30·i to 210 + 30·i
                    // degrees.
                    startAngle+=individualSize
                }

                val canvas = this.drawContext.canvas
                // Saves the canvas so the needle rotation is undone by restore() and does not
                // affect later drawing.
                canvas.save()
                // Maps percent to degrees: 50 → 90°, which turns the left-pointing needle straight
                // up.
                val needleAngle = (180 * animatedCurrent.value) / 100
                canvas.rotate(needleAngle, rewardMeterCenter.x, rewardMeterCenter.y)
                // Unrotated needle: from the centre down by pointerPx − 5, out to the tip at one
                // fifth of the width on the centre line, back up to 0.9·pointerPx above the
                // centre, then closed.
                val pointerPath =Path().apply {
                    moveTo(rewardMeterCenter.x, rewardMeterCenter.y)
                    lineTo(
                        x = rewardMeterCenter.x,
                        y = rewardMeterCenter.y - 5 + pointerPx
                    )
                    lineTo(x = dialWidth / 5, y = rewardMeterCenter.y)
                    lineTo(
                        x = rewardMeterCenter.x,
                        y = rewardMeterCenter.y - (pointerPx * 0.9f)
                    )
                    close()
                }
                canvas.drawPath(pointerPath, Paint().apply { color = pointerColor })
                // The hub is centred on the rotation point, so the rotation leaves it in place. It
                // covers the needle's base.
                drawCircle(
                    color = pointerColor,
                    center = Offset(x = dialWidth / 2.0f, y = dialHeight / 2.0f),
                    radius = pointerPx * 1.2f
                )
                canvas.restore()
            }

        }

    }

}
/**
 * Placeholder meter: the same geometry as RewardMeter with no progress input. thickness plays the
 * role of pointerWidth.
 */
@Composable
fun ShimmerRewardMeter(
    strokeWidth:Float,
    thickness:Float,
    shimmerState: ShimmerState,
    modifier:Modifier=Modifier
){
    val density=LocalDensity.current
    val thicknessPx=density.run { thickness.dp.toPx() }
    val strokePx=density.run { strokeWidth.dp.toPx() }
    ThemeColors.paletteWrapper.current.run{

        BoxWithConstraints(
            modifier = modifier, contentAlignment = Alignment.Center
        ){
            val min = min(this.constraints.maxWidth, this.constraints.maxHeight)
            val dialSize = Size(min.toFloat(), min.toFloat())
            val dialWidth = dialSize.width
            val dialHeight = dialSize.height
            val rewardMeterCenter = Offset(
                x = dialWidth / 2,
                y = dialHeight / 2
            )
            // The whole dial takes its opacity from shimmerState.alpha.
            Canvas(modifier = Modifier.size(density.run { min.toDp() }).alpha(shimmerState.alpha.value)) {
                val halfStroke = strokePx / 2
                val outerRadius = dialSize.minDimension / 2 - halfStroke
                val innerRadius = dialSize.minDimension / 2 - halfStroke - strokePx

                // Unlike the live meter, each ring is a single 180° arc painted with the dark
                // gradient instead of six coloured segments.
                drawArc(brush = Brush.linearGradient(GradientColors.darkGradient),
                    startAngle = 180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = Offset(
                        x = halfStroke,
                        y = halfStroke
                    ),
                    size = Size(
                        width = outerRadius * 2,
                        height = outerRadius * 2
                    ),
                    style = Stroke(strokePx + 5)
                )

                // The inner ring is drawn at half opacity so it reads lighter than the outer ring.
                drawArc(brush = Brush.linearGradient(GradientColors.darkGradient),
                    startAngle = 180f,
                    sweepAngle = 180f,
                    useCenter = false,
                    topLeft = Offset(x = halfStroke + strokePx, y = halfStroke + strokePx),
                    size = Size(
                        width = 2 * innerRadius,
                        height = 2 * innerRadius
                    ),
                    alpha = 0.5f,
                    style = Stroke(strokePx/1.1f)
                )

                val canvas = this.drawContext.canvas
                canvas.save()
                // Fixed needle position equal to 30 percent: 30 × 180 / 100 = 54° clockwise from
                // the left.
                val needleAngle = 30f * 180 / 100
                canvas.rotate(needleAngle, rewardMeterCenter.x, rewardMeterCenter.y)
                val pointerPath = Path().apply {
                    moveTo(rewardMeterCenter.x, rewardMeterCenter.y)
                    lineTo(
                        x = rewardMeterCenter.x,
                        y = rewardMeterCenter.y - 5 + thicknessPx
                    )
                    lineTo(x = dialWidth / 5, y = rewardMeterCenter.y)
                    lineTo(
                        x = rewardMeterCenter.x,
                        y = rewardMeterCenter.y - (thicknessPx * 0.9f)
                    )
                    close()
                }
                // The needle and hub use the last colour of the dark gradient as a solid fill.
                canvas.drawPath(
                    pointerPath,
                    Paint().apply { color = GradientColors.darkGradient.last() }
                )
                drawCircle(
                    color = GradientColors.darkGradient.last(),
                    center = Offset(x = dialWidth / 2.0f, y = dialHeight / 2.0f),
                    radius = thicknessPx * 1.2f
                )
                canvas.restore()
            }
        }

    }
}
