package app.campaign2

import app.campaign.path.CampaignPathInfo
import app.campaign.path.EnrichedEvent
import app.dispatch.LogMessageBuilder
import evaluation.AttributeMatcher
import org.json.JSONObject
import sdk.SdkInstance

/**
 * Evaluates enriched events against trigger conditions and checks whether a secondary path has
 * expired.
 */
internal class AlteDor(val sdkInstance: SdkInstance) {

    val tag = "AlteDor_1.0.0_Evaluator"

    /**
     * Used to evaluate enriched event with event name and attribute
     *
     * @param event event to be evaluated
     * @param eventNameToBeMatch event name
     * @param eventAttributeToBeMatch event attribute
     *
     * @return boolean depending on evaluation
     */
    fun evaluateEnrichedEvent(
        event: EnrichedEvent,
        eventNameToBeMatch: String,
        eventAttributeToBeMatch: JSONObject?
    ): Boolean {

        val log = sdkInstance.logger

        try {

            log.log {
                tag + " evaluateEnrichedEvent() : " +
                    "event = $event" +
                    ", eventNameToBeMatch = $eventNameToBeMatch" +
                    ", eventAttributeToBeMatch = $eventAttributeToBeMatch"
            }

            // Names must match exactly, case included. A null or empty attribute object matches
            // any attributes, and AttributeMatcher runs only when conditions exist.
            val isMatched = event.name == eventNameToBeMatch &&
                (eventAttributeToBeMatch == null || eventAttributeToBeMatch.length() == 0 ||
                    AttributeMatcher(eventAttributeToBeMatch, event.attributes).matches())

            log.log {
                "$tag evaluateEnrichedEvent() : $isMatched"
            }

            return isMatched
        } catch (t: Throwable) {
            // Any failure, including one from AttributeMatcher, is logged and treated as no match.
            log.log(1, t) {
                LogMessageBuilder.buildLogMessage(
                    StringBuilder(),
                    tag,
                    " evaluateEnrichedEvent() : "
                )
            }
        }

        return false
    }

    /**
     * Used to evaluate whether the campaign secondary path has expired or not
     *
     * @param info [CampaignPathInfo] object
     *
     * @return secondary path has expired or not
     */
    fun hasCampaignSecondaryPathExpired(info: CampaignPathInfo): Boolean {
        val log = sdkInstance.logger

        log.log {
            LogMessageBuilder.buildLogMessage(StringBuilder(), tag, " hasCampaignSecondaryPathExpired() :")
        }

        // Either value at -1 means the path never expires. Example: primary time 1,000,000 and
        // allowed 300,000 expire only after 1,360,000 ms; equality is not yet expired.
        val allowedSecondaryConditionDuration = info.allowedDurationForSecondaryCondition
        val primaryEventTime = info.primaryEventTime

        // one minute of grace after the allowed duration
        val isExpired = allowedSecondaryConditionDuration != -1L && primaryEventTime != -1L &&
            (primaryEventTime + allowedSecondaryConditionDuration + 60000) < System.currentTimeMillis()

        log.log {
            "$tag hasCampaignSecondaryPathExpired() : $isExpired"
        }

        return isExpired
    }
}
