// Stand-in for the marketing SDK's stored card and sync intervals (not served).
package entity

import model.CardLimits
import model.CardSyncOptions

/** A stored card: its id, display limits, local state and expiry (epoch seconds, -1 for never). */
data class DisplayCard(
    val id: String,
    val limits: CardLimits = CardLimits(),
    val syncOptions: CardSyncOptions = CardSyncOptions(),
    val expiry: Long = -1L,
)

/** The cards' sync intervals (seconds) for app open, the inbox, pull to refresh and user activity. */
data class CardConfig(val appOpen: Long, val appInbox: Long, val pullToRefresh: Long, val userActivity: Long)
