// Local stand-in for Firebase Remote Config: serves the defaults the app sets; a fetch never brings new values.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {
    private val values = java.util.concurrent.ConcurrentHashMap<String, String>()
    @Volatile var settings = FirebaseRemoteConfigSettings.Builder().build()
        private set

    /** Fetched values waiting to be activated. */
    @JvmField
    val fetchedConfigsCache = com.google.firebase.remoteconfig.internal.ConfigCacheClient()
    /** A/B testing integration, when that SDK is present. */
    @JvmField
    var firebaseAbt: com.google.firebase.abt.FirebaseABTesting? = null
    @JvmField
    val rolloutsStateSubscriptionsHandler = com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler()

    /** Reads a <defaultsMap><entry><key/><value/></entry>... XML resource. */
    fun setDefaultsAsync(resourceId: Int): Task<Void?> = try {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) when (parser.name) {
                "key" -> key = parser.nextText()
                "value" -> value = parser.nextText()
            } else if (event == XmlPullParser.END_TAG && parser.name == "entry") {
                if (key != null && value != null) values[key] = value
                key = null
                value = null
            }
            event = parser.next()
        }
        parser.close()
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** There is no server, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** Makes the last fetched values active; nothing is fetched here, so nothing changes. */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in setOf("1", "true", "t", "yes", "y", "on")

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = getString(key).toDoubleOrNull() ?: 0.0

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** Each experiment object as a map of its string values. */
        @JvmStatic
        fun toExperimentInfoMaps(arr: org.json.JSONArray): List<Map<String, String>> = (0 until arr.length()).map { i ->
            val obj = arr.getJSONObject(i)
            obj.keys().asSequence().associateWith { obj.getString(it) }
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext).also { instance = it }
    }
}
