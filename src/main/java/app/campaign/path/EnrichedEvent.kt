/*
 * Pairs an event name with the JSON attributes that belong to it.
 */
package app.campaign.path

import org.json.JSONObject

internal data class EnrichedEvent(
    val name: String,
    val attributes: JSONObject
)
