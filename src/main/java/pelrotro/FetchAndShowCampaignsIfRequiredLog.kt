/*
 * Builds the fetchAndShowCampaignsIfRequired log prefix from the handler's tag when invoked.
 */
package pelrotro

internal class FetchAndShowCampaignsIfRequiredLog(private val campaignHandler: CampaignHandler) :
    Function0<String> {
    override fun invoke(): String = "${campaignHandler.tag} fetchAndShowCampaignsIfRequired() "
}
