package app.platform.compat

import app.prefs.PreferenceStore

/** Reads the stored access token that the app component is refreshed with after sign-in. */
class PinHashUtil {
    companion object {
        @JvmStatic
        fun getStoredToken(): String? = PreferenceStore.getString("accessToken")

        @JvmStatic
        fun create(): String = getStoredToken() ?: ""
    }
}
