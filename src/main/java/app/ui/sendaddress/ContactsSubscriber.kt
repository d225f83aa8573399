package app.ui.sendaddress

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.responses.ReturnReceiveAddressList

/** Result of the send-address sync (TypedApiFetch 5): ends loading through an ErrorState carrying the server message. */
class ContactsSubscriber(private val viewModel: SendAddressViewModel) : DisposableSingleObserver<Any>() {
    override fun onSuccess(result: Any) {
        val response = result as? ReturnReceiveAddressList
        val express = response?.returncode == ApiResultCode.XpressCoinList.value
        viewModel.uiState.setValue(SendAddressViewModel.ViewState.ErrorState(response?.err ?: "", express))
    }

    override fun onError(e: Throwable) {
        viewModel.uiState.setValue(SendAddressViewModel.ViewState.ErrorState("", false))
    }
}
