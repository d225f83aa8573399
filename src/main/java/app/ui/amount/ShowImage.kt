package app.ui.amount

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.util.buildImageRequest
import coil.compose.AsyncImage

/** The image at [imageUrl], [size] dp square. */
@Composable
fun showImage(imageUrl: String, size: Float, modifier: Modifier = Modifier) {
    AsyncImage(
        model = LocalContext.current.buildImageRequest(imageUrl),
        contentDescription = null,
        modifier = modifier.size(size.dp)
    )
}
