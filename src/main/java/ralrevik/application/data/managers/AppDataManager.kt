package ralrevik.application.data.managers

import android.content.Context
import app.prefs.PreferenceStore

/** The signed-in user's stored data. */
object AppDataManager {
    /** Drops the user's session data (logs the user out) before a fresh registration or verification. */
    @JvmStatic
    fun clearUserData(context: Context) {
        PreferenceStore.clearAll()
    }
}
