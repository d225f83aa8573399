package app.extra.model

import model.CoachMark

/** The mapped coach marks, one list per section (see ExtraRepoImpl.getCoachMarks). */
data class CoachMarkResponse(
    val tradeMarks: List<CoachMark>,
    val cryptoPackMarks: List<CoachMark>,
    val futuresMarks: List<CoachMark>,
    val receiveMarks: List<CoachMark>,
    val sendMarks: List<CoachMark>
)
