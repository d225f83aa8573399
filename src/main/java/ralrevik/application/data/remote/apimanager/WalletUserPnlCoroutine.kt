/*
 * Posts an empty body to the wallet userpnl endpoint and returns the parsed response. Unlike the
 * other calls here, no phone-hash or auth check runs before the request. Any failure is logged and
 * gives null.
 */
package ralrevik.application.data.remote.apimanager

import logging.Logger2
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.UserWalletPnlResponse

class WalletUserPnlCoroutine {
    suspend operator fun invoke(): NewApiServerResponse<UserWalletPnlResponse>? {
        val apiClient = ApiManager.getInstance()
        // This default is replaced on success and discarded on failure, so it is never returned.
        var response: NewApiServerResponse<UserWalletPnlResponse> = NewApiServerResponse()
        try {
            val res = apiClient.apiClient.post("api/v1/wallet/userpnl", "")
            response = ApiManager.createGson().fromJson<NewApiServerResponse<UserWalletPnlResponse>>(res, ApiResponseType(UserWalletPnlResponse::class.java))
        } catch (e: Exception) {
            Logger2.logError(e, "ApiManager", "getwalletUserpnl")
            return null
        }
        return response
    }
}
