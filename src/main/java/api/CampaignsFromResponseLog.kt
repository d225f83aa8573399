/*
 * Lazy log-message lambda giving the parser's tag and campaignsFromResponse() prefix.
 */
package api

internal class CampaignsFromResponseLog(private val parser: LeverageClickAction) : () -> String {
    override fun invoke(): String {
        return "${parser.tag} campaignsFromResponse() : "
    }
}
