/*
 * Sends the cards requests as POST calls to paths under v1/cards, built through RequestFactory,
 * with a JSON body filled from the caller's request object and run by RequestExecutor. Any
 * throwable raised while building or sending is logged with the manager's tag and replaced by
 * NetworkFailure(-100, ""), so each method afterwards only has to tell NetworkSuccess apart from
 * everything else. Stats and delete calls use the encrypted builder and report only success or
 * failure. The cards sync uses the plain builder and parses the response's data object into a
 * CardsSyncResult. The SDK instance and authorization handler for requests come from ApiManager2;
 * the constructor's own sdkInstance only supplies the logger handed to ResponseParser.
 */
package cards.api

import cards.core.CardsJsonUtils
import cards.core.CardsParser
import cards.model.CardsSyncResult
import core2.JsonUtils
import core2.RequestFactory
import network.request.NetworkFailure
import network.request.NetworkSuccess
import network.request.RequestExecutor
import org.json.JSONArray
import org.json.JSONObject
import request.cards.CardIdListRequest
import request.cards.CardIdsRequest
import request.cards.PayloadRequest
import sdk.core.Failure
import sdk.core.Result
import sdk.SdkInstance
import sdk.core.Success

internal class CardsApiImpl(val apiManager: ApiManager2, sdkInstance: SdkInstance) :
    CardsApi {

    /**
     * Used only for its logger and tag when parsing a cards sync response fails.
     */
    val responseParser =
        ResponseParser(sdkInstance.logger)

    /**
     * Executes a stats sync request and returns success when the request went through, else failure.
     * Errors while building or sending the request are logged and treated as a network failure.
     */
    public override fun syncStats(statsRequest: PayloadRequest): Result<Boolean> {
            // The try is an expression, so response is either the executor's result or the
            // substituted failure from the catch.
            val response = try {
                // appendEncodedPath adds the segments as given, so the slashes stay path
                // separators.
                val builder = RequestFactory.uriBuilder(apiManager.sdkInstance).appendEncodedPath("v1/cards/user").build()
                val requestWrapper = RequestFactory.encryptedRequestBuilder(
                    builder,
                    network.request.HttpMethod.POST,
                    apiManager.sdkInstance,
                    apiManager.authorizationHandler,
                    statsRequest.networkDataEncryptionKey,
                    true
                )
                // The caller's payload JSON goes under "data" as it is, next to the request and
                // unique ids and the query parameters' JSON.
                requestWrapper.body = JSONObject()
                    .put("request_id", statsRequest.requestId)
                    .put("unique_id", statsRequest.uniqueId)
                    .put("query_params", statsRequest.queryParams.json)
                    .put("data", statsRequest.payloadJson)
                RequestExecutor(requestWrapper.build(), apiManager.sdkInstance).execute()
            } catch (error: Throwable) {
                // The message lambda puts the manager tag in front so the log shows which call
                // failed.
                apiManager.sdkInstance.logger.log(1, error) {
                    "${apiManager.tag} syncStats() : "
                }
                // Replacing the error with a failure value lets the check below treat build errors
                // and failed responses the same way.
                NetworkFailure(-100, "")
            }

            // Anything but NetworkSuccess, including the substituted failure, becomes
            // Failure(null), so callers get no error detail.
            return if (response is NetworkSuccess) {
                Success(true)
            } else Failure(null)
    }

    /**
     * Executes a cards sync request and parses the response into a sync result.
     * Errors while building or sending the request are logged and treated as a network failure;
     * errors while parsing are logged and return failure.
     */
    public override fun syncCards(syncRequest: CardIdListRequest): Result<CardsSyncResult> {
            val response = try {
                val builder = RequestFactory.uriBuilder(apiManager.sdkInstance).appendEncodedPath("v1/cards/get").build()
                // Unlike the stats and delete calls, this request goes through
                // RequestFactory.requestBuilder instead of the encrypted builder.
                val requestWrapper = RequestFactory.requestBuilder(
                    builder,
                    network.request.HttpMethod.POST,
                    apiManager.sdkInstance,
                    apiManager.authorizationHandler,
                    syncRequest.networkDataEncryptionKey
                )
                // The platform type "TV" is sent unchanged and any other value is lowercased, for
                // example "ANDROID" becomes "android", as the only entry of the platforms array.
                val platformInfo = syncRequest.platformInfo
                // prev_sync_card_ids keeps the order of cardIdList, and an empty list sends an
                // empty array.
                requestWrapper.body = JSONObject()
                    .put("last_updated_time", syncRequest.timestamp)
                    .put("prev_sync_card_ids", JSONArray().apply {
                        for (cardId in syncRequest.cardIdList) {
                            put(cardId)
                        }
                    })
                    .put("request_id", syncRequest.requestId)
                    .put("platforms", JSONArray().put(
                        if (platformInfo.platformType == "TV") "TV" else platformInfo.platformType.lowercase()))
                    .put("unique_id", syncRequest.uniqueId)
                    .put("query_params", syncRequest.queryParams.json)
                    .let {
                        // moe_os_type is added only when osType is non-null; otherwise the object
                        // passes through unchanged, so the chain still yields the body.
                        platformInfo.osType?.let { osType -> it.put("moe_os_type", osType) } ?: it
                    }
                RequestExecutor(requestWrapper.build(), apiManager.sdkInstance).execute()
            } catch (error: Throwable) {
                apiManager.sdkInstance.logger.log(1, error) {
                    "${apiManager.tag} syncCards() : "
                }
                NetworkFailure(-100, "")
            }
            // This is the same SDK logger that was passed to ResponseParser at construction.
            val logger = responseParser.logger
            // This second try covers only parsing; a missing required key makes getJSONObject or
            // getJSONArray throw, which ends in Failure(null).
            return try {
                when (response) {
                    is NetworkFailure -> Failure(null)
                    is NetworkSuccess -> {
                        // The response text must be a JSON object that contains a "data" object.
                        val responseData = JSONObject(response.data).getJSONObject("data")
                        val cardsParser = CardsParser(logger)
                        // Card categories are kept as the raw JSONArray and are not parsed here.
                        val cardCategories = responseData.getJSONArray("card_categories")
                        val syncIntervals =
                            CardsJsonUtils.parseSyncIntervals(responseData.getJSONObject("sync_intervals"))
                        val deletedCardIds =
                            JsonUtils.jsonArrayToSet(responseData.getJSONArray("deleted_card_ids"), false)
                        val cards = cardsParser.parseCards(responseData.getJSONArray("cards"))
                        // show_all_tab is the only optional field, and it defaults to false when
                        // it is absent.
                        val showAllTab = responseData.optBoolean("show_all_tab", false)
                        Success(CardsSyncResult(cardCategories, syncIntervals, deletedCardIds, cards, showAllTab))
                    }
                }
            } catch (e: Exception) {
                // Parse errors are logged under the ResponseParser tag with the label
                // parseSyncResponse.
                logger.log(1, e) {
                    "${responseParser.tag} parseSyncResponse() : "
                }
                Failure(null)
            }
    }

    /**
     * Executes a delete cards request and returns success when the request went through, else failure.
     * Errors while building or sending the request are logged and treated as a network failure.
     */
    public override fun deleteCards(deleteRequest: CardIdsRequest): Result<Boolean> {
            val response = try {
                // The delete call has its own path but uses the same encrypted builder setup as
                // syncStats.
                val builder = RequestFactory.uriBuilder(apiManager.sdkInstance).appendEncodedPath("v1/cards/user/delete").build()
                val requestWrapper = RequestFactory.encryptedRequestBuilder(
                    builder,
                    network.request.HttpMethod.POST,
                    apiManager.sdkInstance,
                    apiManager.authorizationHandler,
                    deleteRequest.networkDataEncryptionKey,
                    true
                )
                // The payload lists the single uniqueId in a one-element unique_ids array together
                // with all card ids.
                val payload = JSONObject().apply {
                    put("unique_ids", JSONArray().put(deleteRequest.uniqueId))
                    put("card_ids", JsonUtils.toJsonArray(deleteRequest.cardIds))
                }
                // The payload is wrapped as the only entry of the "data" array.
                requestWrapper.body = JSONObject()
                    .put("request_id", deleteRequest.requestId)
                    .put("data", JSONArray().put(payload))
                    .put("query_params", deleteRequest.queryParams.json)
                RequestExecutor(requestWrapper.build(), apiManager.sdkInstance).execute()
            } catch (error: Throwable) {
                apiManager.sdkInstance.logger.log(1, error) {
                    "${apiManager.tag} deleteCards() : "
                }
                NetworkFailure(-100, "")
            }

            // As in syncStats, only a NetworkSuccess counts as a success.
            return if (response is NetworkSuccess) {
                Success(true)
            } else Failure(null)
    }

}
