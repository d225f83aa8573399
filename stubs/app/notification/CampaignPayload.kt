// Stand-in for the marketing SDK's push notification payload (not served): the campaign id and
// the push's extras.
package app.notification

import android.os.Bundle

class CampaignPayload(val campaignId: String, val payload: Bundle = Bundle())
