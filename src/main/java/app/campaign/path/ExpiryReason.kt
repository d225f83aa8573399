/*
 * Gives the reason passed to callbacks when a campaign path expires.
 */
package app.campaign.path

enum class ExpiryReason {
    CAMPAIGN_EXPIRED,
    SECONDARY_PATH_TIME_EXPIRED
}
