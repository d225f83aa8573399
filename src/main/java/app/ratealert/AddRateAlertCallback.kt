/*
 * Receives the server's reply to adding a rate alert and reports it through the view model's
 * navigator. Both outcomes first hide progress. A success status sends an analytics event with the
 * pair and rate, then shows the server message as a toast and calls onAlertSaved. Any other status
 * shows an error.
 */
package app.ratealert

import app.dispatch.LogMessageBuilder
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.AddAlertResponse
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import io.reactivex.rxjava3.observers.DisposableSingleObserver

class AddRateAlertCallback(
    private val presenter: RateAlertViewModel,
    private val rate: String
) : DisposableSingleObserver<NewApiServerResponse<*>>() {

    /**
     * A failed call only hides progress; no message reaches the navigator.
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
            // rate is the value given to the constructor, not one read back from the reply.
            parameterMap["rate"] = rate

            AnalyticsManager.sendEvent(
                RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "rate-alert-add-success",
                    parameterMap
                )
            )

            presenter.navigator?.showToastMessage((newApiServerResponse.data as AddAlertResponse).message.orEmpty())
            presenter.navigator?.onAlertSaved()
        } else {
            // Falls back to the status description when data is null or its message is null.
            presenter.navigator?.onError((newApiServerResponse.data as AddAlertResponse?)?.message ?: newApiServerResponse.statusDescription.orEmpty())
        }
    }
}
