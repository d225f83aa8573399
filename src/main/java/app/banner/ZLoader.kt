package app.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ui.shimmer.shimmer

/** How ZLoader draws: the shape its shimmer is clipped to. */
class LoaderStyle(val shape: Shape)

@Composable
fun defaultLoaderStyle() = LoaderStyle(RoundedCornerShape(4.dp))

/** A shimmer placeholder while content loads: a banner-high bar inline, or all the space given when isFullScreen. */
@Composable
fun ZLoader(modifier: Modifier = Modifier, style: LoaderStyle = defaultLoaderStyle(), isFullScreen: Boolean = false) =
    Box((if (isFullScreen) modifier.fillMaxSize() else modifier.height(16.dp)).shimmer(style.shape))
