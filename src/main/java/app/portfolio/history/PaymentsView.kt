/*
 * Declares the callbacks through which the history presenter's observer reports loaded payments,
 * failed requests and error messages to the screen.
 */
package app.portfolio.history

import app.ui.base.BaseView
import ralrevik.application.data.models.getaccountdetails.BankPaymentsEntity
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

interface PaymentsView : BaseView {
    fun onPaymentsLoaded(response: NewApiServerResponse<List<BankPaymentsEntity>>)

    fun onRequestFailed()
    fun onError(message: String?)
}
