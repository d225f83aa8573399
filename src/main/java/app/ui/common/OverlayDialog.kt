/*
 * Shows a bottom-anchored dialog card with an image, a heading, two body paragraphs and one
 * primary button, faded in and out by a visibility flag. AnimatedOverlay owns the animation: it
 * runs a 100 ms alpha tween alongside AnimatedVisibility's own fade and passes that alpha into
 * DialogContent as a modifier. DialogContent reads colors, shapes, typography and gradients from
 * StyleLocal.localStyle. It stacks the card and a blurred gradient strip in one Box, both aligned
 * to the bottom start.
 */
package app.ui.common

import app.theme2.card
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.PrimaryButton
import app.banner.TabSize
import app.banner.VerticalSpacer
import app.dispatch.ConvertUtils
import app.theme2.StyleLocal
import app.ui.util.ElevatedSurface

@Composable
fun AnimatedOverlay(
    onButtonClick: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
) {
    // The target is 1 when visible and 0 when hidden. The value is applied to the content inside
    // AnimatedVisibility, so during exit it multiplies with fadeOut.
    val alpha by animateFloatAsState(
        targetValue = when (visible) {
            true -> 1f
            false -> 0f
        },
        animationSpec = tween(100),
        label = "scrim",
    )

    // During exit the content stays composed until fadeOut completes, then it is removed.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // The click is forwarded unchanged and the overlay never hides itself, so the caller must
        // flip visible to close it.
        DialogContent(onClick = onButtonClick, modifier = Modifier.alpha(alpha))
    }
}

@Composable
fun DialogContent(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // This style supplies the card shape, surface color and shadow gradient for the outer layers.
    val style = StyleLocal.localStyle.current

    Box(modifier = modifier) {
        // The clip comes before the background, so the fill follows the card shape. Reversing them
        // would paint square corners.
        ElevatedSurface(
            false,
            Modifier
                .align(Alignment.BottomStart)
                .clip(style.shape.card)
                .background(style.colors.surface.secondary()),
        ) {
            // This reads the same composition local again for the text and button styling inside
            // the card.
            val theme = StyleLocal.localStyle.current
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // contentDescription is null, so accessibility services treat the image as
                // decorative.
                Image(
                    painter = painterResource(2131231888),
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                )
                // The inner column has no arrangement spacing, so its gaps come only from the 4 dp
                // and 12 dp spacers. The outer column puts 20 dp between the image, this block and
                // the button.
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(2131952429),
                        color = theme.colors.title.primary(),
                        textAlign = TextAlign.Center,
                        style = ConvertUtils.toEmphasizedTextStyle(theme.typography.heading),
                    )
                    VerticalSpacer(4.dp)
                    Text(
                        text = stringResource(2131953864),
                        color = theme.colors.body.primary(),
                        textAlign = TextAlign.Center,
                        style = ConvertUtils.toTextStyle(theme.typography.body),
                    )
                    VerticalSpacer(12.dp)
                    Text(
                        text = stringResource(2131953863),
                        color = theme.colors.body.primary(),
                        textAlign = TextAlign.Center,
                        style = ConvertUtils.toTextStyle(theme.typography.body),
                    )
                }
                // The button spans the card width and uses the Big size.
                PrimaryButton(
                    text = stringResource(2131952704),
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    size = TabSize.Big,
                )
            }
        }
        // Half-transparent gradient strip drawn as a soft shadow at the bottom edge
        Box(
            modifier = Modifier
                .alpha(0.5f)
                .align(Alignment.BottomStart),
        ) {
            // It is drawn after the surface, so it sits over the card's bottom edge. It is 10 dp
            // tall, blurred only vertically by 8 dp, and halved in opacity by the wrapper's 0.5
            // alpha.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp)
                    .background(Brush.verticalGradient(style.gradients.shadow.toList()))
                    .blur(radiusX = 0.dp, radiusY = 8.dp),
            )
        }
    }
}
