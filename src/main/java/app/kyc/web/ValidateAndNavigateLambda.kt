package app.kyc.web

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.webscreen.WebScreenState
import wallet.master.WalletMasterListenData
import wallet.master.WalletMasterState
import wallet.master.WalletMasterVm

class ValidateAndNavigateLambda(
    val webScreenState: WebScreenState,
    val tabType: Int,
    val label: String,
    val masterVm: WalletMasterVm,
    val masterState: State<WalletMasterState>
) : Function0<Unit> {
    override fun invoke() {
        if (masterState.value.authToken.isNullOrEmpty() || masterState.value.amountVisibility == null) {
            masterVm.viewModelScope.launch(
                context = Dispatchers.IO,
                block = WalletMasterListenData(masterVm)
            )
        } else {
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
