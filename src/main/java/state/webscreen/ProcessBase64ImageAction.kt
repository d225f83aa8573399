/*
 * Sorts a data URI payload by its prefix and decodes it. When decoding yields a bitmap, the bitmap
 * is saved to the cache and its URI is stored with the share text as state.shareData. The raw
 * string and the text are written to the state before decoding, so they stay there even when no
 * image results.
 */
package state.webscreen

import android.graphics.BitmapFactory
import android.util.Base64
import ui2.saveBitmapToCache
import ui2.MessageData
import ui2.StringUtils

class ProcessBase64ImageAction(
    private val state: WebScreenState,
    private val base64: String,
    private val text: String
) {
    suspend operator fun invoke() {
        state.base64Image = base64
        state.shareText = text
        val messageData = if (base64.startsWith("data:image")) {
            val base64Data = base64.substringAfter("base64,")
            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            bitmap?.let { MessageData.ImageData(it) }
        } else if (base64.startsWith("data:text")) {
            StringUtils.decodeBase64Text(base64)
        } else if (base64.startsWith("data:application/octet-stream")) {
            val base64Data = base64.substringAfter("base64,")
            val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            // Octet-stream data is tried as an image first and falls back to text decoding when
            // BitmapFactory returns null.
            bitmap?.let { MessageData.ImageData(it) } ?: StringUtils.decodeBase64Text(base64)
        } else {
            MessageData.UnknownData
        }

        val decodedImage = when (messageData) {
            is MessageData.ImageData -> messageData.bitmap
            else -> null
        }

        if (decodedImage != null) {
            val uri = saveBitmapToCache(decodedImage, state.context)
            state.shareData = Pair(uri, text)
        }
    }
}
