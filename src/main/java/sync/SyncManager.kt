package sync

import app.auth2.FirebaseStore
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase

/**
 * The Firebase sync of the signed-in user's data: screens write and listen under databaseRef.
 * sync() brings the database online while a session exists; stop() takes it offline when the app
 * leaves the foreground (AppLifecycleObserver then drops the instance).
 */
class SyncManager {
    val databaseRef: DatabaseReference = FirebaseStore.primaryDatabase

    fun stop() = FirebaseDatabase.getInstance().goOffline()

    companion object {
        @JvmField
        var instance: SyncManager? = null

        @JvmStatic
        fun getInstance(): SyncManager = instance ?: SyncManager().also { instance = it }

        @JvmStatic
        fun sync() {
            getInstance()
            FirebaseDatabase.getInstance().goOnline()
        }
    }
}
