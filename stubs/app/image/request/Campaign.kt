// Stand-in for the marketing SDK's synced in-app campaign (not served): its meta and state.
package app.image.request

import model.CampaignMeta
import model.CampaignState

class Campaign(val campaignType: String, val campaignMeta: CampaignMeta, val campaignState: CampaignState)
