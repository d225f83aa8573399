/*
 * Wraps a JSON object, using an empty one when given null, and writes int or string values into
 * it.
 */
package core2

import org.json.JSONObject

/**
 * Thin wrapper around a JSON payload.
 */
class JsonPayload(json: JSONObject?) {

    val json: JSONObject = json ?: JSONObject()

    /**
     * putInt takes the value before the key, unlike putString.
     */
    fun putInt(value: Int, key: String) {
        json.put(key, value)
    }

    fun putString(key: String, value: String?) {
        json.put(key, value)
    }
}
