package model

/** The media kind of a coach mark, from the API's mediaType ("image", "lottie", "video", else OTHER). */
enum class CoachMarkType { IMAGE, LOTTIE, VIDEO, OTHER }
