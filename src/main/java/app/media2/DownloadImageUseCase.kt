package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import j4.g_2
import j4.p_2
import Z3.a_2

/**
 * Use case that downloads an image from a URL as a Bitmap.
 */
class DownloadImageUseCase(
    private val context: Context
) {

    /**
     * Downloads the image and returns it as a Bitmap, or null on failure.
     * @param imageUrl The URL of the image to download.
     * @return The downloaded Bitmap, or null if the image could not be loaded as a BitmapDrawable.
     */
    suspend fun downloadImage(imageUrl: String): Bitmap? {
        // Any Exception is printed and then turned into a null return.
        try {
            val builder = g_2.a_2(context)
            builder.c = imageUrl
            builder.r = false // Requires software-accessible Bitmap
            val request: g_2 = builder.a()

            val result = a_2.a(context).b(request)

            // A result that is not p_2 skips this branch and returns null.
            if (result is p_2) {
                // A drawable that is not a BitmapDrawable also yields null.
                return (result.a as? BitmapDrawable)?.bitmap
            }
        } catch (e: Exception) {
            // Handle network errors, image loading errors, etc.
            e.printStackTrace()
        }
        return null
    }
}
