/*
 * Implements PreferenceStore over an Android SharedPreferences that may be null. With null, every
 * write does nothing and the reads return their default. Each write opens its own editor and saves
 * it with apply, which writes to disk asynchronously.
 */
package prefs

import android.content.SharedPreferences

internal class SharedPreferencesStore(private val preferences: SharedPreferences?) : PreferenceStore {
    /**
     * Parameters arrive value first, but SharedPreferences takes the key first, so they are
     * swapped here.
     */
    override fun putInt(value: Int, key: String) {
        preferences?.edit()?.putInt(key,value)?.apply()
    }

    override fun putLong(value: Long, key: String) {
        preferences?.edit()?.putLong(key,value)?.apply()
    }

    override fun remove(key: String) {
        preferences?.edit()?.remove(key)?.apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences?.getBoolean(key, defaultValue) ?: defaultValue

    override fun getInt(key: String, defaultValue: Int): Int = preferences?.getInt(key, defaultValue) ?: defaultValue

    override fun getLong(key: String, defaultValue: Long): Long = preferences?.getLong(key, defaultValue) ?: defaultValue

    /**
     * Unlike the other getters, a null preferences gives null here instead of defaultValue.
     */
    override fun getString(key: String, defaultValue: String?): String? = preferences?.getString(key, defaultValue)

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> = preferences?.getStringSet(key, defaultValue) ?: defaultValue

    override fun putBoolean(key: String, value: Boolean) {
        preferences?.edit()?.putBoolean(key,value)?.apply()
    }

    override fun putString(key: String, value: String) {
        preferences?.edit()?.putString(key,value)?.apply()
    }

    override fun putStringSet(key: String, stringSet: Set<String>) {
        preferences?.edit()?.putStringSet(key,stringSet)?.apply()
    }
}
