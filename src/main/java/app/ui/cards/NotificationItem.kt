/*
 * Pairs an icon with the title text for one notification list row.
 */
package app.ui.cards

import app.icon.Icon

data class NotificationItem(
    val icon: Icon,
    val title: String
)
