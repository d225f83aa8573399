/*
 * Lazy log-message lambda giving the manager's fetchCampaignPayload() prefix.
 */
package api

internal class FetchCampaignPayloadLog(val apiManager: ApiManager2) : () -> String {
    override fun invoke(): String {
        return "${apiManager.logTag} fetchCampaignPayload() : "
    }
}
