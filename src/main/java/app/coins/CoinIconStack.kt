package app.coins

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.util.buildImageRequest
import coil.compose.AsyncImage

/**
 * The coins' icons as overlapping circles, each 20 dp right of the one before (the loaded form of
 * app.amount.StackedIconsShimmer). Later icons sit on top.
 */
@Composable
fun CoinIconStack(urls: List<String>, modifier: Modifier = Modifier, size: Dp = 24.dp) {
    Box(modifier) {
        val context = LocalContext.current
        urls.forEachIndexed { index, url ->
            AsyncImage(
                model = context.buildImageRequest(url),
                contentDescription = null,
                modifier = Modifier.padding(start = (index * 20).dp).size(size).clip(CircleShape)
            )
        }
    }
}
