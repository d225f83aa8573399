/*
 * Builds, when invoked, the log line naming the suitable triggered campaign before its payload is
 * fetched.
 */
package app.inapp

import campaigns.InAppMessage
import kotlin.jvm.functions.Function0

internal class SuitableCampaignMessage(val handler: ViewBuilder, val campaign: InAppMessage) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showTriggeredInApp() : suitable campaign: $campaign, will fetch payload"
  }
}
