/*
 * Lazy log-message lambda giving the manager's fetchCampaignMeta() prefix.
 */
package api

internal class FetchCampaignMetaLog(val apiManager: ApiManager2) : () -> String {
    override fun invoke(): String {
        return "${apiManager.logTag} fetchCampaignMeta() : "
    }
}
