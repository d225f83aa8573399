/*
 * Fetches the wallet's prevent-send status and posts the outcome to the view model's uiState.
 * Without a network it posts a fixed message. With an invalid phone hash or authentication it
 * skips the request and sets an error code on a factory-built response. Otherwise it sends a
 * blocking GET and parses the JSON into NewApiServerResponse<EquitasPreventStatus>. Because
 * uiState is updated with postValue, the function can run off the main thread.
 */
package app.ui.sendaddress

import android.util.ArrayMap
import app.logging.AppLogger
import app.util2.RequestUtils
import app.wallet.transfer.ResponseFactory
import ralrevik.application.data.models.wallet.EquitasPreventStatus
import ralrevik.application.data.remote.apimanager.AccessStatus
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiResponseType
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.utils.NetworkUtils

fun SendAddressViewModel.cryptoWithdrawalStatusJob() {

    if (NetworkUtils.isNetworkAvailable()) {
        // Starts from a factory-made response, so the two invalid-credential branches only need to
        // set its status code.
        var response: NewApiServerResponse<*>? = ResponseFactory.createResponse<EquitasPreventStatus>(ApiManager.getInstance())
        try {
            when {
                ApiManager.isPhoneHashInvalid() -> response!!.statusCode = ApiResultCode.InvalidPhoneHash.value
                ApiManager.isAuthInvalid() -> response!!.statusCode = ApiResultCode.InvalidAuthentication.value
                else -> {
                    // An empty map is serialized and sent as the request's JSON argument.
                    val map = ArrayMap<String, String>()

                    val json: String = ApiManager.toJsonString(map)
                    val resp = ApiManager.getInstance().apiClient.get("api/v1/wallet/preventsendstatus", json, "00000000-0000-0000-0000-000000000000")
                    response = ApiManager.createGson().fromJson<NewApiServerResponse<EquitasPreventStatus>>(resp, ApiResponseType(EquitasPreventStatus::class.java))
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e, "ApiManager", "getCryptoWithdrawalStatus")
            // Setting null sends every failure, whether in the request or in parsing, into the
            // default error response below.
            response = null
        }

        if (response == null) {
            response = RequestUtils.createDefaultErrorResponse<EquitasPreventStatus>()
        }
        // data is cast without a check. isAllowed is true only when equitasPreventStatus equals
        // AccessStatus.Allowed.value, and any other status code posts its description as a
        // message.
        if (response.statusCode == ResponseCode.Success.value) {
            val isAllowed =
                (response.data as EquitasPreventStatus).equitasPreventStatus == AccessStatus.Allowed.value
            uiState.postValue(SendAddressViewModel.ViewState.PreventStatusState(isAllowed))

        } else {
            uiState.postValue(SendAddressViewModel.ViewState.MessageState(response.statusDescription))
        }
    } else {
        uiState.postValue(SendAddressViewModel.ViewState.MessageState("No network connection."))
    }

}
