/*
 * Fetches the user's instant-trade favourite coins. It first checks the phone hash and then the
 * authentication state locally. If either is invalid, it returns a response with the matching
 * error status and makes no network call. Otherwise it calls the favourites endpoint and fills
 * data and status from the JSON reply.
 */
package ralrevik.application.data.remote.apimanager

import com.google.gson.reflect.TypeToken
import logging.Logger2
import org.json.JSONObject
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

suspend fun fetchInstantFavourites(): NewApiServerResponse<List<InstantFavouritesResponse>>? {
    var observable: NewApiServerResponse<List<InstantFavouritesResponse>>? = null
    val response = NewApiServerResponse<List<InstantFavouritesResponse>>()
    val apiManager = ApiManager.getInstance()
    try {
        // The phone-hash check runs first, so when both checks fail the status is
        // InvalidPhoneHash.
        if (ApiManager.isPhoneHashInvalid()) {
            response.statusCode = ApiResultCode.InvalidPhoneHash.value
        } else if (ApiManager.isAuthInvalid()) {
            response.statusCode = ApiResultCode.InvalidAuthentication.value
        } else {
            val rt: String = "api/v1/coins/myFavourite"
            val dt = ""
            val mResponse = apiManager.apiClient.get(rt, dt, "YOUR_API_KEY")
            val objResponse = JSONObject(mResponse)
            var mModelClass: List<InstantFavouritesResponse>? = null
            val listType =
                TypeToken.getParameterized(List::class.java, InstantFavouritesResponse::class.java).type
            // Without a "data" key, the status fields are not set from the reply, but the response
            // is still returned.
            if (objResponse.has("data")) {
                mModelClass = ApiManager.createGson()
                    .fromJson<List<InstantFavouritesResponse>>(objResponse.getString("data"), listType)
                response.data = (mModelClass)
                response.statusCode = (objResponse.getInt("statusCode"))
                response.statusDescription = (objResponse.getString("statusDescription"))
            }
        }
        // A response object is returned on every path that does not throw, including both local
        // error paths.
        observable = response
    } catch (e: Exception) {
        // After a logged exception the function returns null instead of a response.
        Logger2.exception(e, "ApiManager", "getInstantFavourites")
    }
    return observable
}
