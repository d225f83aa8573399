package app.icon

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** The app's icon type under the name the toolbar code uses. */
typealias AppIcon = Icon

/** An icon drawn at the given size with the given tint. */
@Composable
fun IconImage(icon: Icon, size: Dp, tint: Color, modifier: Modifier = Modifier) =
    androidx.compose.material3.Icon(
        when (icon) {
            is Icon.Drawable -> painterResource(icon.id)
            is Icon.Vector -> rememberVectorPainter(icon.imageVector)
        },
        null,
        modifier.size(size),
        tint
    )

/** An icon drawn through a colour filter (e.g. a tint) in the given modifier's bounds. */
@Composable
fun TintedIconImage(icon: Icon, colorFilter: ColorFilter, modifier: Modifier = Modifier) =
    Image(
        when (icon) {
            is Icon.Drawable -> painterResource(icon.id)
            is Icon.Vector -> rememberVectorPainter(icon.imageVector)
        },
        null,
        modifier,
        colorFilter = colorFilter
    )
