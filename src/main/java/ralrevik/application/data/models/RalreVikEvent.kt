/*
 * Describes one analytics event as an immutable, Serializable record of type, category, name,
 * optional value, string payload, object map, timestamp and screen. Every shorter constructor
 * funnels into the full one. A missing category becomes "", a missing value becomes null, missing
 * maps become empty HashMaps, the timestamp is the current time in milliseconds and screen is "".
 * The overload that takes a Map sets value to "" and casts the map to HashMap, so the caller must
 * pass a HashMap at runtime.
 */
package ralrevik.application.data.models

import java.io.Serializable
import java.util.Date
import java.util.HashMap

class RalreVikEvent: Serializable {
    /**
     * Integer kind of the event; every constructor requires it and none gives it a default.
     */
    val analyticsType: Int

    /** event category */
    val category: String

    /** event name */
    val name: String

    /** if more parameters required */
    val value:String?

    /** payload hashMap */
    val payload: HashMap<String, String>

    /**hashMap of object type*/
    val objectHashMap: HashMap<String, Any>

    /** time stamp */
    val timestamp: Long?

    /** screen event */
    private val screen:String

    /**
     * Constructor
     */
    constructor(analyticsType: Int, category: String, name: String, value: String?, payload: HashMap<String, String>, objectHashMap: HashMap<String, Any>,
                timestamp: Long?, screen: String) {
        // Stores both maps by reference, so later changes the caller makes to those maps also show
        // up in this event.
        this.analyticsType = analyticsType
        this.category = category
        this.name = name
        this.value = value
        this.payload = payload
        this.objectHashMap = objectHashMap
        this.timestamp = timestamp
        this.screen=screen
    }

    /**
     * Constructor
     */
    constructor(analyticsType: Int, category: String, name: String, value: String?, payload: HashMap<String, String>) : this(analyticsType, category, name, value, payload, HashMap(0), Date().time, "")

    /**
     * Constructor
     */
    constructor(analyticsType: Int, category: String, name: String, value: String?) : this(analyticsType, category, name, value, HashMap(0))

    /**
     * Constructor
     */
    constructor(analyticsType: Int, category: String, name: String) : this(analyticsType, category, name, null)

    /**
     * Constructor
     */
    constructor(analyticsType: Int, name: String) : this(analyticsType, "", name)

    /**
     * Constructor
     */
    @Suppress("UNCHECKED_CAST")
    constructor(analyticsType: Int, name: String, objectHashMap: Map<String, Any?>) : this(analyticsType, "", name, "", HashMap(0), objectHashMap as HashMap<String, Any>, Date().time, "")
    /**
     * Constructor
     */
    constructor(analyticsType: Int, category: String, name: String, payload: HashMap<String, String>) : this(analyticsType, category, name, null, payload)

    /**
     * Returns the simple string state of the object instance.
     */
    override fun toString(): String {
        // Leaves out analyticsType and objectHashMap; payload prints through HashMap's own
        // toString.
        return ("RalreVikEvent{category='" + category + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", value='" + value + '\''.toString() +
                ", payload=" + payload +
                ", timestamp=" + timestamp +
                ", screen=" + screen +
                '}'.toString())
    }

    /**
     * Fixes the serialization version at 0, so streams stay readable only while the field layout
     * stays compatible.
     */
    companion object {
        /** Serial version id  */
        private const val serialVersionUID = 0L
    }
}
