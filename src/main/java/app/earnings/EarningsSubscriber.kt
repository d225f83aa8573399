/*
 * Receives the single result of the earnings request and passes it to the presenter's view. Each
 * view call is guarded by isViewAttached, so a result that arrives after the view detaches is
 * dropped. The success analytics event is still sent in that case.
 */
package app.earnings

import io.reactivex.rxjava3.observers.DisposableSingleObserver
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse
import ralrevik.application.data.remote.apimanager.responses.ReturnEarnings

class EarningsSubscriber(
    val presenterRef: EarningsPresenterBase<EarningsView>
) : DisposableSingleObserver<Any>() {
    override fun onError(e: Throwable) {
        if (presenterRef.isViewAttached) {
            presenterRef.view?.hideProgress()
            presenterRef.view?.onError()
            // A message is shown only when the throwable carries one.
            e.message?.let { presenterRef.view?.showMessage(it) }
        }
    }

    override fun onSuccess(value: Any) {
        val response = value as NewApiServerResponse<*>
        if (presenterRef.isViewAttached) {
            presenterRef.view?.hideProgress()
        }
        // Only a status code equal to ResponseCode.Success counts as loaded. Any other code
        // reports onError together with the server's statusDescription.
        if (response.statusCode == ResponseCode.Success.value) {
            AnalyticsManager.sendEvent(
                RalreVikEvent(
                    AnalyticsProvider.CleverTapAnalytics.value,
                    "earning-list-api-success"
                )
            )
            if (presenterRef.isViewAttached) {
                presenterRef.view?.onEarningsLoaded(response.data as MutableList<ReturnEarnings>)
            }
        } else {
            if (presenterRef.isViewAttached) {
                presenterRef.view?.onError()
                presenterRef.view?.showMessage(response.statusDescription)
            }
        }
    }
}
