package app.ui.util

import android.content.Context
import coil.request.ImageRequest

fun Context.buildImageRequest(imageUrl: String): ImageRequest {
    // Each call builds a new request from this context and imageUrl.
    val builder = ImageRequest.Builder(this)
    builder.data(imageUrl)
    builder.crossfade(true)
    return builder.build()
}

/** The same request in call form, imageRequest(context, url), as AmountTextField builds it. */
fun imageRequest(context: Context, imageUrl: String): ImageRequest = context.buildImageRequest(imageUrl)
