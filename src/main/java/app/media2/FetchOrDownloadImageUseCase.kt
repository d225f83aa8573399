/*
 * Resolves an image URL to a local URI. A URI already stored for that URL is reused if it still
 * opens; otherwise the image is downloaded, saved to the cache, and its URI is recorded under a
 * key built from the same prefix and URL.
 */
package app.media2

import android.content.Context
import android.net.Uri
import app.datastore.PreferenceKey
import app.datastore.ZSettings
import ui2.saveBitmapToCache

class FetchOrDownloadImageUseCase internal constructor(
    private val downloadImageUseCase: DownloadImageUseCase,
    private val settings: ZSettings,
    private val context: Context
) {

    private val keyPrefix = "image_uri_"

    suspend fun fetchOrDownload(sourceUrl: String): Uri? {
        val preferenceKey = "$keyPrefix$sourceUrl"
        // A stored URI string is returned as-is, without downloading, while its file can still be opened.
        settings.flowSettings.getStringOrNull(preferenceKey)?.let { uriString ->
            val storedUri = Uri.parse(uriString)
            if (isReadable(storedUri)) return storedUri
        }
        val bitmap = downloadImageUseCase.downloadImage(
            imageUrl = sourceUrl
        )
        // A failed download gives null and leaves any stored entry unchanged.
        return bitmap?.let { bmp ->
            val fileUri = saveBitmapToCache(bmp, context)
            settings.setData(PreferenceKey.ReferralImageUriKey("$keyPrefix$sourceUrl"), fileUri.toString())
            fileUri
        }
    }

    /**
     * Any exception while opening, or a null stream, counts as unreadable.
     */
    private fun isReadable(uri: Uri): Boolean =
        runCatching { context.contentResolver.openInputStream(uri)?.use { true } ?: false }
            .getOrDefault(false)
}
