package app.icon

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Lets an ImageVector be passed to Icon or TintedIcon.
 */
fun ImageVector.toIcon() = Icon.Vector(this)
