// Stand-in for the marketing SDK's condition evaluator (not served): the conditions match when
// each of their keys holds the same value in the event's attributes.
package evaluation

import org.json.JSONObject

class AttributeMatcher(private val conditions: JSONObject, private val attributes: JSONObject) {
    fun matches(): Boolean {
        val keys = conditions.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (!attributes.has(key) || attributes.get(key).toString() != conditions.get(key).toString()) return false
        }
        return true
    }
}
