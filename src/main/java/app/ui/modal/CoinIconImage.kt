package app.ui.modal

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/** A coin's icon loaded from [iconUrl], [size] square, clipped to a circle when [circular]. */
@Composable
fun CoinIconImage(iconUrl: String, size: Dp, circular: Boolean, modifier: Modifier = Modifier) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(iconUrl).crossfade(true).build(),
        contentDescription = null,
        modifier = modifier.size(size).then(if (circular) Modifier.clip(CircleShape) else Modifier),
    )
}
