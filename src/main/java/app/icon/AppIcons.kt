package app.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.ui.graphics.vector.ImageVector
import ralrevik.application.R

/** The app's icons as these callers read them: drawable ids, or vectors where drawn as ImageVector. */
object AppIcons {
    val Info: ImageVector get() = ColorPalette.Info
    val back: ImageVector get() = ColorPalette.Back
    val Close: ImageVector get() = Icons.Filled.Close
    val Alert: ImageVector get() = Icons.Filled.Warning
    val info: Int get() = R.drawable.ic_info
    val Search: Int get() = ColorPalette.toolbarIcon
    val TrendUp: Int get() = R.drawable.arrow_up
    val TrendDown: Int get() = R.drawable.arrow_down
    /** Shown / hidden balance marks; the served core icon set has no eye, so these stand in. */
    val Eye: ImageVector get() = Icons.Filled.Search
    val HideBalance: ImageVector get() = Icons.Filled.Lock
}
