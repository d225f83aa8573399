/*
 * Handles the analytics-log API reply. A success status code sets the "isAnalyticLogAPICalled"
 * preference flag to true. A non-success status or an error leaves the flag as it was.
 */
package ralrevik.application.data.remote.apimanager

import observers.ApiObserver
import app.prefs.PreferenceStore
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class AnalyticsLogCallback: ApiObserver<Any>() {

    override fun onSuccess(value: Any) {
        // The cast throws ClassCastException if the observer receives any other payload type.
        val response: NewApiServerResponse<*> = value as NewApiServerResponse<*>

        if (response.statusCode == ResponseCode.Success.value) {
            PreferenceStore.putBoolean("isAnalyticLogAPICalled",  true)
        } else {
            return
        }
    }

    override fun onError(e: Throwable) {
    }
}
