package app.ui.util

import android.content.Context
import j4.g_2

fun Context.buildImageRequest(imageUrl: String): g_2 {
    // Each call builds a new request from this context and imageUrl.
    val builder = g_2.a_2(this)
    builder.c = imageUrl
    builder.b()
    return builder.a()
}
