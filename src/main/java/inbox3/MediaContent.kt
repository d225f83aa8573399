/*
 * Describes a message's optional media: its ImageSource type and its URL.
 */
package inbox3

import app.navigation.types.ImageSource

data class MediaContent(
        val mediaType: ImageSource,
        val url: String
)
