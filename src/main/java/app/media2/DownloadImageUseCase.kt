package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult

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
            val builder = ImageRequest.Builder(context)
            builder.data(imageUrl)
            builder.allowHardware(false) // Requires software-accessible Bitmap
            val request: ImageRequest = builder.build()

            val result = Coil.imageLoader(context).execute(request)

            // A result that is not SuccessResult skips this branch and returns null.
            if (result is SuccessResult) {
                // A drawable that is not a BitmapDrawable also yields null.
                return (result.drawable as? BitmapDrawable)?.bitmap
            }
        } catch (e: Exception) {
            // Handle network errors, image loading errors, etc.
            e.printStackTrace()
        }
        return null
    }
}
