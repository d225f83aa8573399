/*
 * Handles the result of a statement request for a ValteRiaViewModel, clearing requestLoading on
 * every outcome before branching. A Success code marks sendStatus as sent, notifies the navigator
 * and sends a CleverTap analytics event. The limit-reached code shows the server's description.
 * Any other code reports its description as an error only when the description is non-null, so
 * such failures with no description show nothing.
 */
package app.valteria

import app.network.ResponseObserver
import app.portfolio.ui.TransferStatus
import logging.Logger.logError
import ralrevik.application.data.managers.AnalyticsManager
import ralrevik.application.data.models.RalreVikEvent
import ralrevik.application.data.remote.apimanager.AnalyticsProvider
import ralrevik.application.data.remote.apimanager.ResponseCode
import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse

class StatementRequestCallback(private val viewModel: ValteRiaViewModel?) : ResponseObserver() {

    override fun onError(e: Throwable) {
        // The view model must be non-null despite the nullable parameter; a null makes both
        // handlers throw.
        viewModel!!.requestLoading.set(false)
        logError(viewModel.tag, e.message, e)
    }
    override fun onSuccess(o: Any) {
        // The cast assumes every success value delivered to this observer is a
        // NewApiServerResponse.
        val response: NewApiServerResponse<*> = o as NewApiServerResponse<*>
        viewModel!!.requestLoading.set(false)
        if (response.statusCode == ResponseCode.Success.value) {
            viewModel.sendStatus = TransferStatus.SentSuccessfully
            viewModel.navigator?.onStatementRequested()
            AnalyticsManager.sendEvent(
                RalreVikEvent(AnalyticsProvider.CleverTapAnalytics.value, "trade-statement-api-success")
            )
        } else if (response.statusCode == ResponseCode.StatementRequestLimitReached.value) {
            // A limit-reached response without a description throws at this assertion.
            viewModel.navigator?.showRequestLimitReached(response.statusDescription!!)
        } else if (response.statusDescription != null) {
            viewModel.navigator?.onError(response.statusDescription!!)
        }
    }
}
