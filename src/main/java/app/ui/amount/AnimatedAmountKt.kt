/*
 * Shows composable amount content that fades out when hidden, while a row of placeholder icons
 * fades in at the same spot. The content stays composed and keeps its space; only its alpha
 * animates between 1 and 0. The outer box takes the tallest intrinsic height of its children, so
 * the placeholder row can fill that height.
 */
package app.ui.amount

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import icons.hiddenDigitIcon
import app.theme2.StyleLocal

@Composable
fun AnimatedAmount(
    visible: Boolean,
    modifier: Modifier = Modifier,
    weight: Float = 10f,
    color: Color = StyleLocal.localStyle.current.colors.text.primary,
    contentAlignment: Alignment = Alignment.CenterStart,
    content: @Composable () -> Unit
) {
    // Animates from the current value toward the new target, so toggling midway reverses from
    // where the fade stands.
    val alpha by animateFloatAsState(
        targetValue = if (visible) 1f else 0f,
        label = "amount_visibility"
    )

    Box(
        modifier = modifier.height(IntrinsicSize.Max),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier.alpha(alpha).align(contentAlignment)
        ) {
            content()
        }

        // Takes the inverse flag, so the placeholder fades in while the content fades out.
        androidx.compose.animation.AnimatedVisibility(
            visible = !visible,
            modifier = Modifier.fillMaxHeight().align(contentAlignment),
            enter = androidx.compose.animation.fadeIn(),
            exit = androidx.compose.animation.fadeOut()
        ) {
            // Placeholder icons shown in place of the hidden amount
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Six icons, whatever the amount's digits; with the default weight of 10 the row
                // is 60 dp wide.
                repeat(6) {
                    Icon(
                        imageVector = hiddenDigitIcon,
                        contentDescription = null,
                        modifier = Modifier.size(weight.dp),
                        tint = color
                    )
                }
            }
        }
    }
}
