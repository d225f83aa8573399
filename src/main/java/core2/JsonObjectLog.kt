/*
 * Lazily renders a label followed by the JSON object pretty-printed with four-space indentation.
 */
package core2

import org.json.JSONObject

internal class JsonObjectLog(private val label: String, private val json: JSONObject) : () -> String {
    override fun invoke() = "$label \n ${json.toString(4)}"
}
