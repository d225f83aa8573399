/*
 * Represents an icon as either a drawable resource id or an ImageVector.
 */
package app.icon

import androidx.compose.ui.graphics.vector.ImageVector

sealed class Icon {
    data class Drawable(val id: Int) : Icon()
    data class Vector(val imageVector: ImageVector) : Icon()
}
