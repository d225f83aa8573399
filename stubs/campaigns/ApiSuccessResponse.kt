// Stand-in for the marketing SDK's inbox sync request and response (not served; the files name
// the request so).
package campaigns

import org.json.JSONObject

/** The query parameters sent with every request. */
class DefaultParams(val jsonObject: JSONObject = JSONObject()) {
    fun putString(key: String, value: String?): DefaultParams {
        jsonObject.put(key, value)
        return this
    }
}

class ApiSuccessResponse(
    val defaultParams: DefaultParams,
    val isFromAppOpen: Boolean,
    val lastSyncTime: Long,
    val networkDataEncryptionKey: String? = null,
    val shouldCloseConnectionAfterRequest: Boolean = false,
)

/** The synced campaigns' payloads. */
class SyncResponse(val campaigns: List<Map<String, String>>)
