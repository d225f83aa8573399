/*
 * Acts as a no-argument callback that checks the wallet state each time it runs. If the auth token
 * or amount visibility is missing, it asks the view model to load wallet data; otherwise it asks
 * the web screen to validate and navigate to this tab and label.
 */
package app.kyc.web

import androidx.compose.runtime.State
import state.webscreen.WebScreenState
import wallet.master.listenData
import wallet.master.WalletMasterState
import wallet.master.WalletMasterVm

class ValidateAndNavigateLambda(
    val webScreenState: WebScreenState,
    val tabType: Int,
    val label: String?,
    val masterVm: WalletMasterVm,
    val masterState: State<WalletMasterState>
) : Function0<Unit> {
    override fun invoke() {
        // An empty or null token, or a null visibility, only starts loading and does not navigate,
        // so the callback has to run again once the data arrives.
        if (masterState.value.authToken.isNullOrEmpty() || masterState.value.amountVisibility == null) {
            // Starts the wallet data listeners on the IO dispatcher in the view model's scope.
            masterVm.listenData()
        } else {
            // The token and visibility are read at call time, not captured when the callback is
            // built.
            webScreenState.validateAndNavigate(
                authToken = masterState.value.authToken,
                amountVisibility = masterState.value.amountVisibility,
                type = tabType,
                url = label,
                forceUpdate = true
            )
        }
    }
}
