package app.auth2

import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.managers.CleverTapInitializer

/** Ties the signed-in user to the analytics profile. */
object AnalyticsHolder {

    // Does nothing before CleverTap is set up.
    @JvmStatic
    fun identifyUser(userNumber: String?, email: String?) {
        val profile = HashMap<String, Any>()
        if (!userNumber.isNullOrEmpty()) profile["Identity"] = userNumber
        if (!email.isNullOrEmpty()) profile["Email"] = email
        CleverTapInitializer.cleverTapApi?.onUserLogin(profile)
    }

    // Sends the stored PublicGuid as the user's unique id.
    @JvmStatic
    fun syncUserAttributes() {
        AnalyticsManager.syncPublicGuid()
    }
}
