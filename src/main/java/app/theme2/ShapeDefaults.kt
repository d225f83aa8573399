/*
 * Defines the default Material 3 Shapes, mapping five rounded-corner sizes from 4.dp to 16.dp onto
 * the extraSmall to extraLarge slots.
 */
package app.theme2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

object ShapeDefaults {

    val defaultShape =  run {
        // Rounds only the top corners, leaving the bottom corners square.
        val big = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
        val small = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
        val default = RoundedCornerShape(12.dp)
        val theme = RoundedCornerShape(8.dp)
        val slide = RoundedCornerShape(4.dp)

        Shapes(
            extraSmall = slide,
            small = theme,
            medium = default,
            large = small,
            extraLarge = big,
        )
    }
}
