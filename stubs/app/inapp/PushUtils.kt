// Plain stand-in for the marketing SDK's JSON check (not served here); only what AttributeParser calls.
package app.inapp

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object PushUtils {
    /** Whether [text] parses as a JSON object or a JSON array. */
    @JvmStatic
    fun isValidJson(text: String): Boolean {
        try {
            JSONObject(text)
            return true
        } catch (e: JSONException) {
        }
        return try {
            JSONArray(text)
            true
        } catch (e: JSONException) {
            false
        }
    }
}
