/*
 * Flattens event attributes for evaluation. It parses the JSON string under EVENT_ATTRS as the
 * base object. For every key in each object of the "timestamp" array inside EVENT_ATTRS_CUST, it
 * adds that key with its millisecond value formatted as a GMT date string. A JSONException is
 * logged through TransformAttributesLog, and whatever was built so far is returned.
 */
package app.error

import logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds one object from the plain event attributes and adds the date time attributes
 * as GMT formatted date strings.
 */
internal fun transformEventAttributes(eventAttributes: JSONObject): JSONObject {

    // Starts empty, so input without EVENT_ATTRS yields only date attributes or an empty object.
    var finalObj = JSONObject()

    try {
        if (eventAttributes.has("EVENT_ATTRS")) {
            finalObj = JSONObject(eventAttributes.getString("EVENT_ATTRS"))
        }
        if (eventAttributes.has("EVENT_ATTRS_CUST")) {
            val timestampJSON = JSONObject(eventAttributes.getString("EVENT_ATTRS_CUST"))
            if (timestampJSON.has("timestamp")) {
                val dateTime = timestampJSON.getJSONArray("timestamp")
                val jSize = dateTime.length()
                for (i in 0 until jSize) {
                    val timeJSON = dateTime.getJSONObject(i)
                    // A later key overwrites an earlier one, including a plain attribute with the
                    // same name.
                    for (key: Any in timeJSON.keys()) {
                        val date = Date()
                        // The value is read as epoch milliseconds, so 0 formats as
                        // "1970-01-01T00:00:00".
                        date.time = timeJSON.getLong(key.toString())
                        val sdf = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ss",
                            Locale.ENGLISH
                        )
                        // A fixed GMT zone keeps the output independent of the device time zone.
                        sdf.timeZone = TimeZone.getTimeZone("GMT")
                        finalObj.put(key.toString(), sdf.format(date))
                    }
                }
            }
        }
    } catch (e: JSONException) {
        // Only JSON errors are caught; entries added before the failure stay in the result.
        Logger.log(1, e, TransformAttributesLog)
    }

    return finalObj
}

internal object TransformAttributesLog : () -> String {
    override fun invoke(): String {
        return "Core_EventUtil transformEventAttributesForEvaluationPackage() : "
    }
}
