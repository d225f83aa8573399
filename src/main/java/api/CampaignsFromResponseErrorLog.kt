/*
 * Lazy log-message lambda; its text matches CampaignsFromResponseLog's exactly.
 */
package api

internal class CampaignsFromResponseErrorLog(val parser: LeverageClickAction) : () -> String {
    override fun invoke(): String {
        return "${parser.tag} campaignsFromResponse() : "
    }
}
