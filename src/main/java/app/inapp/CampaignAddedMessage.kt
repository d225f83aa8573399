/*
 * Builds, when invoked, the log line reporting that a campaign id was added to the trigger
 * campaign list.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class CampaignAddedMessage(val handler: CampaignTriggerHandler, val campaignId: String) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} getTriggerCampaignsForCampaignIDs() : adding $campaignId to list"
  }
}
