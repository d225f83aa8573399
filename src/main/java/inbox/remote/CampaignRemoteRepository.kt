/*
 * Fetches inbox messages by POSTing the caller's default parameters, plus an app-open flag, the
 * device model and the last sync time, to v1/getAndroidInboxMessages, and turns the reply into a
 * Result. Building and sending the request use the ApiManager2's sdkInstance and authorization
 * handler, while parsing goes through a ResponseParser made from this class's own sdkInstance. Any
 * throwable while building or sending becomes a network failure and then Failure(null). A
 * successful reply always yields Success, holding an empty list when the body is blank, has no
 * messagesInfo or cannot be parsed as a whole.
 */
package inbox.remote

import model.Failure
import model.Result
import sdk.SdkInstance
import model.Success
import network.NetworkFailure
import network.NetworkSuccess
import network.RequestExecutor
import network.HttpMethod
import network.NetworkResult
import campaigns.ApiSuccessResponse
import campaigns.SyncResponse
import utils.getBaseUriBuilder
import utils.getRequestBuilder
import android.os.Build
import org.json.JSONObject

internal class CampaignRemoteRepository(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager2,
) : CampaignRepository {

    private val logTag = "PelroTro_5.0.1_RemoteRepository"
    private val responseParser: ResponseParser = ResponseParser(sdkInstance)

    /**
     * Returns Failure(null) for every NetworkFailure, including the -100 one created locally in
     * the catch, and Success wrapping a SyncResponse for every NetworkSuccess.
     */
    override fun fetchCampaigns(apiRequest: ApiSuccessResponse): Result {
        sdkInstance.logger.log {
            "$logTag fetchCampaignsFromServer() : Will fetch campaigns from server."
        }
        val apiSdkInstance = apiManager.sdkInstance
        val response: NetworkResult = try {
            val uri = getBaseUriBuilder(apiSdkInstance)
                .appendEncodedPath("v1/getAndroidInboxMessages")
                .build()
            val requestBuilder = getRequestBuilder(
                uri,
                HttpMethod.POST,
                apiManager.sdkInstance,
                apiManager.authorizationHandler,
                apiRequest.networkDataEncryptionKey,
            )
            val requestParams = apiRequest.defaultParams
            requestParams.jsonObject.put("on_app_open", apiRequest.isFromAppOpen)
            requestParams.putString("model", Build.MODEL)
            requestParams.putString("last_updated", apiRequest.lastSyncTime.toString())
            // Body shape: {"query_params": {default params, on_app_open, model, last_updated}},
            // where last_updated is the sync time as text, e.g. 1700 becomes "1700".
            requestBuilder.requestBody = JSONObject().put("query_params", requestParams.jsonObject)
            requestBuilder.shouldCloseConnectionAfterRequest = apiRequest.shouldCloseConnectionAfterRequest
            RequestExecutor(requestBuilder.build(), apiSdkInstance).execute()
        } catch (t: Throwable) {
            // Catches Throwable, so errors as well as exceptions end up as the local failure
            // result; the log message is built only when the logger invokes the lambda.
            apiSdkInstance.logger.log(1, t, FetchCampaignsErrorLog(apiManager))
            // the request could not be built or executed
            NetworkFailure(-100, "")
        }
        return when (response) {
            is NetworkSuccess -> {
                val responseBody = response.body
                val parserSdkInstance = responseParser.sdkInstance
                val parsedResponse = try {
                    // A body of only whitespace counts as blank and gives an empty list rather
                    // than a parse error.
                    if (responseBody.isBlank()) {
                        SyncResponse(emptyList())
                    } else {
                        val responseJson = JSONObject(responseBody)
                        // The flag read from the reply, false when absent, is copied into every
                        // payload; the flag sent in the request is not used here.
                        val fromAppOpen = responseJson.optBoolean("on_app_open", false)
                        if (!responseJson.has("messagesInfo")) {
                            SyncResponse(emptyList())
                        } else {
                            val messages = responseJson.getJSONArray("messagesInfo")
                            // Sized to the message count; skipped messages leave the list shorter.
                            val payloads = ArrayList<Map<String, String>>(messages.length())
                            val count = messages.length()
                            for (index in 0 until count) {
                                // a malformed message is skipped, the rest are still parsed
                                try {
                                    val jsonPayload = messages.getJSONObject(index)
                                    // A message without data gives an empty map, and that empty
                                    // map is still added.
                                    payloads.add(responseParser.parsePayload(jsonPayload, fromAppOpen))
                                } catch (e: Exception) {
                                    parserSdkInstance.logger.log(1, e, ParseSyncResponseLog(responseParser))
                                }
                            }
                            SyncResponse(payloads)
                        }
                    }
                } catch (e: Exception) {
                    // Reached for failures outside the per-message loop, such as invalid JSON or a
                    // messagesInfo that is not an array, which discard every message already
                    // parsed.
                    parserSdkInstance.logger.log(1, e, ProcessSuccessResponseLog(responseParser))
                    SyncResponse(emptyList())
                }
                // Because of the fallbacks above, a caller sees the same Success for an empty
                // inbox and for an unparsable reply.
                Success(parsedResponse)
            }

            is NetworkFailure -> Failure(null)
        }
    }
}
