package model

/** One coach mark as the app keeps it: no nulls (see ContentMapper). */
data class CoachMark(
    val index: Int,
    val title: String,
    val description: String,
    val mediaUrl: String,
    val mediaType: CoachMarkType
)
