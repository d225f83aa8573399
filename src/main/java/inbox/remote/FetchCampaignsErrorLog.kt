/*
 * Builds the fetch-failure log message from the ApiManager2 tag, only when invoked.
 */
package inbox.remote

internal class FetchCampaignsErrorLog(private val apiManager: ApiManager2) : () -> String {
    override fun invoke(): String {
        return "${apiManager.logTag} fetchCampaignsFromServer() "
    }
}
