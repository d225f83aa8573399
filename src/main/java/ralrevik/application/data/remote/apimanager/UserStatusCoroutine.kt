/*
 * Fetches the user's status from the server and returns it parsed into a UserStatusResponse
 * wrapper. If the phone hash or authentication is invalid, no request is made and a response
 * carrying only the matching status code comes back. Any exception, from the request or from
 * parsing, is logged and turns into null, so callers must handle null apart from a status code.
 */
package ralrevik.application.data.remote.apimanager

import android.util.ArrayMap
import logging.Logger2
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.UserStatusResponse

class UserStatusCoroutine {
    suspend operator fun invoke(): NewApiServerResponse<UserStatusResponse>? {
        val apiClient = ApiManager.getInstance()
        val profileResponse: NewApiServerResponse<UserStatusResponse>? = NewApiServerResponse()
        try {
            // Phone hash takes precedence: with both invalid, InvalidPhoneHash is reported.
            if (ApiManager.isPhoneHashInvalid()) {
                profileResponse?.statusCode = ApiResultCode.InvalidPhoneHash.value
            } else if (ApiManager.isAuthInvalid()) {
                profileResponse?.statusCode = ApiResultCode.InvalidAuthentication.value
            } else {
                val param: MutableMap<String, String> = ArrayMap<String, String>()
                val jsonParam = ApiManager.toJsonString(param)
                val response =
                    apiClient.apiClient.postRequest(
                        "api/v1/user/status",
                        jsonParam,
                        "YOUR_API_FEATURE_ID"
                    )
                return ApiManager.createGson()
                    .fromJson<NewApiServerResponse<UserStatusResponse>>(
                        response,
                        ApiResponseType(UserStatusResponse::class.java)
                    )
            }
        } catch (e: java.lang.Exception) {
            Logger2.logError(e, "ApiManager", "****************getUserStatus:")
            return null
        }
        return profileResponse
    }
}
