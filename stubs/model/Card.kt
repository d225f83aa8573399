// Stand-in for the marketing SDK's cards model (not served): a card, where it is placed, its
// limits and its local display state.
package model

/** Where a card sits: its category, the template it belongs to and its layout. */
data class CardPlacement(val area: String = "", val ownerId: String = "", val layout: String = "")

/** A card as the cards screens hand it around. */
data class Card(val id: String, val category: String = "", val placement: CardPlacement = CardPlacement())

/** The daily window ("HH:mm") in which a card may show; empty when it may always show. */
data class ShowTime(val startTime: String = "", val endTime: String = "")

/** How often and when a card may be shown; -1 means no limit. */
data class CardLimits(val maxShowCount: Long = -1L, val showTime: ShowTime = ShowTime())

/** A card's local display state. */
data class CardSyncOptions(
    var localShowCount: Long = 0L,
    var isClicked: Boolean = false,
    var firstReceived: Long = -1L,
    var firstSeen: Long = -1L,
    var totalShowCount: Long = 0L,
)
