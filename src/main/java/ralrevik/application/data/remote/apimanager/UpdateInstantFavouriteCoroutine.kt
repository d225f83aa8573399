package ralrevik.application.data.remote.apimanager

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import logging.Logger2
import org.json.JSONObject
import ralrevik.application.data.remote.apimanager.responses.InstantFavouritesResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class UpdateInstantFavouriteCoroutine(val tradePair: String) {
    /**
     * Returns null on any exception, including missing JSON fields. If the phone hash or auth is
     * invalid, no request is sent and only statusCode is set.
     */
    suspend operator fun invoke(): NewApiServerResponse<List<InstantFavouritesResponse>>? {
        // Get the API client
        val apiClient = ApiManager.getInstance()
        // Create a new response object
        val favListResponse: NewApiServerResponse<List<InstantFavouritesResponse>>? = NewApiServerResponse()
        try {
            // Check if the phone hash is invalid
            if (ApiManager.isPhoneHashInvalid()) {
                favListResponse?.statusCode = ApiResultCode.InvalidPhoneHash.value
            } else if (ApiManager.isAuthInvalid()) {
                // Check if the authentication is invalid
                favListResponse?.statusCode = ApiResultCode.InvalidAuthentication.value
            } else {
                // Create the json array
                val tradePairArray = JsonArray()
                // The single pair is sent inside an array, e.g. "BTC-INR" gives
                // {"TradePair":["BTC-INR"]}.
                tradePairArray.add(tradePair)
                // Create the request object
                val requestObject = JsonObject()
                requestObject.add("TradePair", tradePairArray)

                // Make the API call
                val response = apiClient.apiClient.post("api/v1/coins/myFavourite", requestObject.toString())
                // A body that is not JSON throws here, and the catch below turns that into null.
                val jsonObject = JSONObject(response)
                val responseType: Type = TypeToken.getParameterized(List::class.java, InstantFavouritesResponse::class.java).type
                // Parse the response
                if (jsonObject.has("data")) {
                    // Parse the favourites list
                    favListResponse?.data = ApiManager.createGson().fromJson<List<InstantFavouritesResponse>>(
                        jsonObject.getString(
                            "data"
                        ), responseType)
                    // Set the status code and status description
                    favListResponse?.statusCode = jsonObject.getInt("statusCode")
                    favListResponse?.statusDescription = jsonObject.getString("statusDescription")
                }
            }
        } catch (e: Exception) {
            Logger2.logError(e, "ApiManager", "updateInstantFavourite")
            return null
        }
        return favListResponse
    }
}
