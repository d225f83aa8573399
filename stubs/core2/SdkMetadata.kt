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

    /** The account meta the inbox's results carry. */
    fun getAccountMeta(sdkInstance: SdkInstance): app.session.AccountMeta =
        app.session.AccountMeta(sdkInstance.instanceMeta.appId)

    fun toApplicationContext(context: Context): Context = context.applicationContext ?: context

    private val pushEnabled = HashSet<String>()

    /** Push is on for an instance once the app has enabled it. */
    fun isPushEnabled(sdkInstance: SdkInstance): Boolean =
        synchronized(pushEnabled) { sdkInstance.instanceMeta.appId in pushEnabled }

    fun enablePush(context: Context, sdkInstance: SdkInstance) {
        synchronized(pushEnabled) { pushEnabled.add(sdkInstance.instanceMeta.appId) }
        sdkInstance.logger.log { "Core enablePush() : push enabled" }
    }

    /** Network sync follows the remote config's app switch; before any config sync it is off. */
    fun isNetworkSyncAllowed(sdkInstance: SdkInstance): Boolean = sdkInstance.remoteConfig.isAppEnabled

    /** Messages are synced with the marketing service, which is absent here; the skip is logged. */
    fun syncMessages(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { "Core syncMessages() : marketing service absent, nothing synced" }
    }
}
