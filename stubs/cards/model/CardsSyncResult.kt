// Stand-in for the marketing SDK's cards sync answer (not served): categories, sync intervals,
// deleted card ids, the cards and whether the "All" tab shows.
package cards.model

import entity.CardConfig
import org.json.JSONArray
import org.json.JSONObject

class CardsSyncResult(
    val categories: JSONArray,
    val syncIntervals: CardConfig?,
    val deletedCardIds: Set<String>,
    val cards: List<JSONObject>,
    val showAllTab: Boolean,
)
