package icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Icons of the percentage sheet's rows (app.currency.percentageContent). Their art is not in the
 * tree: plain placeholders, one solid shape each (a square, a diamond), tinted by the row.
 */
object AppIcons {
    val firstPercentIcon: ImageVector by lazy { placeholder("FirstPercentIcon", "M4 4h16v16H4z") }
    val secondPercentIcon: ImageVector by lazy { placeholder("SecondPercentIcon", "M12 2l10 10-10 10L2 12z") }

    private fun placeholder(name: String, path: String): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(addPathNodes(path), fill = SolidColor(Color.Black)).build()
}
