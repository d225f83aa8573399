/*
 * Turns one inbox message JSON object into a flat string map of its data fields, tagged with the
 * remote-inbox source and the app-open flag.
 */
package inbox.remote

import sdk.SdkInstance
import org.json.JSONException
import org.json.JSONObject

internal class ResponseParser(val sdkInstance: SdkInstance) {

    val logTag = "PelroTro_5.0.1_ResponseParser"

        /**
         * The two tags are put after the data keys, so they overwrite data fields with the same
         * names; a message with no data yields an empty map without tags.
         */
        @Throws(JSONException::class)
        fun parsePayload(message: JSONObject, fromAppOpen: Boolean): Map<String, String> {
            return if (message.has("data")) {
                val data = message.getJSONObject("data")
                val payloadMap = HashMap<String, String>(data.length())
                for (key in data.keys()) {
                    payloadMap[key] = data.getString(key)
                }
                payloadMap.put(
                    "moe_push_source",
                    SOURCE_REMOTE_INBOX,
                )
                payloadMap.put("from_appOpen", fromAppOpen.toString())
                payloadMap
            } else mapOf()
        }

    companion object {
        const val SOURCE_REMOTE_INBOX = "remote_inbox"
    }
}
