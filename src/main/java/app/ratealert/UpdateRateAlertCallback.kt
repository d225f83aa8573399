/*
 * Handles the server's reply to updating a rate alert and reports through the view model's
 * navigator. Progress is hidden whether the call fails or returns. A success status logs an
 * analytics event with the pair and the submitted rate, shows the server's message as a toast and
 * calls onAlertSaved. Any other status shows the reply's message, or else its status description,
 * as an error.
 */
package app.ratealert

import app.dispatch.LogMessageBuilder
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.UpdateAlertResponse
import io.reactivex.rxjava3.observers.DisposableSingleObserver

class UpdateRateAlertCallback(
    private val presenter: RateAlertViewModel,
    private val rate: String
) : DisposableSingleObserver<NewApiServerResponse<*>>() {

    /**
     * A failed call only hides progress; no error is shown.
     */
    override fun onError(e: Throwable) {
        presenter.navigator?.hideProgress()
    }

    override fun onSuccess(newApiServerResponse: NewApiServerResponse<*>) {
        presenter.navigator?.hideProgress()
        if (newApiServerResponse.statusCode == ResponseCode.Success.value) {

            val parameterMap: MutableMap<String, Any> = LogMessageBuilder.build(
                "pair",
                presenter.selectedTradePair.value?.tradePairName
            )
            // rate is the value given to the constructor, not one read from the reply.
            parameterMap["rate"] = rate

            AnalyticsManager.sendEvent(
                RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "rate-alert-update-success",
                    parameterMap
                )
            )
            // The nullable cast means a null payload gives a null message, so the toast text is
            // empty.
            presenter.navigator?.showToastMessage((newApiServerResponse.data as UpdateAlertResponse?)?.message.orEmpty())
            presenter.navigator?.onAlertSaved()
        } else {
            // Falls back to the status description when data or its message is null.
            presenter.navigator?.onError((newApiServerResponse.data as UpdateAlertResponse?)?.message ?: newApiServerResponse.statusDescription.orEmpty())
        }
    }
}
