package app.inapp

import app.image.request.InAppCampaign

/**
 * Log text for the general campaign picked before its payload is fetched.
 */
internal class SuitableGeneralCampaignMessage(val handler: ViewBuilder, val campaign: InAppCampaign) : Function0<String> {
  override fun invoke(): String {
    return "${handler.tag} showGeneralInApp() : suitable campaign: $campaign, will fetch payload"
  }
}
