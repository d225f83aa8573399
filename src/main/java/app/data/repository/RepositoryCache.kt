// Plain stand-in for MoEngage's internal cards repository cache (not served here); only what the merged dispatcher cases call.
package app.data.repository

import sdk.SdkInstance

/** One repository per app id, shared by every category screen of that instance. */
internal object RepositoryCache {
    val repositories = HashMap<String, LocalRepositoryDelegate>()

    /** The cards UI behaviour is a cards-module setting, which is absent: nothing is configured. */
    fun getCardUiBehaviour(sdkInstance: SdkInstance) {}
}
