package icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the percentage sheet's rows (app.currency.percentageContent). */
object AppIcons {
    val firstPercentIcon: ImageVector get() = Icons.Outlined.Info
    val secondPercentIcon: ImageVector get() = Icons.Outlined.Info
}
