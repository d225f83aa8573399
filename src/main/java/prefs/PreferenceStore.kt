/*
 * Declares typed get and put operations on a key-value store, plus removal by key. putInt and
 * putLong take the value before the key, unlike the other setters.
 */
package prefs

internal interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    fun getString(key: String, defaultValue: String?): String?
    fun getStringSet(key: String, defaultValue: Set<String>): Set<String>
    fun putBoolean(key: String, value: Boolean)
    fun putInt(value: Int, key: String)
    fun putLong(value: Long, key: String)
    fun putString(key: String, value: String)
    fun putStringSet(key: String, stringSet: Set<String>)
    fun remove(key: String)
}
