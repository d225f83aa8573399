/*
 * Sends a requested connection status to the server and turns the reply into screen state and
 * toast messages on the view model. The UI state goes to Loading first. Local phone-hash and
 * authentication checks can stop the request before any network call. Otherwise the status is
 * posted as a query parameter and the JSON reply is parsed. Any exception falls back to a default
 * error response, so a response always reaches the final `when`. That `when` picks Content, Error,
 * Dismiss or Close from the status code, and on success also from the state the server reports
 * back.
 */
package ralrevik.application.ui.beldenor

import android.util.ArrayMap
import app.util2.RequestUtils
import logging.ExceptionLogger
import app.ui.ErrorSnackbar
import ralrevik.application.data.models.BeldeNorConnectionStatus
import ralrevik.application.data.remote.apimanager.ApiManager
import ralrevik.application.data.remote.apimanager.ApiManager2
import ralrevik.application.data.remote.apimanager.ApiResponseType
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ConnectionState
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

internal suspend fun BeldenorViewModel.updateBeldeNorConnectionStatus(connectionStatus: Int) {
    // Loading is set before anything else, so the screen shows progress until one of the branches
    // below replaces it.
    uiState.value = BeldenorViewModel.BeldenorUiState.Loading
    val manager = ApiManager.getInstance()
    // One placeholder response serves both local rejections. Only its statusCode is set, so its
    // data stays as constructed.
    val emptyResponse = NewApiServerResponse<BeldeNorConnectionStatus>()
    val response = try {
        // These checks run before any request is built. When both fail, the phone-hash check wins
        // because it comes first.
        if (ApiManager.isPhoneHashInvalid()) {
            emptyResponse.statusCode = ApiResultCode.InvalidPhoneHash.value
            emptyResponse
        } else if (ApiManager.isAuthInvalid()) {
            emptyResponse.statusCode = ApiResultCode.InvalidAuthentication.value
            emptyResponse
        } else {
            val params = ArrayMap<String, String>()
            params["status"] = connectionStatus.toString()
            // The status travels as a query parameter, which is why the POST body below is an
            // empty string.
            val url = ApiManager.buildUrlWithParams("api/v1/Taxnode/update", params)
            val body = manager.apiClient.post(url, "")
            // ApiResponseType gives Gson the generic argument, so data is built as
            // BeldeNorConnectionStatus, which the casts in the Success branch rely on.
            ApiManager.createGson().fromJson<NewApiServerResponse<BeldeNorConnectionStatus>>(
                body,
                ApiResponseType(BeldeNorConnectionStatus::class.java)
            )
        }
    } catch (e: Exception) {
        // Any thrown exception, including a parse failure, becomes null. The elvis below then
        // replaces it with the default error response, so response is never null afterwards.
        ExceptionLogger.log(e, "ApiManager", "****************getTaxNodeConnectionStatus:")
        null
    } ?: RequestUtils.createDefaultErrorResponse()
    response.run {
        when (statusCode) {
            ResponseCode.Success.value -> {
                // On success, the server's reported state decides the outcome, not the requested
                // one.
                val connectionState = (data as BeldeNorConnectionStatus).connectionStatus
                if (connectionState == ConnectionState.Connected.value) {

                    // A Connected state shows Content only if this feature-detail call also
                    // reports success; otherwise the screen shows Error.
                    val isSuccess = ApiManager2.addFeatureDetail(12, "")
                    if (isSuccess) {
                        uiState.value = BeldenorViewModel.BeldenorUiState.Content
                    } else {
                        uiState.value = BeldenorViewModel.BeldenorUiState.Error
                    }
                    return@run
                }
                if ((data as BeldeNorConnectionStatus).connectionStatus == ConnectionState.NotInitiate.value
                    || (data as BeldeNorConnectionStatus).connectionStatus == ConnectionState.Failed.value
                ) {
                    uiState.value = BeldenorViewModel.BeldenorUiState.Error
                    return@run
                }
                // A Disconnected state dismisses the screen and sends an informational toast. send
                // is a suspending call, which requires this function to be suspend.
                if ((data as BeldeNorConnectionStatus).connectionStatus == ConnectionState.Disconnected.value) {
                    uiState.value = BeldenorViewModel.BeldenorUiState.Dismiss
                    toastChannel.send(
                        BeldenorViewModel.BeldenorToast(
                            "disconnected",
                            ErrorSnackbar.ErrorLevel.INFO
                        )
                    )
                    return@run
                }
            }
            // On a Failed code, no server state is read, so the requested connectionStatus
            // decides: connect gives Error, disconnect gives Dismiss with an error-level toast,
            // and NotInitiate or Failed gives Close.
            ResponseCode.Failed.value -> {
                if (connectionStatus == ConnectionState.Connected.value) {
                    uiState.value = BeldenorViewModel.BeldenorUiState.Error
                    return@run
                } else if (connectionStatus == ConnectionState.Disconnected.value) {
                    uiState.value = BeldenorViewModel.BeldenorUiState.Dismiss
                    toastChannel.send(
                        BeldenorViewModel.BeldenorToast(
                            "",
                            ErrorSnackbar.ErrorLevel.ERROR
                        )
                    )
                    return@run
                } else if (connectionStatus == ConnectionState.NotInitiate.value ||
                    (connectionStatus == ConnectionState.Failed.value)
                ) {
                    uiState.value = BeldenorViewModel.BeldenorUiState.Close
                    return@run
                }
            }
            else -> {
                // Any code other than Success or Failed dismisses the screen without a toast.
                uiState.value = BeldenorViewModel.BeldenorUiState.Dismiss
                return@run
            }
        }
    }
}
