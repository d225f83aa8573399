package app.inapp

/**
 * Log text for a general campaign that is scheduled instead of shown.
 */
internal class DelayedGeneralCampaignMessage(val handler: ViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showGeneralInApp() : Delayed campaign, scheduling campaign"
  }
}
