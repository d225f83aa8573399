/*
 * Builds a ParsedAttributes from three optional JSON-object strings holding plain values,
 * locations and dates. A section is parsed only when it is non-blank and PushUtils.isValidJson
 * accepts it, so a null, blank or rejected section adds nothing and does not fail the call. Within
 * a section the keys are walked in iterator order, and blank keys are skipped.
 */
package app.attributes

import app.inapp.PushUtils
import app.session.GeoLocation
import core2.DateParser
import model.ParsedAttributes
import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun parseAttributes(
    generalAttributes: String?,
    locationAttributes: String?,
    dateAttributes: String?,
    markInvalid: Boolean
): ParsedAttributes {
    var parsedAttributes = ParsedAttributes()
    if (!generalAttributes.isNullOrBlank() && PushUtils.isValidJson(generalAttributes)) {
        val generalAttributeJson = JSONObject(generalAttributes)
        val keys = generalAttributeJson.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (!key.isNullOrBlank()) {
                parsedAttributes.addAttribute(generalAttributeJson[key], key)
            }
        }
    }
    if (!locationAttributes.isNullOrBlank() && PushUtils.isValidJson(locationAttributes)) {
        val locationAttributeJson = JSONObject(locationAttributes)
        val keys2 = locationAttributeJson.keys()
        while (keys2.hasNext()) {
            val key = keys2.next()
            val locationJson = locationAttributeJson[key] as JSONObject
            if (!key.isNullOrBlank()) {
                // Each location entry must be an object with numeric latitude and longitude
                // fields. A missing field makes getDouble throw JSONException, which escapes to
                // the caller.
                parsedAttributes.addAttribute(
                    GeoLocation(
                        locationJson.getDouble(
                            "latitude"
                        ),
                        locationJson.getDouble(
                            "longitude"
                        )
                    ),
                    key
                )
            }
        }
    }
    if (!dateAttributes.isNullOrBlank() && PushUtils.isValidJson(dateAttributes)) {
        val dateAttributeJson = JSONObject(dateAttributes)
        val keys3 = dateAttributeJson.keys()
        while (keys3.hasNext()) {
            val key = keys3.next()
            if (!key.isNullOrBlank()) {
                val attributeValue = dateAttributeJson.getString(key)
                if (!key.isBlank()) {
                    // Date values are read as strings and passed to DateParser. The result goes
                    // straight into the dates map rather than through addAttribute.
                    val date = DateParser.parse(attributeValue)
                    parsedAttributes.dates.put(key, date)
                }
            }
        }
    }
    // markInvalid does not stop parsing. Every section is filled first and only then flagged, so
    // the caller still receives all parsed values.
    if (markInvalid) {
        parsedAttributes.isValid = false
    }
    return parsedAttributes
}
