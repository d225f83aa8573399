package app.media

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.AsyncImagePainter

// Loading placeholder for SubcomposeAsyncImage
val ThumbnailSlot: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(modifier =
        Modifier.fillMaxSize(),
        content = { CircularProgressIndicator(modifier = Modifier.align(Alignment.Center)) })
}
