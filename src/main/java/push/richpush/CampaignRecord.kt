/*
 * Holds one campaign's times, id and payload text.
 */
package push.richpush

internal class CampaignRecord(
    val timestamp: Long,
    val expiresAt: Long,
    val campaignId: String,
    val payload: String
)
