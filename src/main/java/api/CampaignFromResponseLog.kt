/*
 * Lazy log-message lambda giving the parser's tag and campaignFromResponse() prefix.
 */
package api

internal class CampaignFromResponseLog(val parser: LeverageClickAction) : () -> String {
    override fun invoke(): String {
        return "${parser.tag} campaignFromResponse() : "
    }

}
