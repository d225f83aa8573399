/*
 * Builds, when invoked, the log line saying the blocked-on-screen eligibility check passed, using
 * the checker's tag.
 */
package app.inapp

import kotlin.jvm.functions.Function0

internal class EligibilityCheckPassedMessage(val controller: EligibilityChecker) : Function0<String> {
  override fun invoke(): String {
    return "${controller.tag} isCampaignEligibleForDisplay() : InApp Blocked on screen check passed."
  }
}
