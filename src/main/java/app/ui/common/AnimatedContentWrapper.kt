/*
 * Builds the composable body for an AnimatedVisibility: a full-screen Spacer acting as scrim,
 * layered under DialogContent in one Box. The scrim's opacity is read from the caller's alpha
 * State each time the lambda runs, so driving that State fades the scrim. The onClick callback is
 * handed straight to DialogContent.
 */
package app.ui.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.DrawerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.dp
import app.ui.util.ContentWithBackground

/**
 * Content for an AnimatedVisibility: a faded, blurred scrim that swallows clicks,
 * with the dialog content on top of it.
 */
class AnimatedContentWrapper(
    private val onClick: () -> Unit,
    private val alpha: State<Float>
) {
    /**
     * Created once per wrapper instance; alpha.value is read inside the lambda, so changes to the
     * State reach the scrim.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        ContentWithBackground {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // Alpha leads the modifier chain so the fade covers both the scrim colour and its
                // blur.
                Spacer(
                    modifier = Modifier
                        .alpha(alpha.value)
                        .background(DrawerDefaults.scrimColor)
                        .blur(16.dp, 16.dp, BlurredEdgeTreatment.Rectangle)
                        .fillMaxSize()
                        .clickable { }
                )
                // Declared after the Spacer, so it draws above the scrim and receives its own
                // clicks.
                DialogContent(
                    onClick = onClick,
                    modifier = Modifier
                        .align(Alignment.CenterStart),
                )
            }
        }
    }
}
