/*
 * Builds, when invoked, the log line for dismissing nudge campaigns, embedding this object's
 * shouldDismissInApp value, which is set to false.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class DismissNudgeMessage(val handler: ConfigurationChangeHandler) : Function0<String> {
  val shouldDismissInApp = false
  override fun invoke(): String {
    return "${handler.tag} dismissNudgeCampaigns() : Dismissing Nudge InApp campaigns & Clearing Cache, shouldDismissInApp: $shouldDismissInApp "
  }
  
}
