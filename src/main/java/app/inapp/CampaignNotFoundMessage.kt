/*
 * Builds, when invoked, the log line reporting that a requested campaign id was not found,
 * prefixed with the handler's tag.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class CampaignNotFoundMessage(val handler: CampaignTriggerHandler, val campaignId: String) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} getTriggerCampaignsForCampaignIDs() : $campaignId not found"
  }
}
