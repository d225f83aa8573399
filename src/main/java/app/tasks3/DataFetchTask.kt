/*
 * Computes one value per call, picked by selector: 0 gives the cache directory of the Facebook
 * SDK's application context, 1 the main-thread scheduler, 2 a profile response, 3 the
 * statement-type list, and any other value a KYC status response. The three network branches share
 * one pattern: an invalid phone hash is reported first, then invalid authentication, and the
 * server is called only when both checks pass. Each network branch turns an exception or a null
 * result into a fallback error object instead of returning null.
 */
package app.tasks3

import android.util.ArrayMap
import app.util2.RequestUtils
import app.logging.Logger2
import app.prefs.PreferenceStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.wallet.transfer.ResponseFactory
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import org.json.JSONObject
import ralrevik.application.data.models.GetStatementTypesItem
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiResponseType
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.responses.KycStatusResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.ReturnSetProfile

/**
 * Runs one of several background tasks, chosen by [selector]:
 * the cache directory, the scheduler instance, the profile,
 * the statement types or the KYC status.
 */
class DataFetchTask(val selector: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (this.selector) {
            0 -> {
                val k1 = com.facebook.FacebookSdk.getApplicationContext()
                return k1.cacheDir
            }

            1 -> return AndroidSchedulers.mainThread()

            2 -> {
                val apiManager = ApiManager.getInstance()
                var responseGetProfileNew: ReturnSetProfile? = null
                try {
                    // The phone-hash check runs before the auth check, so a session failing both
                    // reports InvalidPhoneHash.
                    if (ApiManager.isPhoneHashInvalid()) {
                        responseGetProfileNew = ReturnSetProfile()
                        responseGetProfileNew.returncode = ApiResultCode.InvalidPhoneHash.value
                    } else if (!ApiManager.isAuthInvalid()) {
                        // The profile call passes the secret stored under prefapisecret as its
                        // last argument, and the reply text is mapped straight onto
                        // ReturnSetProfile.
                        val apiResponse =
                            apiManager.httpRequester.callApi(
                                false,
                                "api/v1/getprofile",
                                "",
                                PreferenceStore.getString("prefapisecret")
                            )
                        responseGetProfileNew =
                            ApiManager.createGson().fromJson(
                                apiResponse,
                                ReturnSetProfile::class.java
                            )
                    } else {
                        responseGetProfileNew = ReturnSetProfile()
                        responseGetProfileNew.returncode = ApiResultCode.InvalidAuthentication.value
                    }
                } catch (e: Exception) {
                }
                // Reached when the request threw or parsing gave null; initWithDefaultError fills
                // in the default error fields, so this branch still returns a profile object.
                if (responseGetProfileNew == null) {
                    responseGetProfileNew = ReturnSetProfile()
                    responseGetProfileNew.initWithDefaultError()
                }
                return responseGetProfileNew
            }

            3 -> {
                val apiManager = ApiManager.getInstance()
                // The factory-made object is filled in place on every path except an exception,
                // which leaves response null.
                var responseType = ResponseFactory.createResponse<Any>(apiManager)
                var response: NewApiServerResponse<Any>? = null
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        responseType.statusCode = ApiResultCode.InvalidPhoneHash.value
                        response = responseType
                    } else if (!ApiManager.isAuthInvalid()) {
                        val apiResponse =
                            apiManager.apiClient.get(
                                "api/v1/Statement/GetAllStatementType",
                                "",
                                "YOUR_API_KEY"
                            )
                        // Gson needs a runtime Type for List<GetStatementTypesItem>, because a
                        // plain class literal loses the generic argument.
                        val type = TypeToken.getParameterized(
                            List::class.java,
                            GetStatementTypesItem::class.java
                        ).type
                        val jsonObject = JSONObject(apiResponse)
                        // Status fields and data are copied only when the body has a data key;
                        // otherwise responseType is returned with whatever values the factory set.
                        if (jsonObject.has("data")) {
                            // getInt and getString throw JSONException when statusCode or
                            // statusDescription is missing, which lands in the catch and leads to
                            // the default error response.
                            responseType.statusCode = jsonObject.getInt("statusCode")
                            responseType.statusDescription = jsonObject.getString("statusDescription")
                            responseType.data =
                                ApiManager.createGson().fromJson<List<GetStatementTypesItem>>(
                                    jsonObject.getString("data"),
                                    type
                                )
                        }
                        response = responseType
                    } else {
                        responseType.statusCode = ApiResultCode.InvalidAuthentication.value
                        response = responseType
                    }
                } catch (e: Exception) {
                    Logger2.logError(e, "ApiManager", "TradeStatementLog")
                }
                // Null here means an exception was thrown before any branch assigned response.
                if (response == null) {
                    return RequestUtils.createDefaultErrorResponse<Any>()
                }
                return response
            }

            else -> {
                // Any selector other than 0 to 3, including negative values, ends up in this
                // branch.
                var apiManager = ApiManager.getInstance()
                var response: NewApiServerResponse<Any>? = null
                val responseType = ResponseFactory.createResponse<Any>(apiManager)
                try {
                    if (ApiManager.isPhoneHashInvalid()) {
                        responseType.statusCode = ApiResultCode.InvalidPhoneHash.value
                        response = responseType
                    } else if (!ApiManager.isAuthInvalid()) {
                        // The parameter map is left empty, so the serialized body carries no
                        // fields; the query string already sets isOldUser=false.
                        val mParams = ArrayMap<String, String>()
                        val jsonData: String = ApiManager.toJsonString(mParams)
                        val apiResponse =
                            apiManager.apiClient.get(
                                "api/v1/kyc/status?isOldUser=false",
                                jsonData,
                                "YOUR_API_KEY"
                            )
                        // Unlike selector 3, the whole reply is parsed in one step with a type
                        // built from KycStatusResponse, so responseType is used only on the two
                        // failure branches.
                        val type = ApiResponseType(
                            KycStatusResponse::class.java
                        )
                        response = ApiManager.createGson()
                            .fromJson<NewApiServerResponse<Any>>(apiResponse, type)
                    } else {
                        responseType.statusCode = ApiResultCode.InvalidAuthentication.value
                        response = responseType
                    }
                } catch (e: Exception) {
                    Logger2.logError(e, "ApiManager", "****************getKycStatus:")
                }
                if (response == null) {
                    return RequestUtils.createDefaultErrorResponse<Any>()
                }
                return response
            }
        }
    }

}
