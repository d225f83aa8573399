package app.avatars

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.ThemeAccessors
import app.ui.util.buildImageRequest
import coil.compose.AsyncImage

/**
 * Round images in a row, each overlapping the one before it by a third of [size]. The pack list
 * passes [isFinished] true the first time a row is shown; the stack then fades in, otherwise it
 * is drawn at once.
 */
@Composable
fun UserAvatarStack(urls: List<String>, size: Dp, isFinished: Boolean, modifier: Modifier = Modifier) {
    val shown = remember { Animatable(if (isFinished) 0f else 1f) }
    LaunchedEffect(Unit) { shown.animateTo(1f) }
    Row(modifier = modifier.alpha(shown.value), horizontalArrangement = Arrangement.spacedBy(-size / 3)) {
        urls.forEach { url ->
            AsyncImage(
                model = LocalContext.current.buildImageRequest(url),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .clip(CircleShape)
                    .border(1.dp, ThemeAccessors.colors.border.primary, CircleShape),
            )
        }
    }
}
