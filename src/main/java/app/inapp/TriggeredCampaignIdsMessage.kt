/*
 * Builds, when invoked, the log line listing triggered campaigns with their events, using the
 * map's toString form.
 */
package app.inapp

import campaigns.InAppMessage
import kotlin.jvm.functions.Function0
import app.model.CampaignEvent

internal class TriggeredCampaignIdsMessage(val handler: ViewBuilder, val campaignIds: Map<InAppMessage, CampaignEvent?>) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showTriggeredInApp() : campaign ids: $campaignIds"
  }
}
