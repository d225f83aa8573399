package app.media

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme2.StyleLocal
import app.ui.util.buildImageRequest
import coachmark.CoachMarkTarget
import coil.compose.AsyncImage

/**
 * A coach mark's media in `@Composable` source form (MediaViews.kt holds the compiled form of
 * the same three views): an image in a bordered surface, a gif in a 0.56 width/height box, or a
 * video (CoachMarkTarget.Other), centred with 74dp at each side. As in the compiled form, any
 * other target throws NoWhenBranchMatchedException. No gif decoder is served, so a gif shows as
 * a still image.
 */
@Composable
fun mediaContent(mediaType: CoachMarkTarget, mediaURL: String, modifier: Modifier = Modifier) {
    Box(modifier.padding(horizontal = 74.dp), contentAlignment = Alignment.Center) {
        when (mediaType) {
            CoachMarkTarget.Image -> imageSurface(mediaURL)
            CoachMarkTarget.Gif -> loadImage(mediaURL)
            CoachMarkTarget.Other -> VideoPlayer(mediaURL)
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

/**
 * The image view: the image in a bordered surface as high as its place. The compiled form takes a
 * size (default 0.56) that it does not read.
 */
@Composable
fun imageSurface(mediaUrl: String, modifier: Modifier = Modifier, size: Float = 0.56f) {
    val colors = StyleLocal.current.colors
    Surface(
        modifier = modifier.fillMaxHeight(),
        shape = StyleLocal.current.shapes.medium,
        color = colors.surface.backgroundColor(),
        border = BorderStroke(1.dp, colors.border.strokeColor())
    ) {
        AsyncImage(LocalContext.current.buildImageRequest(mediaUrl), null, Modifier.fillMaxHeight())
    }
}

/**
 * The gif view: a full-width box of width/height size (0.56 by default), the image filling it.
 */
@Composable
fun loadImage(mediaUrl: String, modifier: Modifier = Modifier, size: Float = 0.56f) {
    Box(modifier.fillMaxWidth().aspectRatio(size)) {
        AsyncImage(LocalContext.current.buildImageRequest(mediaUrl), null, Modifier.fillMaxSize())
    }
}
