/*
 * Converts a JSONObject into an insertion-ordered map, recursing into nested objects and
 * stringifying less common value types.
 */
package app.json

import org.json.JSONObject

fun JSONObject.toMap(): LinkedHashMap<String, Any?> {
    val map = LinkedHashMap<String, Any?>()
    val keysItr: Iterator<String> = keys()

    while (keysItr.hasNext()) {
        val key = keysItr.next()
        var value = get(key)

        if (value is JSONObject) {
            value = value.toMap()
        } else if (value !is Int && value !is Boolean && value !is Float && value !is Double && value !is String) {
            value = value.toString()
        }

        map[key] = value
    }

    return map
}
