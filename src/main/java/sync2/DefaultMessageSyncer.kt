/*
 * Implements MessageSyncer with SdkMetadata, the repository config and preferences. trySync starts
 * a message sync only when network sync is allowed; otherwise it logs and returns false. The last
 * sync time is kept in preferences under one key: setLastSyncTime writes it, getLastSyncTime reads
 * it with 0 meaning nothing is stored, and clearLastSync removes it.
 */
package sync2

import android.content.Context
import app.factory.ComponentCache
import app.factory.DeviceEventLog
import app.model.SdkInstance
import app.requests.BaseRequest
import app.storage.DataAccessor
import core2.RequestFactory
import core2.SdkMetadata

class DefaultMessageSyncer(
    private val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance,
) : MessageSyncer {
    override fun trySync(): Boolean {
        // Returns true once syncMessages returns; no result from that call is checked.
        return if (SdkMetadata.isNetworkSyncAllowed(sdkInstance)) {
            SdkMetadata.syncMessages(context, sdkInstance)
            true
        } else {
            sdkInstance.logger.log(
                message = DeviceEventLog,
            )
            false
        }
    }

    override fun clearLastSync() {
        dataAccessor.prefs.remove("last_message_sync")
    }

    override fun isSyncAllowed(): Boolean {
        return ComponentCache.getRepositoryComponent(
            context,
            sdkInstance,
        ).getRepositoryConfig().isSyncAllowed
    }

    override fun getSyncInfo(): BaseRequest {
        return RequestFactory.createSyncInfoRequest(context, sdkInstance)
    }

    override fun setLastSyncTime(timeInMillis: Long) {
        dataAccessor.prefs.setLong(timeInMillis, "last_message_sync")
    }

    override fun getLastSyncTime(): Long {
        return dataAccessor.prefs.getLong("last_message_sync", 0L)
    }
}
