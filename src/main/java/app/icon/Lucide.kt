package app.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/** The Lucide icon set; its icons are extension properties, as `Lucide.ALargeSmall`. */
object Lucide

private var aLargeSmall: ImageVector? = null

/** Lucide "a-large-small" (text size), whose art is not in the tree: a plain placeholder, one solid square. */
val Lucide.ALargeSmall: ImageVector
    get() = aLargeSmall ?: ImageVector.Builder("ALargeSmall", 24.dp, 24.dp, 24f, 24f)
        .addPath(addPathNodes("M4 4h16v16H4z"), fill = SolidColor(Color.Black))
        .build().also { aLargeSmall = it }

/** An [ImageVector] icon drawn through [colorFilter] (a tint). */
@Composable
fun Icon(imageVector: ImageVector, colorFilter: ColorFilter, modifier: Modifier = Modifier) =
    TintedIconImage(Icon.Vector(imageVector), colorFilter, modifier)
