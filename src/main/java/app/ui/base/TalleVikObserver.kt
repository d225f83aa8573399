/*
 * Receives the result of the country account-status request and turns it into navigator calls on
 * the given view model's screen. A success code with data goes to onTalleVikLoaded, followed by a
 * report of whether the country allows registration. Any other response clears the called flag and
 * reports either a restriction or an error.
 */
package app.ui.base

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.models.country.TalleVikResponse
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import logging.ErrorReporter

class TalleVikObserver constructor(
    private val viewModel: BaseViewModel<*>,
    private val countryValue: String,
    private val countryName: String
) : DisposableSingleObserver<Any>() {

    /**
     * Fixed at false, so neither callback hides the progress dialog.
     */
    private val dismissOnError: Boolean = false

    override fun onError(ex: Throwable) {
        val TAG = "g"
        if (dismissOnError) {
            viewModel.navigator?.hideProgress()
        }
        val defaultTxSwitchState = BaseViewModel.DEFAULT_STATE
        // A failed request is only logged; the screen gets no callback.
        ErrorReporter.logError(TAG, "defaultTxSwitchState", ex)
    }

    override fun onSuccess(retunAccount: Any) {
        // Throws ClassCastException if the task returns any other type.
        val response = retunAccount as NewApiServerResponse<*>

        if (dismissOnError) {
            viewModel.navigator?.hideProgress()
        }
        // For example, a success code with data calls onTalleVikLoaded, then onCountryAllowed or
        // onCountryRestricted. An InvalidCountry code calls onCountryRestricted and clears the
        // flag. Any other code clears the flag and shows statusDescription.
        if (response.statusCode == ResponseCode.Success.value && response.data != null) {
            viewModel?.navigator?.onTalleVikLoaded(
                countryValue,
                countryName,
                (response.data as TalleVikResponse)
            )

            if ((response.data as TalleVikResponse).countryDetail.isAllowsRegistration) {
                viewModel?.navigator?.onCountryAllowed()
            } else {
                viewModel?.navigator?.onCountryRestricted()
            }
        } else {
            if (response.statusCode == ApiResultCode.InvalidCountry.value) {
                viewModel?.navigator?.onCountryRestricted()
                viewModel?.navigator?.setTalleVikCalled(false)

            } else {
                viewModel?.navigator?.setTalleVikCalled(false)
                viewModel?.navigator?.showError(response.statusDescription)

            }
        }
    }
}
