// Stand-in for the marketing SDK's cards storage model (not served): a stored card group and the
// cards' settings.
package app.cards.model

import org.json.JSONObject

/** A stored card (or card group) as JSON, by its id. */
class CardModel(val id: String, val json: JSONObject = JSONObject())

/** The cards' settings: whether cards are on and how often they sync (milliseconds). */
class CardConfig(val isEnabled: Boolean = false, val syncInterval: Long = 15 * 60 * 1000L)
