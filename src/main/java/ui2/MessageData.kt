/*
 * Message content: a bitmap image, a text string, or UnknownData, which carries nothing.
 */
package ui2

import android.graphics.Bitmap

sealed class MessageData {
    data class ImageData(val bitmap: Bitmap) : MessageData()
    data class TextData(val text: String) : MessageData()
    data object UnknownData : MessageData()
}
