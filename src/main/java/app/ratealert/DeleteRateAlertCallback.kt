/*
 * Handles the server's reply to deleting a rate alert and reports through the view model's
 * navigator. Progress is hidden in every case. A success status logs an analytics event, then
 * shows the server message and calls onAlertSaved. Any other status shows the reply's message, or
 * else its status description, as an error.
 */
package app.ratealert

import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.DeleteAlertResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import io.reactivex.rxjava3.observers.DisposableSingleObserver

class DeleteRateAlertCallback(private val presenter: RateAlertViewModel) :
    DisposableSingleObserver<NewApiServerResponse<*>>() {

    override fun onError(e: Throwable) {
        presenter.navigator?.hideProgress()
    }

    override fun onSuccess(newApiServerResponse: NewApiServerResponse<*>) {
        presenter.navigator?.hideProgress()
        if (newApiServerResponse.statusCode == ResponseCode.Success.value) {
            // The rate is read from the view model's currentAlert when the reply arrives, so
            // currentAlert must still hold the deleted alert; if it is null, the event carries a
            // null rate.
            AnalyticsManager.sendEvent(
                RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "rate-alert-delete-success",
                    hashMapOf(
                        "pair" to presenter.selectedTradePair.value?.tradePairName,
                        "rate" to presenter.currentAlert?.rate
                    )
                )
            )

            presenter.navigator?.showToastMessage((newApiServerResponse.data as DeleteAlertResponse).message.orEmpty())
            // The same completion call that the add and update callbacks use.
            presenter.navigator?.onAlertSaved()

        } else {
            presenter.navigator?.onError((newApiServerResponse.data as DeleteAlertResponse?)?.message
                ?: newApiServerResponse.statusDescription.orEmpty())
        }
    }
}
