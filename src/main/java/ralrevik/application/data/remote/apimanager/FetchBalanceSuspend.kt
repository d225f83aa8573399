/*
 * Suspend wrapper that gets a wallet's balance through the ApiManager singleton.
 */
package ralrevik.application.data.remote.apimanager

suspend fun fetchBalanceSuspend(address: String) =
    ApiManager.getInstance().getWalletBalance(address)
