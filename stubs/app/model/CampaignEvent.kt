// Stand-in for the MoEngage core SDK's event model (not served): an event name with its
// attributes; events the user did not trigger themselves are non-interactive.
package app.model

import org.json.JSONObject

class CampaignEvent(val eventName: String, val attributes: JSONObject, val isNonInteractive: Boolean = false) {
    override fun toString(): String = "CampaignEvent(eventName='$eventName', attributes=$attributes, isNonInteractive=$isNonInteractive)"
}
