/*
 * Holds an event name, its parameters and its platform flags; by default GA4 and all platforms are
 * on and MoEngage is off.
 */
package app.setup

class EventPayload(@JvmField val eventName: String) {
    val params: MutableMap<String, Any> by lazy { LinkedHashMap<String, Any>() }
    var ga4Enabled = true
    var allPlatforms = true
    var moEngageEnabled = false

    /**
     * addParam and addField both store one value under key and replace any earlier value.
     */
    fun addParam(value: Any, key: String) {
        (params as MutableMap<String, Any>)[key] = value
    }

    fun addParams(params: Map<String, Any>) {
        (this.params as MutableMap<String, Any>).putAll(params)
    }
    fun addField(value: Any, key: String) {
        (this.params as MutableMap<String, Any>).put(key,value)
    }
}
