// Plain stand-in for MoEngage's internal cards parser (not served here); only what the merged dispatcher cases call.
package cards.core

import logger.Logger
import org.json.JSONObject

class CardsParser(val logger: Logger) {
    /** Cards stay in their campaign JSON form; an entry without a card id is dropped. */
    fun parse(campaigns: List<JSONObject>): List<JSONObject> = campaigns.filter { it.has("card_id") }
}
