/*
 * Converts a coach-mark API item into the app's CoachMark model. Missing fields become zero or an
 * empty string, and the media type text is mapped to a CoachMarkType.
 */
package ralrevik.mapper

import app.core.orZeroInt
import coachmarks.CoachMarksResponse
import model.CoachMark
import model.CoachMarkType

object ContentMapper {
    fun toContent(item: CoachMarksResponse.CoachMarksItemResponse): CoachMark {
        val index = item.index.orZeroInt()
        val title = item.title ?: ""
        val description = item.description ?: ""
        val mediaUrl = item.mediaUrl ?: ""
        val mediaType = item.mediaType ?: ""
        // Media types are matched ignoring case
        val contentType = when {
            mediaType.equals("image", ignoreCase = true) -> CoachMarkType.IMAGE
            mediaType.equals("lottie", ignoreCase = true) -> CoachMarkType.LOTTIE
            mediaType.equals("video", ignoreCase = true) -> CoachMarkType.VIDEO
            else -> CoachMarkType.OTHER
        }
        return CoachMark(
                index = index,
                title = title,
                description = description,
                mediaUrl = mediaUrl,
                mediaType = contentType
        )
    }
}
