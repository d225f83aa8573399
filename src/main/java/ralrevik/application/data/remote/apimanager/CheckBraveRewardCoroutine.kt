/*
 * Asks the server whether a business feature, chosen by the type=2 query parameter, is supported,
 * and returns its boolean response. An invalid phone hash or auth state gives back a response
 * holding only that status code, with no request sent. Exceptions are logged and turn into null.
 */
package ralrevik.application.data.remote.apimanager

import android.util.ArrayMap
import logging.Logger2
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class CheckBraveRewardCoroutine {
    suspend operator fun invoke(): NewApiServerResponse<Boolean>? {
        val apiClient = ApiManager.getInstance()
        val baseResponse: NewApiServerResponse<Boolean> = NewApiServerResponse()
        try {
            if (ApiManager.isPhoneHashInvalid()) {
                baseResponse.statusCode = ApiResultCode.InvalidPhoneHash.value
            } else if (ApiManager.isAuthInvalid()) {
                baseResponse.statusCode = ApiResultCode.InvalidAuthentication.value
            } else {
                val param: MutableMap<String, String> = ArrayMap<String, String>()
                val jsonParam = ApiManager.toJsonString(param)
                // Uses post with no feature id argument, unlike the postRequest calls in the other
                // status checks here.
                val response = apiClient.apiClient.post(
                    "api/v1/user/CheckBusinessFeatureSupported?type=2",
                    jsonParam
                )
                return ApiManager.createGson()
                    .fromJson<NewApiServerResponse<Boolean>>(response, ApiResponseType(Boolean::class.javaObjectType))
            }
        } catch (e: java.lang.Exception) {
            Logger2.logError(e, "ApiManager", "CheckBusinessFeatureSupportedAPI:")
            return null
        }
        return baseResponse
    }
}
