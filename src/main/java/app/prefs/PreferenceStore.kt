/*
 * Wraps two SharedPreferences stores behind static getters and setters. Reads check appPrefs, the
 * app's securePrefs, first and fall back to the default preferences. Writes first delete the key
 * from the default preferences, then go through one shared editor on sessionPrefs. Writing certain
 * string keys also pushes the value to the app component, and the aliases at the end forward to
 * the same few methods.
 */
package app.prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.text.TextUtils
import app.kmm.SetPinAttemptsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralrevik.application.Ralrevik
import ralrevik.application.utils.Utils

/**
 * Contains preference settings for the application
 */
object PreferenceStore {

   @JvmField
   val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(Ralrevik.instance)
  @JvmField
  val appPrefs: SharedPreferences = Ralrevik.instance.securePrefs
  /**
   * One editor instance is shared by every put and by clearAll; each apply commits whatever edits
   * are pending on it.
   */
  @JvmField
  val editor: SharedPreferences.Editor

    init {
        val appInstance = Ralrevik.instance
        // sessionPrefs is set to securePrefs when it is missing, so the editor always has a
        // target; if it was already set, writes go there rather than to appPrefs.
        if (appInstance.sessionPrefs == null) {
            appInstance.sessionPrefs = appInstance.securePrefs
        }
        editor = appInstance.sessionPrefs.edit()
    }

    @JvmStatic
    fun clearAll() {
        // Logs the user out through the app component when one exists, then wipes sessionPrefs;
        // the default preferences are not cleared.
        if (Ralrevik.instance.appComponent != null) {
            Ralrevik.instance.appComponent.logoutUser()
        }
        editor.clear().apply()
    }

    @JvmStatic
    fun removeKey(key: String?) {
        val editor = defaultPrefs.edit()
        editor.remove(key)
        editor.apply()
    }

    /**
     * Checks the app preferences first, then the default preferences.
     */
    @JvmStatic
    fun getBoolean(key: String?): Boolean {
        // True in either store wins, so a false in appPrefs does not hide a true left in the
        // default preferences.
        return appPrefs.getBoolean(key, false) || defaultPrefs.getBoolean(key, false)
    }

    @JvmStatic
    fun getIntWithDefault(defValue: Int, key: String?): Int? {
        val data = appPrefs.getInt(key, defValue)
        // The default value also marks "absent": if appPrefs holds defValue, the default store is
        // read. For example, appPrefs 3 and default store 7 with defValue 3 returns 7.
        return if (data == defValue) {
            defaultPrefs.getInt(key, defValue)
        } else data
    }

    @JvmStatic
    fun getInt(key: String?): Int? {
        val data = appPrefs.getInt(key, 0)
        // Zero is treated as unset, so a stored 0 in appPrefs falls through to the default store's
        // value.
        return if (data == 0) {
            defaultPrefs.getInt(key, 0)
        } else data
    }

    @JvmStatic
    fun getLong(key: String?): Long {
        val data = appPrefs.getLong(key, 0)
        return if (data == 0L) {
            defaultPrefs.getLong(key, 0)
        } else data
    }

    @JvmStatic
    fun getString(key: String?): String? {
        val data = appPrefs.getString(key, null)
        return data ?: defaultPrefs.getString(key, null)
    }

    @JvmStatic
    fun getStringWithDefault(key: String?, defaultValue: String?): String? {
        val data = appPrefs.getString(key, defaultValue)
        // A stored value equal to defaultValue counts as missing, and the default store is read
        // instead.
        return if (data == null || data == defaultValue) {
            defaultPrefs.getString(key, defaultValue)
        } else data
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        // Removing the key from the default store first stops the OR in getBoolean from reading a
        // stale true.
        removeKey(key)
        val editor = editor
        editor.putBoolean(key, value)
        editor.apply()
    }

    @JvmStatic
    fun putInt(value: Int, key: String?) {
        removeKey(key)
        editor.putInt(key, value)
        editor.apply()
    }

    @JvmStatic
    fun putLong(value: Long, key: String?) {
        removeKey(key)
        editor.putLong(key, value)
        editor.apply()
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        removeKey(key)
        editor.putString(key, value)
        editor.apply()
        // Writing the access token also sets the auth token on the app component, but only when
        // session credentials exist and the value is non-empty.
        if (key == "accessToken" && Utils.hasSessionCredentials() && !TextUtils.isEmpty(value)) {
            Ralrevik.instance.appComponent.setAuthToken(value!!)
        }

        if (key == "prefPasswordAttemptCount") {
            // A password-attempt count write is forwarded on the IO dispatcher in the app
            // component's scope; the value must be non-null.
            Ralrevik.instance.appComponent.scope.launch(Dispatchers.IO) {
                SetPinAttemptsCoroutine(Ralrevik.instance.appComponent, value!!)()
            }
        }
    }

    /** Java callers written against a companion object reach the same store. */
    @JvmField
    val Companion = this

    @JvmStatic
    val preferences get() = appPrefs

    @JvmStatic
    fun getBooleanPreferences(key: String?) = getBoolean(key)

    @JvmStatic
    fun setBooleanPreferences(key: String?, value: Boolean) = putBoolean(key, value)

    @JvmStatic
    fun getIntPreferences(key: String?): Int = getInt(key) ?: 0

    @JvmStatic
    fun getIntPreferences(defValue: Int, key: String?): Int = getIntWithDefault(defValue, key) ?: defValue

    @JvmStatic
    fun setIntPreferences(value: Int, key: String?) = putInt(value, key)

    @JvmStatic
    fun putValue(value: Int, key: String?) = putInt(value, key)

    @JvmStatic
    fun getPreferences(key: String?) = getString(key)

    /**
     * Non-null variant that falls back to defaultValue when the lookup yields null.
     */
    @JvmStatic
    fun getPreferences(key: String?, defaultValue: String): String = getStringWithDefault(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getStringPreferences(key: String?) = getString(key)

    @JvmStatic
    fun getStringPreferences(key: String?, defaultValue: String) = getPreferences(key, defaultValue)

    @JvmStatic
    fun getStringOrDefault(key: String?, defaultValue: String) = getPreferences(key, defaultValue)

    @JvmStatic
    fun getString(key: String?, defaultValue: String?): String? = getStringWithDefault(key, defaultValue)

    @JvmStatic
    fun setPreferences(key: String, value: String?) = putString(key, value)
}
