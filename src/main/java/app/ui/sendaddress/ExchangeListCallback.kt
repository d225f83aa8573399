/*
 * Receives the exchange-list request result as an RxJava single observer and reports it through
 * the view model's uiState. Success and error both clear the loading toggle first. Only a success
 * status code posts the list, and other codes post nothing more.
 */
package app.ui.sendaddress

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import app.logging.AppLogger
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class ExchangeListCallback(private val viewModel: SendAddressViewModel) : DisposableSingleObserver<NewApiServerResponse<ArrayList<String>>>() {
    override fun onSuccess(response: NewApiServerResponse<ArrayList<String>>) {
        // LiveData.setValue has to run on the main thread, so the Single must deliver its result
        // there.
        viewModel.uiState.setValue(SendAddressViewModel.ViewState.ToggleState(isLoading = false))
        if (response.statusCode == ResponseCode.Success.value) {
            viewModel.uiState.setValue(SendAddressViewModel.ViewState.ExchangeListState(response.data))
        }

    }

    /**
     * Errors are only logged with their message, and no message state is posted to the screen.
     */
    override fun onError(e: Throwable) {
        viewModel.uiState.setValue(SendAddressViewModel.ViewState.ToggleState(isLoading = false))
        AppLogger.logPlusCrashlyticLogs("fetchExchangeList", e.message)
    }
}
