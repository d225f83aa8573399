/*
 * Maps a campaign record to and from database rows. toContentValues writes each field under a
 * named column, storing the module by its enum name and the campaign path and last primary event
 * as JSON strings. fromCursor reads the same values back by fixed column position and rebuilds the
 * JSON objects and event. The two methods must agree on the JSON keys, and the query behind the
 * cursor must return columns in the order fromCursor expects.
 */
package app.campaign3

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import app.campaign.model.CampaignEntity
import app.campaign.path.CampaignModule
import app.model.CampaignEvent
import sdk.SdkInstance
import org.json.JSONException
import org.json.JSONObject
import storage2.readEncryptedData
import storage2.storeEncryptedData

/**
 * Holds the context and SDK instance only to pass them to the readEncryptedData and
 * storeEncryptedData calls; it keeps no other state between calls.
 */
internal class CampaignEntityMapper(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    /**
     * Can throw JSONException while building the JSON for the last primary event.
     */
    @Throws(JSONException::class)
    fun toContentValues(campaignEntity: CampaignEntity): ContentValues {
        // Storing the module by name lets fromCursor restore it with valueOf, so renaming a
        // CampaignModule constant breaks reading rows that were already stored.
        return ContentValues().apply {
            put("campaign_id", campaignEntity.campaignId)
            put("module", campaignEntity.module.name)
            val campaignPath = campaignEntity.campaignPath.toString()
            readEncryptedData(
                context,
                sdkInstance,
                campaignPath
            )
            put("trigger_campaign_path", campaignPath)
            put("primary_event_time", campaignEntity.primaryEventTime)
            put("campaign_expiry_time", campaignEntity.campaignExpiryTime)
            put("time_for_secondary_event", campaignEntity.timeForSecondaryEvent)
            put("job_id", campaignEntity.jobId)
            // A null primary event is written as an empty JSON object, "{}", instead of a null
            // column, so fromCursor always has a JSON string to parse.
            val lastPrimaryEvent = (campaignEntity.primaryEvent?.run {
                JSONObject()
                    .put("enrichedEventName", eventName)
                    .put("enrichedEventAttribute", attributes)
            } ?: JSONObject()).toString()
            readEncryptedData(
                context,
                sdkInstance,
                lastPrimaryEvent
            )
            put("last_primary_event", lastPrimaryEvent)
        }
    }

    /**
     * Reads positions 1 through 8 and never reads position 0. A stored module name that matches no
     * CampaignModule constant makes valueOf throw IllegalArgumentException, and text that is not
     * valid JSON makes the JSONObject constructor throw JSONException.
     */
    @Throws(JSONException::class)
    fun fromCursor(cursor: Cursor): CampaignEntity {
        with(cursor) {
            return CampaignEntity(
                campaignId = getString(1),
                module = CampaignModule.valueOf(getString(2)),
                campaignPath = getString(3).let { path ->
                    storeEncryptedData(
                        context,
                        sdkInstance,
                        path
                    )
                    // The campaign path comes back as a parsed JSONObject, which reverses the
                    // toString used by toContentValues.
                    JSONObject(path)
                },
                primaryEventTime = getLong(4),
                campaignExpiryTime = getLong(5),
                timeForSecondaryEvent = getLong(6),
                jobId = getInt(7),
                primaryEvent = getString(8).let { event ->
                    storeEncryptedData(
                        context,
                        sdkInstance,
                        event
                    )
                    // The last primary event is parsed from JSON first. The block below then
                    // decides whether it becomes an event or stays null.
                    JSONObject(event)
                }.run {
                    // The key "enrichedEventName" decides the result: "{}" written for a null
                    // event has no such key and reads back as null. A missing
                    // "enrichedEventAttribute" becomes an empty JSONObject. Inside this block,
                    // getString resolves to the JSONObject's method, not the cursor's.
                    return@run if (this.has("enrichedEventName")) CampaignEvent(
                        eventName = getString("enrichedEventName"),
                        attributes = optJSONObject("enrichedEventAttribute") ?: JSONObject()
                    ) else null
                }
            )
        }
    }
}
