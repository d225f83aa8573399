package app.inapp

/**
 * Log text when no general campaign is eligible.
 */
internal class NoSuitableCampaignMessage(val handler: ViewBuilder) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showGeneralInApp() : No suitable campaign found"
  }
}
