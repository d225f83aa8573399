package sync2

import app.requests.BaseRequest
import org.json.JSONException

/**
 * Sync times are in milliseconds, and getSyncInfo can throw JSONException while it builds the
 * request.
 */
interface MessageSyncer {

    /**
     * Attempts a sync. Returns whether the sync was started.
     */
    fun trySync(): Boolean

    /**
     * Clears the last sync time.
     */
    fun clearLastSync()

    /**
     * Checks whether sync is allowed.
     */
    fun isSyncAllowed(): Boolean

    /**
     * Gets the generated sync request.
     */
    @Throws(JSONException::class)
    fun getSyncInfo(): BaseRequest

    /**
     * Sets last sync time.
     */
    fun setLastSyncTime(timeInMillis: Long)

    /**
     * Gets last sync time.
     */
    fun getLastSyncTime(): Long
}
