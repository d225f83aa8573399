/*
 * Handles the result of a payment-history request for the presenter. Both outcomes first hide
 * progress if a view is attached; errors pass the exception message on, while successes are cast
 * to a server response and routed by status code.
 */
package app.portfolio.history

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.models.getaccountdetails.BankPaymentsEntity
import ralrevik.application.data.remote.apimanager.ApiResultCode
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class PaymentsObserver(private val presenter: PortfolioHistoryPresenter<PaymentsView>) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        if (presenter.isViewAttached()) {
            presenter.view!!.hideProgress()
        }
        if (presenter.isViewAttached()) {
            presenter.view!!.onError(e.message)
        }
    }

    override fun onSuccess(response: Any) {
        // The cast is unchecked; a response of any other type throws ClassCastException here.
        val serverResponse = response as NewApiServerResponse<List<BankPaymentsEntity>>
        if (presenter.isViewAttached()) {
            presenter.view!!.hideProgress()
        }
        when {
            // Only the Success code delivers data; an invalid auth token and any other code both
            // end in onRequestFailed.
            serverResponse.statusCode == ApiResultCode.InvalidAuthToken.value -> {
                presenter.view!!.onRequestFailed()
            }
            serverResponse.statusCode == ResponseCode.Success.value -> {
                presenter.view!!.onPaymentsLoaded(serverResponse)
            }
            else -> {
                presenter.view!!.onRequestFailed()
            }
        }
    }
}
