/*
 * Handles a token-refresh result. A success code with a non-empty token saves the token and
 * updates its expiry. Every other outcome, including exceptions, is only logged.
 */
package ralrevik.application.data.remote.apimanager

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import logging.Logger2
import app.prefs.PreferenceStore
import text.StringUtils
import ralrevik.application.utils.Utils

class RefreshTokenCallback : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        app.log.Logger2.forest.error("refreshToken - error : $e")
    }

    override fun onSuccess(o: Any) {
        val response = o as ApiResponse
        try {
            // Only a success code together with a non-empty token changes stored state.
            if (response.returncode == ApiResultCode.Success.value) {
                val token: String? = response.AccessToken
                if (!StringUtils.isEmpty(token)) {
                    PreferenceStore.putString("accessToken", token)
                    // The expiry is updated only after the new token has been saved.
                    Utils.updateAccessTokenExpiry()
                    app.log.Logger2.forest.debug("refreshToken - success : $response")
                } else {
                    app.log.Logger2.forest.error("refreshToken - failure : $response")
                }
            } else {
                app.log.Logger2.forest.error("refreshToken - failure : $response")
            }
        } catch (e: Exception) {
            // Exceptions are sent to both loggers, while a failed refresh goes only to the first.
            app.log.Logger2.forest.error("refreshToken - error : $e")
            Logger2.logException(e, "RefreshToken", "refreshToken")
        }
    }
}
