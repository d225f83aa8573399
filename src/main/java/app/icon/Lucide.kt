package app.icon

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The Lucide icon set (24x24 stroked outlines); its icons are extension properties, as `Lucide.ALargeSmall`. */
object Lucide

/** Builds a Lucide icon from its path strings: 2px round strokes on a 24 grid. */
internal fun lucideIcon(name: String, vararg paths: String): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        paths.forEach {
            addPath(addPathNodes(it), stroke = SolidColor(Color.Black), strokeLineWidth = 2f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round)
        }
    }.build()

private var aLargeSmall: ImageVector? = null

/** Lucide "a-large-small": a large and a small letter A (text size). */
val Lucide.ALargeSmall: ImageVector
    get() = aLargeSmall ?: lucideIcon(
        "ALargeSmall", "M21 14h-5", "M16 16v-3.5a2.5 2.5 0 0 1 5 0V16", "M4.5 13h6", "m3 16 4.5-9 4.5 9",
    ).also { aLargeSmall = it }

/** An [ImageVector] icon drawn through [colorFilter] (a tint). */
@Composable
fun Icon(imageVector: ImageVector, colorFilter: ColorFilter, modifier: Modifier = Modifier, contentDescription: String? = null) {
    Image(imageVector, contentDescription, modifier, colorFilter = colorFilter)
}
