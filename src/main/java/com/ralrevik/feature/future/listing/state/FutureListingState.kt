/*
 * Holds the state of a futures listing screen: a progress marker, the futures list, a
 * no-search-result flag and coach-mark settings and items. Every field has an idle, empty or false
 * default.
 */
package com.ralrevik.feature.future.listing.state

import androidx.annotation.Keep
import coachmark.CoachMarkItem
import ui2.Marker

@Keep
data class FutureListingState(
    val progressState: Marker = Marker.Idle,
    val futuresList: List<String> = emptyList(),
    val noSearchResult: Boolean = false,
    val autoCoachMark: Boolean = false,
    val coachMarkState: Marker = Marker.Idle,
    val coachMarkData: List<CoachMarkItem> = listOf(),
)
