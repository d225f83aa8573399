package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.ui.graphics.vector.ImageVector
import app.icon.ColorPalette
import ralrevik.application.R

/** The app's icons as these callers read them: drawable ids, or vectors where drawn as ImageVector. */
object AppIcons {
    val back: Int get() = ColorPalette.back
    val menu: Int get() = ColorPalette.menuIcon
    val dot: Int get() = R.drawable.ic_dot_filled
    val arrowRight: ImageVector get() = Icons.Filled.KeyboardArrowRight
    val Arrow: ImageVector get() = Icons.Filled.KeyboardArrowRight

    /** No badge drawable in the tree; a filled check circle stands for it. */
    val Badge: ImageVector get() = Icons.Filled.CheckCircle
}
