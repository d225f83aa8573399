/*
 * Builds, when invoked, the log line saying a triggered campaign is delayed and is being
 * scheduled.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class DelayedCampaignMessage(val handler: ViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showTriggeredInApp() : Delayed campaign, scheduling campaign"
  }
}
