/*
 * Draws a full-width card clipped to the theme's card shape and filled with a vertical gradient of
 * the theme's banner colors. A white-tinted drawable is stretched over the whole card, and the
 * caller's content is placed on top of it. The card's height follows the content, so the pattern
 * stretches to fit.
 */
package app.kyc.ui4

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme2.StyleLocal
import app.theme2.card

@Composable
fun renderContainer(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val style = StyleLocal.localStyle.current

    // Clipping comes before the background, so the gradient is cut to the card's rounded shape.
    // IntrinsicSize.Max lets the fillMaxSize image take the content's height.
    Box(modifier = modifier
        .clip(style.shape.card)
        .fillMaxWidth()
        .background(
            Brush.verticalGradient(style.gradient.banner)
        )
        .height(IntrinsicSize.Max)
    ) {
        // Tinted background pattern behind the content
        Image(
            painter = painterResource(id = R.drawable.beard),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(Color.White)
        )
        // Drawn after the image, so the content sits above the tinted pattern.
        content()
    }
}
