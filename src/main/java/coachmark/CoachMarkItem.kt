package coachmark

/** One coach mark page: what it points at, its text, header and description. */
data class CoachMarkItem(
    val target: CoachMarkTarget,
    val text: String,
    val header: String,
    val description: String
)

/** What a coach mark shows: a video, an image, a gif, or a plain (default) mark. */
enum class CoachMarkTarget { Video, Image, Gif, Default, Other }
