package coachmarks

import kotlinx.serialization.Serializable

/** The coach marks API body (api/v1/coachmarks): one optional list per screen section. */
@Serializable
data class CoachMarksResponse(
    val cyraVio: List<CoachMarksItemResponse>? = null,
    val qtListing: List<CoachMarksItemResponse>? = null,
    val futures: List<CoachMarksItemResponse>? = null,
    val receive: List<CoachMarksItemResponse>? = null,
    val send: List<CoachMarksItemResponse>? = null
) {
    @Serializable
    data class CoachMarksItemResponse(
        val index: Int? = null,
        val title: String? = null,
        val description: String? = null,
        val mediaUrl: String? = null,
        val mediaType: String? = null
    )
}
