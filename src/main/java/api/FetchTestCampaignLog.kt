/*
 * Lazy log-message lambda giving the manager's fetchTestCampaign() prefix.
 */
package api

internal class FetchTestCampaignLog(val apiManager: ApiManager2) : () -> String {
    override fun invoke(): String {
        return "${apiManager.logTag} fetchTestCampaign() : "
    }
}
