package app.auth2

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import app.prefs.PreferenceStore

/**
 * The app's two Realtime Database roots and the per-user paths in them. A user path is "-1" unless
 * the signed-in uid is the number saved on this device (with every '+' removed), as callers check.
 */
object FirebaseStore {
    private const val SECONDARY_URL = "secondary"

    @JvmStatic
    fun getInstance(): FirebaseStore = this

    /** Root of the default database: user data. */
    @JvmStatic
    val primaryDatabase: DatabaseReference
        get() = FirebaseDatabase.getInstance().reference

    /** Root of the second database: market data, settings and text messages. */
    @JvmStatic
    val secondaryDatabase: DatabaseReference
        get() = FirebaseDatabase.getInstance(SECONDARY_URL).reference

    @JvmStatic
    fun getFavouritePath(uid: String?): String = userPath(uid, "user_settings/favourites")

    @JvmStatic
    fun getKycVerifiedPath(uid: String?): String = userPath(uid, "user_settings/kycVerified")

    @JvmStatic
    fun getMultiCurrencyBalancePath(uid: String?): String = userPath(uid, "multiCurrencyBalance")

    private fun userPath(uid: String?, node: String): String =
        if (PreferenceStore.getStringWithDefault("prefUserE164Number", "-1")?.replace("+", "") == uid) "Users/$uid/$node" else "-1"
}
