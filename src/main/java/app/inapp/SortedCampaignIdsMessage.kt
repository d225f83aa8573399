/*
 * Builds, when invoked, the log line listing campaign ids in sorted order, using the set's
 * toString.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class SortedCampaignIdsMessage(val handler: CampaignTriggerHandler, val sortedCampaignIds: Set<String>) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} getTriggerCampaignsForCampaignIdsInSortedOrder() : $sortedCampaignIds"
  }
}
