/*
 * Converts card data to and from JSON. It writes a card's sync state into a new JSONObject, and it
 * reads four sync intervals into a CardConfig. Serialising lets JSONException reach the caller,
 * whereas parsing logs any failure and returns null.
 */
package cards.core

import logger.Logger
import entity.CardConfig
import model.CardSyncOptions
import org.json.JSONException
import org.json.JSONObject

internal object CardsJsonUtils {

    @JvmStatic
    @Throws(JSONException::class)
    fun campaignStateToJson(campaignState: CardSyncOptions): JSONObject {
        // Each put returns the same object, so the chain builds one object holding five keys.
        return JSONObject().put("localShowCount", campaignState.localShowCount)
                .put("isClicked", campaignState.isClicked)
                .put("firstReceived", campaignState.firstReceived)
                .put("firstSeen", campaignState.firstSeen)
                .put("totalShowCount", campaignState.totalShowCount)
    }

    @JvmStatic
    fun syncIntervalFromJson(syncJson: JSONObject): CardConfig? {
        return try {
            // All four keys are required; a missing or non-numeric one throws, is caught below, is
            // logged with SyncIntervalParseErrorLog, and yields null rather than a partial config.
            val appOpen = syncJson.getLong("app_open")
            val appInbox = syncJson.getLong("app_inbox")
            val p2r = syncJson.getLong("pull_to_refresh")
            val userActivity = syncJson.getLong("user_activity")
            CardConfig(appOpen, appInbox, p2r, userActivity)
        }catch (e: Exception) {
            Logger.print(1, e, SyncIntervalParseErrorLog::invoke)
            null
        }
    }
}
