/*
 * Builds a log line about an expiry-time update for a campaign lazily, as a no-argument function
 * returning a string.
 */
package app.campaign3

class ExpiryTimeUpdateLog(
    private val handler: LocalRepository,
    private val campaignId: String,
    private val expiryTime: Long,
) : Function0<String> {
    /**
     * For campaign "c1" and expiry 5000 this returns the tag followed by "
     * updateExpiryTimeForCampaign() : c1, 5000".
     */
    override fun invoke(): String {
        return handler.tag + " updateExpiryTimeForCampaign() : " + campaignId + ", " + expiryTime
    }
}
