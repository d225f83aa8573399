/*
 * Reports the outcome of evaluating a campaign path: success, either kind of expiry, or a path
 * that is not yet completed.
 */
package app.campaign.path

internal enum class ProcessingStatus {
    SUCCESS,
    CAMPAIGN_EXPIRED,
    SECONDARY_PATH_EXPIRED,
    PATH_NOT_COMPLETED
}
