package app.ui.sendaddress

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.remote.apimanager.ApiResponse

/** Result of the whitelist e-mail verification (RateAlertListOrWhitelistCall 1): stops loading and shows the server message. */
class VerificationSubscriber(private val viewModel: SendAddressViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(result: Any) {
        viewModel.uiState.setValue(SendAddressViewModel.ViewState.ToggleState(false))
        (result as? ApiResponse)?.err?.let { viewModel.uiState.setValue(SendAddressViewModel.ViewState.MessageState(it)) }
    }

    override fun onError(e: Throwable) {
        viewModel.uiState.setValue(SendAddressViewModel.ViewState.ToggleState(false))
    }
}
