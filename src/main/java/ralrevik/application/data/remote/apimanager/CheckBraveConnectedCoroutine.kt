/*
 * Asks the server whether the Brave connection is in place and returns its boolean response. Local
 * phone-hash and auth checks run first, and if either fails, a response holding only the matching
 * status code comes back without any request. Any exception is logged and yields null.
 */
package ralrevik.application.data.remote.apimanager

import android.util.ArrayMap
import logging.Logger2
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class CheckBraveConnectedCoroutine {
    suspend operator fun invoke(): NewApiServerResponse<Boolean>? {
        val apiClient = ApiManager.getInstance()
        val profileResponse: NewApiServerResponse<Boolean> = NewApiServerResponse()
        try {
            // Phone hash is checked before authentication, so when both are invalid the result is
            // InvalidPhoneHash.
            if (ApiManager.isPhoneHashInvalid()) {
                profileResponse.statusCode = ApiResultCode.InvalidPhoneHash.value
            } else if (ApiManager.isAuthInvalid()) {
                profileResponse.statusCode = ApiResultCode.InvalidAuthentication.value
            } else {
                val param: MutableMap<String, String> = ArrayMap<String, String>()
                val jsonParam = ApiManager.toJsonString(param)
                val response = apiClient.apiClient.postRequest(
                    "api/v1/brave/checkbraveconnection",
                    jsonParam,
                    "YOUR_API_FEATURE_ID"
                )
                // javaObjectType gives java.lang.Boolean, because a generic type argument cannot
                // be the primitive boolean.
                return ApiManager.createGson()
                    .fromJson<NewApiServerResponse<Boolean>>(response, ApiResponseType(Boolean::class.javaObjectType))
            }
        } catch (e: java.lang.Exception) {
            Logger2.logError(e, "ApiManager", "CheckBraveConnectAPI")
            return null
        }
        return profileResponse
    }
}
