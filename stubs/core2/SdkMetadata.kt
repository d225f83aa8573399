// Plain stand-in for MoEngage's internal core utilities (not served here); only what the merged dispatcher cases call.
package core2

import android.content.Context
import sdk.SdkInstance

object SdkMetadata {
    /** The account a result belongs to. */
    class AccountMeta(val appId: String)

    fun create(sdkInstance: SdkInstance): AccountMeta = AccountMeta(sdkInstance.instanceMeta.appId)

    /** Pending campaigns are shown by the in-app service, which is absent here; the id is logged. */
    fun process(campaignId: Int, context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core process() : pending campaign $campaignId skipped" }
    }
}
