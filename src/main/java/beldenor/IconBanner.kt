/*
 * Draws small icons centred inside decorated boxes. One puts a drawable resource on a circular
 * background, and the other puts a tinted Icon inside a bordered rounded card. Both add their
 * padding around the icon. Default colours come from StyleLocal.localStyle, so callers must run
 * inside a composition that provides that style.
 */
package beldenor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icon.Icon
import app.icon.TintedIcon
import app.theme2.StyleLocal

object IconBanner {

    /**
     * size is taken as dp. With the default 10.dp padding on each side, size 24 gives a 44 dp box
     * unless modifier fixes another size.
     */
    @Composable
    fun drawResourceIcon(
        resId: Int,
        size: Float,
        modifier: Modifier = Modifier,
        padding: PaddingValues = PaddingValues(10.dp),
        backgroundColor: Color = StyleLocal.localStyle.current.colors.background.iconCircle
    ) {
        // Padding is applied after clip and background, so the coloured circle also fills the
        // padding ring around the image.
        Box(
            modifier = modifier
                .clip(CircleShape)
                .background(backgroundColor, CircleShape)
                .padding(padding),
            propagateMinConstraints = false
        ) {
            val resourcePainter = painterResource(id = resId)
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = resourcePainter,
                contentDescription = null,
                modifier = Modifier
                    .size(size.dp)
                    .align(Alignment.Center)
            )
        }
    }

    /**
     * The same shape is used for clipping and for the border outline. With the default 8.dp
     * padding, size 20 yields a 36 dp card.
     */
    @Composable
    fun drawIcon(
        icon: Icon,
        size: Float,
        modifier: Modifier = Modifier,
        padding: PaddingValues = PaddingValues(8.dp),
        tint: Color = StyleLocal.localStyle.current.colors.icon.primary,
        border: Shape = RoundedCornerShape(6.dp)
    ) {
        // The 1 dp border is drawn before padding, so it traces the outer edge of the card and not
        // the icon.
        Box(
            modifier = modifier
                .clip(border)
                .background(StyleLocal.localStyle.current.colors.background.card)
                .border(1.dp, StyleLocal.localStyle.current.colors.border.primary, border)
                .padding(padding),
            propagateMinConstraints = false
        ) {
            TintedIcon(
                icon = icon,
                modifier = Modifier.align(Alignment.Center),
                size = size.dp,
                tint = tint
            )
        }
    }
}
