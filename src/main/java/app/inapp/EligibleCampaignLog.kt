/*
 * Builds, when invoked, a log message with the checker's tag and the campaign id of the eligible
 * message that was found.
 */
package app.inapp

import app.campaign.InAppMessage

class EligibleCampaignLog(private val owner: EligibilityChecker, private val eligibleResult: InAppMessage) :
    () -> String {
    override fun invoke(): String {
        return "${owner.tag} getEligibleCampaignFromList() : Suitable campaign found: ${eligibleResult.campaignMeta.campaignId}"
    }
}
