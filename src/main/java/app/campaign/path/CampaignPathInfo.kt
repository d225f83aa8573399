/*
 * Holds one campaign's path of event nodes together with its mutable progress: expiry time, the
 * time of the primary event, job id and the last primary event performed.
 */
package app.campaign.path

import app.model.CampaignEvent

internal data class CampaignPathInfo(
  val campaignModule: CampaignModule,
  val campaignId: String,
  var campaignExpiryTime: Long,
  val campaignPath: Set<EventNode>,
  var primaryEventTime: Long,
  val allowedDurationForSecondaryCondition: Long,
  var jobId: Int,
  var lastPerformedPrimaryEvent: CampaignEvent?
)
