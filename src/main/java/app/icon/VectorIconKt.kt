package app.icon

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Lets an ImageVector be passed to Icon or TintedIcon.
 */
fun ImageVector.toIcon() = Icon.Vector(this)

/** A drawable resource id as an Icon. */
fun Int.toIcon() = Icon.Drawable(this)
