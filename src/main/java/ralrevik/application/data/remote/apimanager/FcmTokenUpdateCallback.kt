/*
 * After the server accepts a push token update, stores that token in preferences under "fcmtoken"
 * and registers it with AnalyticsManager. A non-success return code or an error changes nothing.
 */
package ralrevik.application.data.remote.apimanager

import observers.ApiObserver
import app.prefs.PreferenceStore
import ralrevik.application.data.managers.AnalyticsManager

class FcmTokenUpdateCallback(private val token: String) : ApiObserver<Any>() {

    override fun onSuccess(value: Any) {
        val response: ApiResponse = value as ApiResponse

        if (response.returncode == ApiResultCode.Success.value) {
            PreferenceStore.putString("fcmtoken", token)
            AnalyticsManager.registerPushToken(token)
        } else {
            return
        }
    }

    override fun onError(e: Throwable) {

    }
}
