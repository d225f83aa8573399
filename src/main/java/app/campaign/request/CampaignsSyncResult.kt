/*
 * Returns the synced campaigns together with the last and next sync timestamps.
 */
package app.campaign.request

import app.image.request.Campaign

class CampaignsSyncResult(
    val campaigns: List<Campaign>,
    val lastSyncTime: Long,
    val nextSyncTime: Long
)
