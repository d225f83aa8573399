package app.storage

import android.content.SharedPreferences
import prefs.SharedPreferencesStore

/**
 * The marketing SDK's storage of one instance, as the message syncer reads it: its key-value
 * preferences. With null preferences reads return their defaults and writes do nothing.
 */
class DataAccessor(preferences: SharedPreferences?) {
    private val store = SharedPreferencesStore(preferences)

    val prefs = Prefs()

    inner class Prefs {
        fun getLong(key: String, defaultValue: Long): Long = store.getLong(key, defaultValue)

        /** The value comes before the key, as in the store's putLong. */
        fun setLong(value: Long, key: String) = store.putLong(value, key)

        fun remove(key: String) = store.remove(key)
    }
}
